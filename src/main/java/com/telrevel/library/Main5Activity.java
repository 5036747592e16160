/*
 * Shows a live list of PHYSICS collection notes whose show field is at least 1, in ascending show
 * order. The floating button opens NewNoteActivity. Tapping a note opens Main2Activity with the
 * note's file name and timestamp value as extras.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class Main5Activity extends AppCompatActivity {

    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * The collection name is fixed here rather than taken from an intent, so this screen always
     * reads the same collection.
     */
    private CollectionReference notebookRef = db.collection("PHYSICS");

    private NoteAdapter adapter;
    FloatingActionButton buttonAddNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main5);
        buttonAddNote  = findViewById(R.id.button_add_note);
        buttonAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NewNoteActivity.class);
                startActivity(intent);

            }
        });


        // Range filter and sort use the same field, as Firestore requires. Notes with show below
        // 1, or with no show field, never appear.
        Query query =  notebookRef.whereGreaterThanOrEqualTo("show",1).orderBy("show", Query.Direction.ASCENDING);
        FirestoreRecyclerOptions<Note> options = new FirestoreRecyclerOptions.Builder<Note>()
                .setQuery(query,Note.class)
                .build();

        adapter = new NoteAdapter(getApplicationContext(),options);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {
                Note notebook = documentSnapshot.toObject(Note.class);
                // The value of getTimestamp is sent under the URL key and getFilename under
                // FILE_NAME, so Main2Activity must read those two keys.
                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                intent.putExtra("FILE_NAME",notebook.getFilename());
                intent.putExtra("URL",notebook.getTimestamp());
                startActivity(intent);


            }
        });
    }
    /**
     * Listening is tied to onStart and onStop, so the Firestore query sends updates only while the
     * screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        adapter.startListening();
    }
    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();
    }




}
