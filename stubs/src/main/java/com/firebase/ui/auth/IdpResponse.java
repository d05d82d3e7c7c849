// Stand-in for FirebaseUI Auth's IdpResponse (see AuthUI): present in a successful sign-in's
// result, absent when the sign-in was cancelled.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    static final String EXTRA_RESPONSE = "com.firebase.ui.auth.idp_response";

    private IdpResponse() {
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_RESPONSE)) {
            return null;
        }
        return new IdpResponse();
    }
}
