// Stand-in for Firestore's Query (see FirebaseFirestore): a filter keeps the documents whose field
// equals the value, and a listener hears one snapshot of those unless it is removed first.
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

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (Map<String, Object> document : documents) matched.add(new DocumentSnapshot(document));
        QuerySnapshot snapshot = new QuerySnapshot(matched);
        boolean[] removed = {false};
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!removed[0]) listener.onEvent(snapshot, null);
        });
        return () -> removed[0] = true;
    }
}
