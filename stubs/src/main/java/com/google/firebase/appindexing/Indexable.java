// Stand-in for App Indexing's Indexable (see FirebaseAppIndex): an entry for the index.
package com.google.firebase.appindexing;

public interface Indexable {
}
