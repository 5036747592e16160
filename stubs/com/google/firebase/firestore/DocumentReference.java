/*
 * Stand-in for Firestore's DocumentReference (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** A snapshot of the document as it is now; one that does not exist when it is missing. */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents(collectionPath).get(id);
        return Tasks.forResult(new DocumentSnapshot(this, data == null ? null : new LinkedHashMap<>(data)));
    }

    public Task<Void> delete() {
        firestore.documents(collectionPath).remove(id);
        firestore.changed(collectionPath);
        return Tasks.forResult(null);
    }
}
