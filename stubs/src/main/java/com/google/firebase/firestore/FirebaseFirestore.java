// Stand-in for Cloud Firestore, which no registry serves. The app only reads from it (HomeFragment's
// surveys) and nothing writes, so this store holds the documents of stubs/data/firestore.json (each
// collection's by its name), read once: a query's snapshot listener hears once, on the main thread,
// with the documents that match.
package com.google.firebase.firestore;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.misator.recipebook.stubserver.StubServer;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, List<Map<String, Object>>> collections;

    private FirebaseFirestore(Map<String, List<Map<String, Object>>> collections) {
        this.collections = collections;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            try {
                instance = new FirebaseFirestore(new ObjectMapper().readValue(new File(StubServer.findDataDir(), "firestore.json"),
                        new TypeReference<Map<String, List<Map<String, Object>>>>() {
                        }));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collections.getOrDefault(collectionPath, Collections.emptyList()));
    }

    // The settings concern storage on disk, which this store has none of.
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }
}
