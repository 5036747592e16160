/*
 * Builds a home grid of twelve tiles inside the navigation drawer and sends each tap, chosen by
 * its position, to another screen or to a web view with a stored link. The links, an update flag
 * and an image flag live in one SharedPreferences file. runOnceAWeek refreshes these values from
 * the Firestore document navigation/1, and runOnceADay and runOnceThreeDays later read them to
 * decide whether to show an update prompt or an image dialog. The month, day and three-day tasks
 * save their new time before acting, while the weekly one saves it only after a successful read. A
 * broadcast receiver shows a red indefinite snackbar while no usable network is reported.
 */
package com.telrevel.library;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends navigation_activity, and its drawer receives this screen's inflated content in onCreate.
 */
public class page3 extends navigation_activity {
    RelativeLayout relativeLayout;
    static FirestoreRecyclerOptions<InformationNote> options;
    static RecyclerView recyclerView;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    public static DatabaseHelper myDB;
    /**
     * Set by the first back press and cleared by a handler 2000 ms later, so only a second press
     * inside that window leaves the screen.
     */
    boolean doubleBackToExitPressedOnce =false ;
    Context context ;
    /**
     * Tile list whose order fixes the positions that the click switch in onCreate relies on, so
     * adding or reordering tiles means renumbering the cases.
     */
    List<Branch> branchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and inserted at index 0 of the drawer, so it comes before the
        // drawer's existing children.
        View contentView = inflater.inflate(R.layout.activity_page3, null, true);

        drawer.addView(contentView, 0);


        // Anchor view for the connectivity snackbar built in setSnackbarMessage.
        relativeLayout = findViewById(R.id.home123);
        recyclerView = findViewById(R.id.recycler_view_branchs1);
        recyclerView.setHasFixedSize(true);
        // Two columns, so the twelve tiles form six rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        branchList = new ArrayList<>();
        // The index in this list is the position handled in onItemClick: Notes is 0, VTU Web is 1
        // and so on, up to About Us at 11.
        branchList.add(
                new Branch(
                        "Notes", R.drawable.page3_notes
                ));
        branchList.add(
                new Branch(
                        "VTU Web", R.drawable.page3_web
                ));

        branchList.add(
                new Branch(
                        "Question Bank (Subject Wise)", R.drawable.page3_question_bank_s
                ));
        branchList.add(
                new Branch(
                        "Question Bank (Year Wise)", R.drawable.page3_question_bank
                ));
        branchList.add(
                new Branch(
                        "Placement Material", R.drawable.page3_placement
                ));
        branchList.add(
                new Branch(
                        "syllabus", R.drawable.page3_syllabus
                ));
        branchList.add(
                new Branch(
                        "Gallery", R.drawable.page3_photo
                ));
        branchList.add(
                new Branch(
                        "Videos", R.drawable.page3_video
                ));
        branchList.add(
                new Branch(
                        "Colleges", R.drawable.page3_colleges
                ));
        branchList.add(
                new Branch(
                        "Upload", R.drawable.page3_upload
                ));
        branchList.add(
                new Branch(
                        "Donate", R.drawable.page3_donate
                ));
        branchList.add(
                new Branch(
                        "About Us", R.drawable.page3_aboutus
                ));

        // Reads the links cached by runOnceAWeek. Each default applies until a fetch has stored a
        // value, and because putString with null removes a key, a field missing from the document
        // brings the default back.
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        vedio = sharedPreferences.getString("vedio", "https://vtu-library.example/index.php/videos/");
        gallery = sharedPreferences.getString("gallery", "https://vtu-library.example/index.php/vtu-gallery/");
        collegeWebsite = sharedPreferences.getString("collegewebsite", "https://engineering.careers360.com/colleges/list-of-engineering-colleges-in-karnataka");
        aboutus = sharedPreferences.getString("aboutus", "https://vtu-library.example/index.php/about-app/");
        Log.d("onceinaday  main:", "-" + gallery + "_" + vedio + "_" + collegeWebsite + "__" + aboutus);

