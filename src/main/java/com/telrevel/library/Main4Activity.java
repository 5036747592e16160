package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

/**
 * Lists the notes of the collection named by the "PATH" extra and opens the tapped one in the
 * viewer. firstyear's Chemistry Cycle tile sends no PATH; it then lists "CHEMISTRY", beside
 * mathsfirstyear's "MATHS1" and Main5Activity's "PHYSICS".
 */
public class Main4Activity extends AppCompatActivity {
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private NoteAdapter adapter;
    /**
     * The screen that receives the tapped note's "FILE_NAME" and "URL".
     */
    Class<?> viewer = Main2Activity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main20);

        String path = getIntent().getStringExtra("PATH");
        if (path == null) {
            path = "CHEMISTRY";
        }
        CollectionReference notebookRef = db.collection(path);

        // Only documents whose "show" field is 1 or more are listed, in ascending order of "show".
        Query query = notebookRef.whereGreaterThanOrEqualTo("show",1).orderBy("show", Query.Direction.ASCENDING);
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
                Intent intent = new Intent(getApplicationContext(), viewer);
                intent.putExtra("FILE_NAME",notebook.getFilename());
                // The download URL is kept in the note's timestamp field.
                intent.putExtra("URL",notebook.getTimestamp());
                startActivity(intent);
            }
        });
    }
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
