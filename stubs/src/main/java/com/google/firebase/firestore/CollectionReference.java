// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a query on an empty collection.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference() {
    }
}
