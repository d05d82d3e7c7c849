// Stand-in for FirebaseUI Auth's sign-in screens (see AuthUI): no UI. It reads the Java system
// properties recipebook.signin.uid, .name, .email and .provider (google.com unless set); when a
// uid is set and recipebook.signin is not "cancel", it signs that user in and answers RESULT_OK with an IdpResponse, else it answers
// RESULT_CANCELED with no data, as the back button does on the real screens.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class AuthUIActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uid = System.getProperty("recipebook.signin.uid");
        if (uid == null || uid.isEmpty() || "cancel".equals(System.getProperty("recipebook.signin"))) {
            setResult(RESULT_CANCELED);
        } else {
            FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(uid,
                    System.getProperty("recipebook.signin.name"),
                    System.getProperty("recipebook.signin.email")));
            Intent data = new Intent();
            data.putExtra(IdpResponse.EXTRA_RESPONSE, System.getProperty("recipebook.signin.provider", "google.com"));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
