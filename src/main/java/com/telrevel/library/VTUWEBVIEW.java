/*
 * Shows a live list of entries from the "VTUWEB" Firestore collection and opens a detail screen
 * for a tapped entry. onCreate builds a query, wraps it in FirebaseUI recycler options, hands
 * those to InformationAdapter and attaches that adapter to the RecyclerView. onStart and onStop
 * then switch the adapter's snapshot listener on and off, so updates arrive only between those two
 * calls. A tap turns the clicked snapshot into an InformationNote and copies its fields into
 * extras for InformationDisplay.
 */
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

public class VTUWEBVIEW extends AppCompatActivity {
    private InformationAdapter adapter;
    /**
     * Field initializers run when the activity object is constructed, before onCreate, so the
     * collection reference already exists when the query is built.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private CollectionReference notebookRef = db.collection("VTUWEB");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtuwebview);

        // Only documents whose "show" is 1 or more appear, highest first, capped at 75. Firestore
        // requires the first orderBy to be on the field used in a range filter, so changing the
        // sort field here also means changing the filter.
        Query query = notebookRef.whereGreaterThanOrEqualTo("show",1)
                .orderBy("show", Query.Direction.DESCENDING).limit(75);

        FirestoreRecyclerOptions<InformationNote> options = new FirestoreRecyclerOptions.Builder<InformationNote>()
                .setQuery(query, InformationNote.class)
                .build();

        // The adapter is created once per activity instance and must exist before onStart calls
        // startListening on it.
        adapter = new InformationAdapter(getApplicationContext(),options);


        RecyclerView recyclerView = findViewById(R.id.recycler_view_webview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {
                InformationNote informationNote = documentSnapshot.toObject(InformationNote.class);


                Intent intent = new Intent(getApplicationContext(), InformationDisplay.class);
                // Each key below has to match, letter for letter, the key the receiving activity
                // reads. "show" and "Type" go in as ints and all the others as strings.
                Bundle g = new Bundle();
                g.putString("Title",informationNote.getTitle());
                g.putString("info",informationNote.getInfo());
                g.putString("info2",informationNote.getInfo2());
                g.putString("PublishedDate",informationNote.getPublishedDate());
                g.putString("ExpireDate",informationNote.getExpireDate());
                g.putString("PhotoUrl",informationNote.getPhotoUrl());
                g.putString("PhotoUri_Intent",informationNote.getPhotoUri_Intent());
                g.putString("PhotoUrl2",informationNote.getPhotoUrl2());
                g.putString("PhotoUri_Intent2",informationNote.getPhotoUri_Intent2());
                g.putString("VedioUrl",informationNote.getVedioUrl());
                g.putString("Link1info",informationNote.getLink1info());
                g.putString("Link2info",informationNote.getLink2info());
                g.putString("Link3info",informationNote.getLink3info());
                g.putString("ImportantLink1",informationNote.getImportantLink1());
                g.putString("ImportantLink2",informationNote.getImportantLink2());
                g.putString("ImportantLink3",informationNote.getImportantLink3());
                g.putString("ImportantLink4",informationNote.getImportantLink4());
                g.putInt("show",informationNote.getShow());
                g.putInt("Type",informationNote.getType());

                intent.putExtras(g);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listening starts here and is paired with stopListening in onStop.
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
