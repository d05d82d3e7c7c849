// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): add() stores a document
// and notifies the listeners of this collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        firestore.addDocument(collectionPath, new DocumentSnapshot(new HashMap<>(data)));
        return Tasks.forResult(new DocumentReference());
    }
}
