/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served). Files are
 * kept under their reference's path in the folder that the system property
 * "firebase.storage.folder" names (by default firebase-storage in the temporary folder).
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.folder";

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        String folder = System.getProperty(FOLDER_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
        return new StorageReference(new File(folder), "");
    }
}