        // The adapter reports only the tapped position, and the switch below maps it to a
        // destination.
        RecycleViewAdapterPage3 adapter = new RecycleViewAdapterPage3(branchList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewAdapterPage3.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 6, 7, 8 and 11 open the same web view and differ only in the link
                // taken from the fields loaded above. Positions 4 and 5 open one screen and differ
                // only in the PATH extra.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), notes_branchs.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(getApplicationContext(), VTUWEBVIEW.class);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent1 = new Intent(getApplicationContext(), questions_branchs.class);
                        startActivity(intent1);
                        break;

                    case 3:
                        intent1 = new Intent(getApplicationContext(), questions_branchs_Year_Wise.class);
                        startActivity(intent1);
                        break;

                    case 4:
                        intent1 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent1.putExtra("PATH", "PLACEMENT");
                        startActivity(intent1);
                        break;
                    case 5:
                        intent1 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent1.putExtra("PATH", "SYLLABUS");
                        startActivity(intent1);
                        break;
                    case 6:
                        intent1 = new Intent(getApplicationContext(), PESCE_WEB.class);
                        intent1.putExtra("EXTRA_MESSAGE", gallery);
                        startActivity(intent1);
                        break;
                    case 7:
                        intent1 = new Intent(getApplicationContext(), PESCE_WEB.class);
                        intent1.putExtra("EXTRA_MESSAGE", vedio);
                        startActivity(intent1);
                        break;
                    case 8:
                        intent1 = new Intent(getApplicationContext(), PESCE_WEB.class);
                        intent1.putExtra("EXTRA_MESSAGE", collegeWebsite);
                        startActivity(intent1);
                        break;
                    case 9:
                        intent1 = new Intent(getApplicationContext(), upload.class);
                        startActivity(intent1);
                        break;

                    case 10:
                        intent1 = new Intent(getApplicationContext(), donate.class);
                        startActivity(intent1);
                        break;

                    case 11:
                        intent1 = new Intent(getApplicationContext(), PESCE_WEB.class);
                        intent1.putExtra("EXTRA_MESSAGE", aboutus);
                        startActivity(intent1);
                        break;


                }
            }

        });



        //monthly
        runOnceAMonth();

        //week
        runOnceAWeek();


        // The daily and three-day checks run 6000 ms (6 s) later on this thread's looper, so their
        // dialogs appear after the screen is up; the monthly and weekly checks above run at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnceADay();
                runOnceThreeDays();
            }
        }, 6000);


