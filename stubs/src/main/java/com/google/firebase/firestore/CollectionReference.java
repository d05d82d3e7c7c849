// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a query on all of a
// collection's documents.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(List<Map<String, Object>> documents) {
        super(documents);
    }
}
