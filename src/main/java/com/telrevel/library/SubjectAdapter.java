package com.telrevel.library;

import android.content.Context;

import androidx.annotation.NonNull;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;

/**
 * Rows of a subject list: the same rows as NoteAdapter, where each document names the collection
 * of that subject's notes.
 */
public class SubjectAdapter extends NoteAdapter {
    public SubjectAdapter(Context context, @NonNull FirestoreRecyclerOptions<Note> options) {
        super(context, options);
    }
}
