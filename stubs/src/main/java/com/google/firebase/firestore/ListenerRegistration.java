// Stand-in for Firestore's ListenerRegistration (see Query): remove() stops the listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
