/*
 * Builds the drawer shell that other screens extend. It sets up the toolbar and navigation drawer,
 * fills the drawer header from the first row of the local database, and routes drawer and menu
 * choices to other activities. Link targets live in fields that onCreate loads from a private
 * preferences file, with built-in defaults that include two HTML pages. When seven days have
 * passed since the stored timestamp, runOnceAWeek reads a Firestore document and writes its fields
 * back into the same preferences, so fetched values reach these fields only the next time onCreate
 * runs. Subclasses inherit all of this by calling super.onCreate first.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class navigation_activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept protected so subclasses can insert their own content view into the drawer after
     * super.onCreate.
     */
    protected DrawerLayout drawer;
    public NavigationView navigationView;
    DatabaseHelper myDB;

    /**
     * Obtained when the activity is constructed; runOnceAWeek uses it to read the navigation
     * document.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * These URLs go to the web screens or to an external viewer. They are set once in onCreate
     * from preferences, and the weekly fetch does not change them.
     */
    String collegeWebsite,vtuResult,vedio,gallery,aboutus;
    /**
     * tempimplink and tempsup hold the built-in HTML used when the preferences have no
     * importantlinks or support entry; importantLink and support hold what is actually sent to the
     * HTML screen.
     */
    String tempimplink,importantLink,tempsup,support;
    /**
     * Preferences file that runOnceAWeek writes and onCreate reads.
     */
    private static final String PREFS_NAME = "com.pesce_mandya.firestore002.values.navigation";
    SharedPreferences sharedPreferences ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they look up the
        // toolbar, drawer and navigation view inside it.
        setContentView(R.layout.activity_navigation_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's menu button to the drawer, and syncState makes its icon
        // match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Sends drawer item taps to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        myDB = new DatabaseHelper(this);
        // The first row's columns 1 and 2 hold the header name and email; on an empty table
        // moveToFirst returns false and the header stays blank.
        Cursor res = myDB.getAllData();
        if (res.moveToFirst()) {
            Log.d("sqlite1",res.getString(1)+res.getString(2));
            View headerLayout = navigationView.getHeaderView(0);
            TextView textView=headerLayout.findViewById(R.id.nav_head_name);
            textView.setText(res.getString(1));
            textView=headerLayout.findViewById(R.id.nav_head_email);
            textView.setText(res.getString(2));
        }
        // The cursor is released whether or not a row was found.
        res.close();

        // Built-in HTML for the important links page, used only as the fallback in the getString
        // call below.
        tempimplink="<p style=\"text-align: center;\"><strong>Important links</strong></p>" +
                " <p>  " +
                " <br> </p>" +
                " <p>VTU official Website :  " +
                " <br>  " +
                " <a href=\"http://vtu.ac.in/en/\">http://vtu.ac.in/en/</a>&nbsp; " +
                "</p>" +
                " <p>VTU Results:  " +
                " <br>  " +
                " <a href=\"https://results.vtu.ac.in/\">https://results.vtu.ac.in</a>&nbsp; " +
                "</p>" +
                " <p>Department of Technical Education:  " +
                " <br>  " +
                " <a href=\"http://dte.kar.nic.in/indexe.shtml?en\">http://dte.kar.nic.in/indexe.shtml?en</a> " +
                "</p> " +
                " <p>KEA : <br>  " +
                " <a href=\"https://cetonline.karnataka.gov.in/kea/\">https://cetonline.karnataka.gov.in/kea/</a>&nbsp; " +
                "</p> " +
                " <p>UGC:  " +
                " <br>  " +
                " <a href=\"http://www.ugc.ac.in/\">http://www.ugc.ac.in.</a> " +
                "</p> " +
                " <p>AICT:<br>  " +
                " <a href=\"https://www.aicte-india.org/\">https://www.aicte-india.org/</a>&nbsp; " +
                "</p> ";
        // Built-in HTML for the support page, used only as the fallback when no support value is
        // stored.
        tempsup="<h1 style=\"text-align: center;\"><strong>Important links</strong></h1>" +
                " <p>  " +
                " <br> </p>" +
                " <p><strong>Feedback Form:     " +
                " <br>     " +
                " <a href=\"https://forms.example/feedback\">https://forms.example/feedback</a>&nbsp; &nbsp; &nbsp;  " +
                " </strong></p>" +
                " <p><strong>Report Form:     " +
                " <br>     " +
                " <a href=\"https://forms.example/report\">https://forms.example/report</a> &nbsp;&nbsp;  " +
                " </strong></p>" +
                " <p><strong>Want to Become Guide:     " +
                " <br>     " +
                " <a href=\"https://forms.example/guide\">https://forms.example/guide</a> &nbsp;  " +
                " </strong></p>";
        // Each read falls back to its default when the key is absent, as on first launch before
        // any weekly fetch has stored values.
        sharedPreferences =getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        vedio = sharedPreferences.getString("vedio","https://app-site.example/index.php/videos/");
        gallery = sharedPreferences.getString("gallery","https://app-site.example/index.php/vtu-gallery/");
        collegeWebsite= sharedPreferences.getString("collegewebsite","https://engineering.careers360.com/colleges/list-of-engineering-colleges-in-karnataka");
        vtuResult= sharedPreferences.getString("vturesult","https://results.vtu.ac.in/");
        // Stored values replace these fallbacks. A null saved from a document lacking the field
        // removes the key, so the default is returned.
        importantLink= sharedPreferences.getString("importantlinks",tempimplink);
        support= sharedPreferences.getString("support",tempsup);
        aboutus= sharedPreferences.getString("aboutus","https://app-site.example/index.php/about-app/");

            // Called after the fields are read, so a fetch started here can update only the stored
            // values, not the fields this instance uses.
            runOnceAWeek();
    }

    /**
     * The check and the timestamp update happen at once; the Firestore read and the preference
     * writes happen later in the success callback, which never touches the activity's fields.
     */
    public void runOnceAWeek() {
        // One-element arrays let the anonymous success listener assign values, since it can only
        // capture effectively final locals.
        final String[] gallery = new String[1];
        final String[] vedio = new String[1];
        final String[] collegewebsite = new String[1];
        final String[] vtuResult = new String[1];
        final String[] importantlinks = new String[1];
        final String[] support = new String[1];
        final String[] aboutus = new String[1];
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the first run always passes the check below.
        long lastTime = preferences.getLong("last_save", 0L);
        long now = System.currentTimeMillis();
        // 1000*60*60*24*7 = 604,800,000, which fits in an int before it is widened to long.
        long msInAWeek = 1000 * 60 * 60 * 24 * 7;
        Log.d("onceinaday nav","false"+(now-lastTime)+"_"+lastTime);
        // Example: lastTime 0 gives a difference far above a week, so the fetch runs; a save two
        // days ago gives about 172,800,000 and the fetch is skipped.
        if (now - lastTime >= msInAWeek) {
            SharedPreferences.Editor prefsEditor = preferences.edit();
            // The timestamp is stored before the request, so the next attempt waits a full week
            // whether the fetch succeeds, fails or finds no document.
            prefsEditor.putLong("last_save", now);
            prefsEditor.apply();

            DocumentReference docRef = db.document("navigation/1");
            docRef.get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {


                            // If the document does not exist, the stored preferences stay as they
                            // were.
                            if (documentSnapshot.exists()) {
                                // Each cast expects a string field. A field of another type throws
                                // ClassCastException here, and a missing field yields null.
                                gallery[0] = (String) documentSnapshot.get("gallery");
                                vedio[0] = (String) documentSnapshot.get("vedio");
                                collegewebsite[0] = (String) documentSnapshot.get("collegewebsite");
                                vtuResult[0] = (String) documentSnapshot.get("vturesult");
                                importantlinks[0] = (String) documentSnapshot.get("importantlinks");
                                support[0] = (String) documentSnapshot.get("support");
                                aboutus[0] = (String) documentSnapshot.get("aboutus");
                                Log.e("onceinaday  :nav",gallery[0]+"_"+vedio[0]+"_"+collegewebsite[0]+"_"+vtuResult[0]+"_"+importantlinks[0]+"_"+support[0]+"_"+aboutus[0]);


                                // All seven values are written in one editor and saved
                                // asynchronously by apply.
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("vedio", vedio[0]);
                                editor.putString("gallery", gallery[0]);
                                editor.putString("collegewebsite", collegewebsite[0]);
                                editor.putString("vturesult", vtuResult[0]);
                                editor.putString("importantlinks", importantlinks[0]);
                                editor.putString("support", support[0]);
                                editor.putString("aboutus", aboutus[0]);
                                editor.apply();


                            }

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                // No retry is made on failure, and the stored values stay unchanged.
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        }
    }



    @Override
    public void onBackPressed() {
        // If the drawer is open, Back only closes it; otherwise the default Back handling runs.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_activity, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the settings item is handled here: it opens a share chooser with text recommending
        // the app by its application ID.
        int id = item.getItemId();
        if(id == R.id.action_settings){

            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String sAux = "\nI recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID+"\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                // createChooser lets the user pick the receiving app; the surrounding try catches
                // any exception thrown while starting it.
                startActivity(Intent.createChooser(i, "choose one"));
            } catch(Exception e) {
                e.toString();
            }
       }


        // The parent is called for every item, including the settings item handled above.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each case starts the matching screen. FLAG_ACTIVITY_CLEAR_TOP finishes the activities
        // above an existing instance of the target in the task instead of stacking above them.
        switch (id){
            case R.id.nav_home:{
                Intent intent = new Intent(this, page3.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case R.id.nav_notes:{
                Intent intent = new Intent(this, notes_branchs.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case R.id.nav_questions:{
                Intent intent = new Intent(this, questions_branchs.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case R.id.nav_questions_YEARWISE:{
                Intent intent = new Intent(this, questions_branchs_Year_Wise.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }

            // Main3Activity picks its content from the PATH extra; this drawer sends SYLLABUS and
            // PLACEMENT, and the notes screen sends other values.
            case R.id.nav_library_syllabus:{
                Intent intent = new Intent(getApplicationContext(),Main3Activity.class);
                intent.putExtra("PATH","SYLLABUS");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }

            case R.id.nav_web:{
                Intent intent = new Intent(this, VTUWEBVIEW.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }

            case R.id.nav_placement:{
                Intent intent = new Intent(getApplicationContext(),Main3Activity.class);
                intent.putExtra("PATH","PLACEMENT");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }


            // PESCE_WEB receives the page to open as the EXTRA_MESSAGE string, taken from the
            // preference-backed fields.
            case R.id.nav_about_app:{
                Intent intent = new Intent(getApplicationContext(), PESCE_WEB.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXTRA_MESSAGE",aboutus);
                startActivity(intent);
                break;
            }
            case R.id.nav_college_website:{
                Intent intent = new Intent(getApplicationContext(), PESCE_WEB.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXTRA_MESSAGE",collegeWebsite);
                startActivity(intent);
                break;
            }
            case R.id.nav_gallery:{
            Intent intent = new Intent(getApplicationContext(), PESCE_WEB.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXTRA_MESSAGE",gallery);
            startActivity(intent);
            break;
             }

            // empty receives raw HTML under the HTML key, either the stored page or the built-in
            // fallback.
            case R.id.nav_support:{
                Intent intent = new Intent(getApplicationContext(), empty.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("HTML",support);
                startActivity(intent);
                break;
            }
            case R.id.nav_imp_links:{
                Intent intent = new Intent(getApplicationContext(), empty.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("HTML",importantLink);
                startActivity(intent);
                break;
            }
            case R.id.nav_vedios:{
                Intent intent = new Intent(getApplicationContext(), PESCE_WEB.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXTRA_MESSAGE",vedio);
                startActivity(intent);
                break;
            }
            // Opens the results URL in whatever app handles ACTION_VIEW for it, outside this app,
            // and sets no clear-top flag.
            case R.id.nav_vtu_result:{
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(vtuResult));
                    startActivity(intent);

                break;
            }
            case R.id.nav_upload: {
                Intent intent = new Intent(getApplicationContext(), upload.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }

            // Builds the same share text as the settings menu item with different wording; any
            // exception is ignored.
            case R.id.nav_share: {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID+"\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch(Exception e) {
                }
                break;
            }
        }

        // This runs for every id, including ones no case matches. Returning true marks the item as
        // handled and selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;


    }
}
