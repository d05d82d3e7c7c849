// Stand-in for Cloud Firestore, which no registry serves: an in-memory document store in this
// process. Documents go in through collection(..).add(..); queries filter them and snapshot
// listeners hear again after each add, on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, List<DocumentSnapshot>> collections = new HashMap<>();
    private final List<Query> listening = new ArrayList<>();
    private final List<EventListener<QuerySnapshot>> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseFirestoreSettings settings;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    synchronized void addDocument(String collectionPath, DocumentSnapshot document) {
        List<DocumentSnapshot> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new ArrayList<>();
            collections.put(collectionPath, documents);
        }
        documents.add(document);
        for (int i = 0; i < listening.size(); i++) {
            if (listening.get(i).collectionPath.equals(collectionPath)) {
                deliver(listening.get(i), listeners.get(i));
            }
        }
    }

    synchronized void listen(Query query, EventListener<QuerySnapshot> listener) {
        listening.add(query);
        listeners.add(listener);
        deliver(query, listener);
    }

    // Runs the query now and hands the result to the listener on the main thread.
    private void deliver(Query query, EventListener<QuerySnapshot> listener) {
        List<DocumentSnapshot> result = new ArrayList<>();
        List<DocumentSnapshot> documents = collections.get(query.collectionPath);
        if (documents != null) {
            for (DocumentSnapshot document : documents) {
                if (query.matches(document)) {
                    result.add(document);
                }
            }
        }
        QuerySnapshot snapshot = new QuerySnapshot(result);
        mainHandler.post(() -> listener.onEvent(snapshot, null));
    }
}
