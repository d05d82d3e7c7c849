// Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore): the field readers the app
// calls, over the document's fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Object get(String field) {
        return fields.get(field);
    }

    public String getString(String field) {
        return (String) fields.get(field);
    }
}
