// Stand-in for Firebase App Indexing (on-device search index), which no registry serves:
// updates are accepted and dropped; the answer is an already-successful Task.
package com.google.firebase.appindexing;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppIndex {

    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task<Void> update(Indexable... indexables) {
        Log.d("FirebaseAppIndex", "dropped " + indexables.length + " update(s)");
        return Tasks.forResult(null);
    }
}
