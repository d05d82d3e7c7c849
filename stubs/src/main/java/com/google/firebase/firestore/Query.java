// Stand-in for Firestore's Query (see FirebaseFirestore): a filter keeps the documents whose field
// equals the value, and a listener hears one snapshot of those.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    private final List<Map<String, Object>> documents;

    Query(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            if (Objects.equals(document.get(field), value)) matching.add(document);
        }
        return new Query(matching);
    }

    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (Map<String, Object> document : documents) matched.add(new DocumentSnapshot(document));
        QuerySnapshot snapshot = new QuerySnapshot(matched);
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(snapshot, null));
    }
}
