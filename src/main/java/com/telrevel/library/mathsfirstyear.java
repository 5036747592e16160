/*
 * A live list of the notes in the "MATHS1" Firestore collection, with a floating button that opens
 * NewNoteActivity to add one. The query is wrapped in FirebaseUI options and fed to NoteAdapter.
 * onStart and onStop turn the adapter's snapshot listener on and off. A tapped row is turned into
 * a Note, and its values are passed to Main2Activity.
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

public class mathsfirstyear extends AppCompatActivity {
    private NoteAdapter adapter;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private CollectionReference notebookRef = db.collection("MATHS1");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        FloatingActionButton buttonAddNote = findViewById(R.id.button_add_note);
        buttonAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),NewNoteActivity.class));
            }
        });

        // Only notes with a "show" of 1 or more appear, in ascending order of that value, and
        // unlike the VTUWEB list there is no cap on the count. Example: show values 3, 1 and 2
        // display as 1, 2, 3, while a note with show 0 is left out.
        Query query = notebookRef.whereGreaterThanOrEqualTo("show",1)
                .orderBy("show", Query.Direction.ASCENDING);

        FirestoreRecyclerOptions<Note> options = new FirestoreRecyclerOptions.Builder<Note>()
                .setQuery(query, Note.class)
                .build();

        // The adapter is built once here and must exist before onStart calls startListening.
        adapter = new NoteAdapter(getApplicationContext(),options);


        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {

                Note note = documentSnapshot.toObject(Note.class);


                Intent intent = new Intent(getApplicationContext(),Main2Activity.class);
                intent.putExtra("FILE_NAME",note.getFilename());// go to Main2 Activity
                intent.putExtra("URL",note.getTimestamp());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is paired with stopListening in onStop, so the adapter receives updates only while
        // the activity is started.
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();

    }
}
