// Stand-in for FirebaseUI Auth's IdpResponse (see AuthUI): present in a successful sign-in's
// result, with the provider the user signed in with, absent when the sign-in was cancelled.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    static final String EXTRA_RESPONSE = "com.firebase.ui.auth.idp_response";

    private final String providerType;

    private IdpResponse(String providerType) {
        this.providerType = providerType;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_RESPONSE)) {
            return null;
        }
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_RESPONSE));
    }

    public String getProviderType() {
        return providerType;
    }
}
