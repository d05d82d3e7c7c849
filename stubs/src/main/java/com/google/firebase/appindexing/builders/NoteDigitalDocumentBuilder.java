// Stand-in for App Indexing's note builder (see FirebaseAppIndex): name, text and URL of an
// entry that the stand-in index drops.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public class NoteDigitalDocumentBuilder {

    NoteDigitalDocumentBuilder() {
    }

    public NoteDigitalDocumentBuilder setName(String name) {
        return this;
    }

    public NoteDigitalDocumentBuilder setText(String text) {
        return this;
    }

    public NoteDigitalDocumentBuilder setUrl(String url) {
        return this;
    }

    public Indexable build() {
        return new Indexable() {
        };
    }
}
