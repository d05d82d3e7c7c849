// Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore); the in-memory
// store never fails, so listeners always get null here.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
