/*
 * Shows a live list of Firestore documents from the collection named by the incoming PATH extra,
 * keeping only documents whose show field is at least 1, sorted by show. Tapping a document opens
 * Main4Activity with that note's subject as the next PATH. The adapter listens only between
 * onStart and onStop. While the screen is resumed, a broadcast receiver watches Wi-Fi and
 * connectivity changes and shows or hides a red indefinite Snackbar on the CoordinatorLayout. The
 * options menu inflates new_note_menu, and the home button closes the screen.
 */
package com.telrevel.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class Main3Activity extends AppCompatActivity {
    /**
     * One shared Firestore instance is taken when the field is initialised. onCreate uses it to
     * build the collection reference.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private SubjectAdapter adapter;
    CoordinatorLayout relativeLayout;
    Snackbar snackbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main20);



        Intent intent = getIntent();
        // The PATH extra is used directly as the Firestore collection name. Main6Activity_AU, for
        // example, sends AU03 to AU08.
        String path = intent.getStringExtra("PATH");
        relativeLayout = findViewById(R.id.main_3_activity_rel);
        final CollectionReference notebookRef = db.collection(path);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toast.makeText(getApplicationContext(),"Loading Please Wait...",Toast.LENGTH_SHORT).show();
        // The inequality and the orderBy use the same field, as Firestore requires for a range
        // filter. Documents with show below 1, or with no show field, are left out. For example,
        // show values 3, 0 and 1 come back as 1 then 3.
        Query query = notebookRef.whereGreaterThanOrEqualTo("show",1).orderBy("show", Query.Direction.ASCENDING);
        FirestoreRecyclerOptions<Note> options = new FirestoreRecyclerOptions.Builder<Note>()
                .setQuery(query,Note.class)
                .build();

        // The adapter gets the application context and the query options. The RecyclerView is only
        // wired to it below, so changes arrive once onStart calls startListening.
        adapter = new SubjectAdapter(getApplicationContext(),options);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SubjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {
                // The snapshot is mapped to Note, and its subject becomes the PATH extra for
                // Main4Activity.
                Note notebook = documentSnapshot.toObject(Note.class);



                Intent intent = new Intent(getApplicationContext(), Main4Activity.class);
                intent.putExtra("PATH",notebook.getSubject());
                startActivity(intent);


            }
        });

        String[] list = new String[]{
                "ENGINEERING MATHEMATICS",
                "FIRST YEAR ",
                "COMPUTER science  engineering",
                "electronics and communication  engineering",
                "mechanical engineering",
                "civil engineering",
                "electrical engineering",
                "information science engineering",
                "automobile engineering",
                "aerospace  engineering",
                "aeronautical engineering"
        };

        String[] pathlist = new String[]{
                "/SYLLABUS/1/1",
                "/SYLLABUS/1/2",
                "/SYLLABUS/1/3",
                "/SYLLABUS/1/4",
                "/SYLLABUS/1/5",
                "/SYLLABUS/1/6",
                "/SYLLABUS/1/7",
                "/SYLLABUS/1/8",
                "/SYLLABUS/1/9",
                "/SYLLABUS/1/10",
                "/SYLLABUS/1/11"

        };

        int[] syllabus_code = {
                1,1,1,1,1,1,1,1,1,1,2,1,1,1,1,1,1,1
        };

    }
    /**
     * startListening in onStart and stopListening in onStop keep the Firestore listener active
     * only while the screen is visible.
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

    /**
     * The receiver is registered in onResume and unregistered in onPause, so the two calls stay
     * paired. Calling unregisterReceiver without a matching registration throws
     * IllegalArgumentException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver1);
    }

    /**
     * The receiver reacts to every Wi-Fi state or connectivity broadcast by checking the network
     * again. The boolean it passes is not read by setSnackbarMessage.
     */
    public BroadcastReceiver broadcastReceiver1=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setSnackbarMessage(context,false);
        }
    };

    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter= new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver1, internetFilter);

    }

    /**
     * Returns 1 when there is an active network that is connected or whose type is Wi-Fi or
     * mobile. Returns 0 only when getActiveNetworkInfo gives null or none of these checks match.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnected())
                return 1;

            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return 1;

            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return 1;
        }
        return 0;
    }

    /**
     * When the status is 0, a new indefinite Snackbar with white text on a red background replaces
     * the field. Otherwise any Snackbar already shown is dismissed.
     */
    private void setSnackbarMessage(Context context,boolean status){
        if (getConnectivityStatus(context) == 0) {
            snackbar=Snackbar.make(relativeLayout, "No Internet connection\nPlease connect to Internet", Snackbar.LENGTH_INDEFINITE);snackbar.setActionTextColor(Color.WHITE);View sbView = snackbar.getView();TextView textView = sbView.findViewById(R.id.snackbar_text);ViewGroup layout = (ViewGroup) snackbar.getView();layout.setBackgroundColor(Color.parseColor("#ff1a1a"));textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            // If the network is up before any Snackbar has been made, snackbar is still null. The
            // NullPointerException from isShown is caught and logged, so nothing is shown.
            try {
                if (snackbar.isShown()){
                    snackbar.dismiss();
                }
            }catch (Exception e){
                Log.d("error1234",e.toString());
            }


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_note_menu,menu);
        return true;
    }

    /**
     * The Up button (android.R.id.home) finishes this activity. Every item still reaches the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home: finish(); break;
        }
        return super.onOptionsItemSelected(item);
    }


}
