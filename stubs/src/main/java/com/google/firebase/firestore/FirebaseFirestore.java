// Stand-in for Cloud Firestore, which no registry serves. The app only reads from it (HomeFragment's
// surveys) and nothing writes, so this store holds no documents: a query's snapshot listener hears
// once, on the main thread, with none.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference();
    }

    // The settings concern storage on disk, which the empty store has none of.
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }
}
