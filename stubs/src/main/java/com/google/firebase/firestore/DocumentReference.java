// Stand-in for Firestore's DocumentReference (see FirebaseFirestore): what add() answers.
package com.google.firebase.firestore;

public class DocumentReference {

    DocumentReference() {
    }
}
