// Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore): the field readers the app
// calls; the empty store makes none.
package com.google.firebase.firestore;

public class DocumentSnapshot {

    private DocumentSnapshot() {
    }

    public Object get(String field) {
        return null;
    }

    public String getString(String field) {
        return null;
    }
}
