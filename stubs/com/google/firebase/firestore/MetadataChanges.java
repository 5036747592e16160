/*
 * Stand-in for Firestore's MetadataChanges (see FirebaseFirestore): there is no server, so no
 * change of metadata alone is ever reported.
 */
package com.google.firebase.firestore;

public enum MetadataChanges {EXCLUDE}
