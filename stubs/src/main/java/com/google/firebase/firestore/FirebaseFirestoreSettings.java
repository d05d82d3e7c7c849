// Stand-in for Firestore's settings (see FirebaseFirestore); the in-memory store keeps nothing
// on disk, so the settings are dropped.
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {

    public static class Builder {

        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