//1sec=1000


    }

    /**
     * Reads navigation/1 at most once per 604800000 ms (7 days) and copies its fields into the
     * preferences. These locals shadow the same-named fields, so the links already read in
     * onCreate keep their old values until the next onCreate.
     */
    @Override
    public void runOnceAWeek() {
        // One-element arrays give the anonymous success listener something it can assign, since it
        // can only capture effectively final locals.
        final String[] gallery = {null};
        final String[] vedio = {null};
        final String[] collegeWebsite = {null};
        final String[] vtuResult = {null};
        final String[] importantLink = {null};
        final String[] support = {null};
        final String[] aboutus = {null};
        final long[] update = {0};
        final long[] currenttab = {0};
        final String[] updatestring = {null};
        final long[] updatephoto = {0};
        final String[] updatephotostring = {null};




        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
//         last_save_7 stores the time at which data was last get from database
        long lastSave = prefs.getLong("last_save_7", 0);
        // On first launch last_save_7 is absent, so lastSave is 0, millis equals the current time
        // and the fetch runs.
        long now = System.currentTimeMillis();
        long millis = now - lastSave;
        if (millis >= 604800000) {                        //86400000millis=1 day            //604800000 milis=7 days
            // The read is asynchronous, and last_save_7 is written only when an existing document
            // arrives. A failed read or a missing document therefore keeps the old time, and the
            // fetch is tried again at the next onCreate.
            db.document("navigation/1").get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot.exists()) {
                                gallery[0] = (String) documentSnapshot.get("gallery");
                                vedio[0] = (String) documentSnapshot.get("vedio");
                                collegeWebsite[0] = (String) documentSnapshot.get("collegewebsite");
                                aboutus[0] = (String) documentSnapshot.get("aboutus");
                                update[0] = (Long) documentSnapshot.get("update");
                                updatestring[0] = (String) documentSnapshot.get("updatestring");
                                updatephoto[0] = (Long) documentSnapshot.get("updatephoto");
                                updatephotostring[0] = (String) documentSnapshot.get("updatephotostring");

                                //try catch required because if current tab value is not set it crashes
                                try {
                                    // If the read throws, currenttab stays 0, and 0 is then
                                    // stored.
                                    currenttab[0] = (Long) documentSnapshot.get("current");
                                    Log.d("onceinaday  7(week):", "true_current tab}" + currenttab[0]);
                                } catch (Exception e) {

                                }
                                Log.d("onceinaday  7(week):", updatephoto[0] + updatephotostring[0] + "true_}" + currenttab[0] + gallery[0] + "_" + vedio[0] + "_" + collegeWebsite[0] + "_" + vtuResult[0] + "_" + importantLink[0] + "_" + support[0] + "_" + aboutus[0]);


                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("vedio", vedio[0]);
                                editor.putString("gallery", gallery[0]);
                                editor.putString("collegewebsite", collegeWebsite[0]);
                                editor.putString("aboutus", aboutus[0]);
                                editor.putLong("currernttab", currenttab[0]);
                                editor.putLong("last_save_7", now);
                                editor.putLong("update", update[0]);
                                editor.putString("updatestring", updatestring[0]);
                                editor.putLong("updatephoto", updatephoto[0]);
                                editor.putString("updatephotostring", updatephotostring[0]);
                                // apply writes in the background. runOnceADay and runOnceThreeDays
                                // later read update, updatestring, updatephoto and
                                // updatephotostring from these keys.
                                editor.apply();


                            }
                        }
                    });

        } else {
            Log.d("onceinaday 7(week)", "false" + millis + "_" + lastSave);
        }

    }

    //    making the connectivity receiver
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity is queried again through getConnectivityStatus on every Wi-Fi state or
            // connectivity broadcast.
            setSnackbarMessage(context, false);
        }
    };

    /**
     * Holds the most recently built snackbar; it stays null until the first time no network is
     * reported.
     */
    private Snackbar snackbar;

    /**
     * Called from onResume and balanced by unregisterReceiver in onPause. Unregistering a receiver
     * that is not registered throws, so the two calls must stay paired.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
//        following filtered needs these to indicate broadcaster event
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        registerReceiver(broadcastReceiver, internetFilter);
    }

    /**
     * Returns 1 when an active network is reported that is connected, or whose type is Wi-Fi or
     * mobile, and 0 otherwise. With no active network the result is 0, and a Wi-Fi or mobile
     * network that is not connected still gives 1.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                //for checking any network is connected
                return 1;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //for checking the wifi present or not
                return 1;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //for checking cellular data present or not
                return 1;
            }
        }
        return 0;
    }


    /**
     * When the status is 0, a new indefinite red snackbar is built on relativeLayout on every
     * broadcast, and the field points to the latest one; otherwise that latest one is dismissed.
     */
    private void setSnackbarMessage(Context context, boolean isConnected) {
        if (getConnectivityStatus(context) == 0) {
            snackbar = Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.WHITE);
            View sbv = snackbar.getView();
            TextView textView = sbv.findViewById(R.id.snackbar_text);
            ((ViewGroup) snackbar.getView()).setBackgroundColor(Color.parseColor("#ff1a1a"));
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            try {
                // If no snackbar was ever shown, the field is null, and the resulting exception is
                // only logged.
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
            } catch (Exception e) {
                Log.d("error1234", e.toString());
            }
        }
    }

    /**
     * The first press arms the flag and shows a toast. A second press within 2000 ms runs the
     * default back handling and then brings the home screen forward.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();


            // The home-category intent brings the launcher to the front after the default back
            // handling.
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(a);
        } else {

            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }


    /**
     * One preferences file shared by onCreate and all four periodic tasks.
     */
    private static final String PREFS_NAME = "com.pesce_mandya.firestore002.values";
    /**
     * Filled from preferences in onCreate and passed as EXTRA_MESSAGE by tiles 6, 7, 8 and 11.
     */
    String vedio;
    String gallery;
    String collegeWebsite;
    String aboutus;

    /**
     * Every 1296000000 ms (1296000000 / 86400000 = 15 days), deletes the entries directly inside a
     * fixed folder on external storage. The time is saved first, so a missing folder still waits
     * another 15 days. File.delete fails on non-empty subfolders, so only files and empty folders
     * go.
     */
    public void runOnceAMonth() {
        final String[] path = {""};
        SharedPreferences sharedPreferences
                = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastSave = sharedPreferences.getLong("last_save", 0);
        long now = System.currentTimeMillis();
        long millis = now - lastSave;
        Log.d("onceinaday M", "false" + millis + "_" + lastSave);
        if (millis >= 1296000000) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_save", now);
            editor.apply();
            Log.d("onceinaday M", "true" + millis + "_" + lastSave);
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Documents/gt/1/9/4/aaa/qw1/paper/2/5/10004/698/");
            if (directory.isDirectory()) {
                String[] children = directory.list();
                // list() returns null if the directory cannot be read, and then nothing is
                // deleted.
                for (int i = 0; children != null && i < children.length; i++) {
                    new File(directory, children[i]).delete();
                }

            }
        }
    }


    /**
     * At most once per 86400000 ms (one day), shows the update dialog when the cached flag equals
     * 2, using the cached updatestring as its link. The time is saved before the flag is checked,
     * so the next check waits a day whatever the flag is.
     */
    public void runOnceADay() {


        SharedPreferences sharedPreferences
                = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastSave = sharedPreferences.getLong("last_save_day", 0);
        String link = sharedPreferences.getString("updatestring", "");
        // Defaults to 0 before the first weekly fetch, so no prompt appears until a fetch stores
        // 2.
        Long update = sharedPreferences.getLong("update", 0);


        long now = System.currentTimeMillis();
        long millis = now - lastSave;
        Log.d("onceinaday  1", "false" + millis + "_" + lastSave);
        if (millis >= 86400000) {                        //86400000millis=1 day

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_save_day", now);
            editor.apply();


            Log.d("onceinaday_1  1:", update + "_" + link);
            //2=update
            try {
                // Any exception from building or showing the dialog is swallowed here.
                if (update == 2) {
                    showAlertDialog(link);
                }
            } catch (Exception e) {
            }
            Log.d("onceinaday ", "true" + millis + "_" + lastSave);
        }
    }

    /**
     * Registration happens on every resume because onPause removes the receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    /**
     * Stops connectivity broadcasts while the screen is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Update hands the cached link to any app that can view it, and Cancel only dismisses.
     */
    private void showAlertDialog(final String updatestring) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //        for making it non cancelabel
        builder.setCancelable(false);

        builder.setTitle("Update");
        builder.setMessage("New Update is available Please Download...");

        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updatestring));
                startActivity(intent);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * At most once per 259200000 ms (3 days), shows the image dialog when updatephoto equals 1.
     * The image comes from updatephotostring, and a tap opens updatestring, the same key the
     * update dialog uses.
     */
    public void runOnceThreeDays() {


        SharedPreferences sharedPreferences
                = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastSave = sharedPreferences.getLong("last_save_day_3", 0);
        String link = sharedPreferences.getString("updatephotostring", "");
        Long update = sharedPreferences.getLong("updatephoto", 0);
        String updatestring = sharedPreferences.getString("updatestring", "");


        long now = System.currentTimeMillis();
        long millis = now - lastSave;
        if (millis >= 259200000) {                        //86400000millis=1 day            //259200000m=3 days
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_save_day_3", now);
            editor.apply();
            Log.d("onceinaday_1  3:", update + "_" + link);

            //1=show photo dialog
            try {

                // Exceptions are swallowed after the timestamp has been saved, so a failure waits
                // another three days.
                if (update == 1) {
                    showDialogphoto(this, link, updatestring);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a cancelable dialog with no title. Picasso loads imageurl into it, a tap on the image
     * opens url in another app, and the button closes it.
     */
    public void showDialogphoto(AppCompatActivity activity, String imageurl, final String url) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custdilog_123);

        ImageView imageView = dialog.findViewById(R.id.custum_dilog123_imgview);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // When no app can handle the link, ActivityNotFoundException is caught and
                    // logged instead of ending the app.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("error1234", e.toString());
                }
            }
        });
        Button bt = dialog.findViewById(R.id.custdilog_123_button);
        bt.setVisibility(View.VISIBLE);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Picasso loads in the background and fills imageView when the download ends, so the
        // dialog can appear before its image.
        Picasso.get()
                .load(imageurl)
                .into(imageView);

        dialog.show();


    }

}
