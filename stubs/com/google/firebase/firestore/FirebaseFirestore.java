/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served). It keeps
 * the documents in memory, by collection path and document id, and starts from the JSON file that
 * the system property "firestore.documents" names:
 *   {"collection/path": {"documentId": {"field": value, ...}, ...}, ...}
 * Setting the property to another file gives a fresh database on the next getInstance().
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {
    public static final String DOCUMENTS_PROPERTY = "firestore.documents";
    private static FirebaseFirestore instance;

    private final String file;
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    final List<Query.Listener> listeners = new ArrayList<>();
    /** Like Firestore, events reach the listeners on the main thread. */
    final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseFirestore(String file) {
        this.file = file;
        if (file == null) {
            return;
        }
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> paths = all.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject documents = all.getJSONObject(path);
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    documents(path).put(id, fields(documents.getJSONObject(id)));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore documents in " + file, e);
        }
    }

    /** Whole numbers come back as Long, as Firestore stores them. */
    private static Map<String, Object> fields(JSONObject json) throws JSONException {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof Integer) {
                value = ((Integer) value).longValue();
            } else if (value == JSONObject.NULL) {
                value = null;
            } else if (value instanceof JSONObject) {
                value = fields((JSONObject) value);
            }
            fields.put(key, value);
        }
        return fields;
    }

    public static synchronized FirebaseFirestore getInstance() {
        String file = System.getProperty(DOCUMENTS_PROPERTY);
        if (instance == null || !Objects.equals(file, instance.file)) {
            instance = new FirebaseFirestore(file);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The last segment of the path is the document id, the rest the collection's path. */
    public DocumentReference document(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return new DocumentReference(this, documentPath.substring(0, slash), documentPath.substring(slash + 1));
    }

    Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        return documents;
    }

    /** Tells every live query on the collection to look again. */
    void changed(String collectionPath) {
        for (Query.Listener listener : new ArrayList<>(listeners)) {
            if (listener.query().path.equals(collectionPath)) {
                listener.refresh();
            }
        }
    }
}
