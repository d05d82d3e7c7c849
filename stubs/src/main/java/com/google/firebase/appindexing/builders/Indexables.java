// Stand-in for App Indexing's Indexables (see FirebaseAppIndex): the builders of index entries.
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }
}
