// Stand-in for FirebaseUI Auth (sign-in screens over Google/Facebook accounts), which no
// registry serves in a usable form: the sign-in intent opens AuthUIActivity, a screen without
// UI that signs in the test user the Java system properties name (see AuthUIActivity) or
// cancels; signOut clears the signed-in user.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static class IdpConfig {

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    // Theme, logo, Smart Lock and the providers only shape the vendor's screens; the stand-in has none.
    public class SignInIntentBuilder {

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean credentials, boolean hints) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            // The screen belongs to the default FirebaseApp's application.
            return new Intent(FirebaseApp.getInstance().getApplicationContext(), AuthUIActivity.class);
        }
    }
}
