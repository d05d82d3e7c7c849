// Stand-in for Firestore's Query (see FirebaseFirestore): equality filters on document fields.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = new Query(firestore, collectionPath);
        query.fields.addAll(fields);
        query.values.addAll(values);
        query.fields.add(field);
        query.values.add(value);
        return query;
    }

    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        firestore.listen(this, listener);
    }

    boolean matches(DocumentSnapshot document) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(document.get(fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
