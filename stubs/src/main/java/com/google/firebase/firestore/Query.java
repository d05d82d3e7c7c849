// Stand-in for Firestore's Query (see FirebaseFirestore): the store is empty, so a filter leaves
// nothing and a listener hears one empty snapshot.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Query {

    Query() {
    }

    public Query whereEqualTo(String field, Object value) {
        return this;
    }

    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        QuerySnapshot none = new QuerySnapshot(new ArrayList<>());
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(none, null));
    }
}
