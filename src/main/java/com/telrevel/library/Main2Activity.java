/*
 * Displays one document: a local PDF when a file with the passed name exists in a fixed
 * external-storage folder, otherwise the passed URL in a WebView, which the menu can also force.
 * onCreate reads ad unit IDs and a display mode from SharedPreferences, and runOnceAWeek may later
 * replace both the static copies and the stored values from a Firestore document. When the
 * activity finishes, onDestroy uses the mode, and for some modes a stored counter, to choose which
 * of two preloaded interstitials to show. A connectivity receiver, registered in onResume and
 * removed in onPause, raises a Snackbar and an alert while offline.
 */
package com.telrevel.library;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * As OnPageChangeListener it receives page changes from the PDF view in onPageChanged, while every
 * RewardedVideoAdListener callback below has an empty body.
 */
public class Main2Activity extends AppCompatActivity implements OnPageChangeListener, RewardedVideoAdListener {

    /**
     * One preferences file holds the ad unit IDs, the mode under "addisplay", the rotation counter
     * "loop" and the time of the last Firestore refresh "last_save".
     */
    private static final String PREFS_NAME = "com.pesce_mandya.firestore002.values1";
    /**
     * These are static, so every instance shares them; onCreate overwrites them from preferences,
     * and a Firestore refresh may overwrite them again later while the activity runs.
     */
    static String Interstitial1, Interstitial2, Interstitial3, Rewarded1, Rewarded2, appid;
    /**
     * Mode read by onDestroy: 0 shows no ad, 4, 5 and 6 rotate between the two networks, and any
     * other value, including the default 20, takes the plain fallback branch.
     */
    static Long displayads;
    SharedPreferences preferances;
    Note note;
    /**
     * Zero-based index of the PDF page last reported by onPageChanged.
     */
    Integer pageNumber = 0;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    String filename;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * The single Firestore document that runOnceAWeek reads the ad settings from.
     */
    private DocumentReference noteRef = db.document("notebook123/mainpage");
    private String TAG = "TEST123";
    private InterstitialAd interstitialAd1FaceBook;

    @Override
    protected void onDestroy() {
        // A recreation, such as on rotation, is not an exit and shows no ad.
        if (!isFinishing()) {
            super.onDestroy();
            return;
        }
        // displayads can be the value from onCreate or a newer one that arrived from Firestore
        // after the activity was created.
        if (displayads == 0) {
            Log.d("displayads", "zero" + displayads);
        } else if (displayads == 2) {
            Log.d("displayads", "two" + displayads);

            // The com.facebook.ads interstitial is preferred when it has finished loading;
            // otherwise the Mobile Ads interstitial created in onCreate is shown.
            if (interstitialAd1FaceBook.isAdLoaded()) {
                interstitialAd1FaceBook.show();

            } else {
                mInterstitialAd.show();
            }
        } else if (displayads == 4) {
            Log.d("displayads", "four" + displayads);
            preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);


            // The default of 1 makes the first counted exit count as visit one.
            int loop = preferances.getInt("loop", 1);

            // Example for mode 4: with loop values 1, 2 and 3 the Mobile Ads interstitial shows
            // and loop is saved as 2, 3 and 4; at loop 4 a loaded Facebook ad shows and loop goes
            // back to 1.
            if (interstitialAd1FaceBook.isAdLoaded() && loop % 4 == 0) {
                interstitialAd1FaceBook.show();

                SharedPreferences.Editor editor = preferances.edit();
                editor.putInt("loop", 1);
                editor.apply();
            } else {
                mInterstitialAd.show();

                SharedPreferences.Editor editor = preferances.edit();
                // The counter also advances when loop is a multiple of 4 but the Facebook ad is
                // not loaded, so the next chance comes at loop 8, when 8 % 4 is 0 again.
                editor.putInt("loop", loop + 1);
                editor.apply();
            }

        } else if (displayads == 5) {
            Log.d("displayads", "five" + displayads);
            preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            int loop = preferances.getInt("loop", 1);
            // Mode 5 uses every third counted exit: loop 1 and 2 show Mobile Ads, and loop 3 shows
            // a loaded Facebook ad and resets to 1.
            if (interstitialAd1FaceBook.isAdLoaded() && loop % 3 == 0) {
                interstitialAd1FaceBook.show();

                SharedPreferences.Editor editor = preferances.edit();
                editor.putInt("loop", 1);
                editor.apply();
            } else {
                mInterstitialAd.show();
                SharedPreferences.Editor editor = preferances.edit();
                editor.putInt("loop", loop + 1);
                editor.apply();
            }

        } else if (displayads == 6) {
            Log.d("displayads", "three" + displayads);
            preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            int loop = preferances.getInt("loop", 1);
            // Mode 6 alternates: odd loop values show Mobile Ads, and even ones show a loaded
            // Facebook ad and reset the counter to 1.
            if (interstitialAd1FaceBook.isAdLoaded() && loop % 2 == 0) {
                interstitialAd1FaceBook.show();

                SharedPreferences.Editor editor = preferances.edit();
                editor.putInt("loop", 1);
                editor.apply();
            } else {
                mInterstitialAd.show();
                SharedPreferences.Editor editor = preferances.edit();
                editor.putInt("loop", loop + 1);
                editor.apply();
            }

        } else {
            // Modes 1, 3 and the default 20 all reach this branch, which behaves like mode 2.
            Log.d("displayads", "one" + displayads);
            if (interstitialAd1FaceBook.isAdLoaded()) {
                interstitialAd1FaceBook.show();

            } else {
                mInterstitialAd.show();
            }
        }
        super.onDestroy();
    }

    String url;
    public String[] urls;
    WebView webView;
    PDFView pdfview;

    ProgressBar progressBar_web;
    RelativeLayout relativeLayout;
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);


        preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Without a stored value, the mode is 20, which falls to the default branch of onDestroy.
        displayads = preferances.getLong("addisplay", 20L);
        Interstitial1 = preferances.getString("Interstitial1", "YOUR_INTERSTITIAL_1_AD_UNIT_ID");
        Interstitial2 = preferances.getString("Interstitial2", "YOUR_INTERSTITIAL_2_AD_UNIT_ID");
        Interstitial3 = preferances.getString("Interstitial3", "YOUR_INTERSTITIAL_3_AD_UNIT_ID");
        Rewarded1 = preferances.getString("Rewarded1", "YOUR_REWARDED_1_AD_UNIT_ID");
        Rewarded2 = preferances.getString("Rewarded2", "YOUR_REWARDED_2_AD_UNIT_ID");
        appid = preferances.getString("appid", "YOUR_ADMOB_APP_ID");


        Log.d("Addids", Interstitial1 + "_" + Interstitial2 + Interstitial3 + "_" + Rewarded1 + "_" + Rewarded2 + "_" + appid + "_displayAds  :" + displayads);
        // The ad unit is taken from the value read just above, so a Firestore refresh during this
        // visit takes effect only when the activity is created again.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Interstitial1);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        MobileAds.initialize(this, appid);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Intent intent = getIntent();
        relativeLayout = findViewById(R.id.activitymain2);

        // Both extras come from the launching intent; FILE_NAME picks the local file and URL is
        // the web fallback and the refresh target.
        url = intent.getStringExtra("URL");
        filename = intent.getStringExtra("FILE_NAME");


        webView = findViewById(R.id.webview2_main2activity);
        progressBar_web = findViewById(R.id.progressBar_main2activity);
        pdfview = findViewById(R.id.pdfview);
        ProgressBar bar = findViewById(R.id.progressBar);
        // String concatenation turns a null filename into the literal name "null", which then just
        // fails the exists check and leads to the web path.
        File newFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Documents/gt/1/9/4/aaa/qw1/paper/2/5/10004/698/" + filename);

        // The weekly refresh is asynchronous, so any new settings reach the statics and
        // preferences after the ads below have already been set up.
        runOnceAWeek();

//--------------------------facebook ads------------
        interstitialAd1FaceBook = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd1FaceBook.setAdListener(interstitialAdListener);

        // Loading starts now so that isAdLoaded can be true by the time onDestroy runs.
        interstitialAd1FaceBook.loadAd();
//------------------------------facebook ads------------------

        try {
            // An existing local file wins, and the web views are hidden so that only the PDF view
            // stays on screen.
            if (newFile.exists()) {
                webView.setVisibility(View.GONE);
                progressBar_web.setVisibility(View.GONE);
                bar.setVisibility(View.GONE);
                Log.d("FILE_NAME", filename);
                Log.d("URLS", url);
                // Page changes go to onPageChanged, which keeps the title in step with the PDF.
                pdfview.fromFile(newFile)
                        .onPageChange(this)
                        .scrollHandle(new DefaultScrollHandle(this))

                        .load();
            } else {
                // These steps match refresh(): they hide the PDF view and load the URL with
                // JavaScript and zoom controls on.
                pdfview.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                progressBar_web.setVisibility(View.VISIBLE);
                webView.setWebViewClient(new MyWebViewClient());
                webView.getSettings().setDisplayZoomControls(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            // Any exception from either branch is shown as a toast, and the loading bar is made
            // visible again.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            Log.d("12345", e.toString());
            bar.setVisibility(View.VISIBLE);
        }


        // The up arrow reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The page is zero-based, so page 0 of 12 gives the title " 1 / 12".
        setTitle(String.format(" %s / %s", page + 1, pageCount));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The update item always switches to the web path, even when a local PDF is showing.
            case R.id.activity_main_update_menu_item: {
                refresh();
                break;
            }
            case android.R.id.home: {
                // finish() makes isFinishing() true, so the following onDestroy goes through the
                // ad branches.
                finish();
                refresh();
                break;

            }

        }
        return super.onOptionsItemSelected(item);
    }


    //-----------------------web view-----------

    private class MyWebViewClient extends WebViewClient {
        /**
         * The link is loaded in this same WebView, and returning true stops the system from
         * handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }

        public void onPageFinished(WebView view, final String url) {

            // The bar is hidden when a page finishes and shown again in onPageStarted, so it
            // covers each navigation, redirects included.
            progressBar_web.setVisibility(View.GONE);

            progressBar_web.setProgress(100);

            super.onPageFinished(view, url);

        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            progressBar_web.setVisibility(View.VISIBLE);

            progressBar_web.setProgress(0);

            super.onPageStarted(view, url, favicon);

        }

    }


    /**
     * Forces the web path whatever the local file state is, so it needs onCreate to have bound the
     * views and set url.
     */
    public void refresh() {
        pdfview.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        progressBar_web.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * Builds a cancelable dialog with no title from the custdilog_123 layout and shows it with its
     * button visible.
     */
    public void showDialog(AppCompatActivity context, final String value) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.custdilog_123);
        final ImageView custdilog_123_imgview = dialog.findViewById(R.id.custum_dilog123_imgview);
        Button custdilog_123_button = dialog.findViewById(R.id.custdilog_123_button);
        custdilog_123_button.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the register call in onResume, so the receiver is
        // registered exactly once while the activity is in the foreground.
        unregisterReceiver(broadcastReceiver);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast contents are not read; the real state is read again through
            // getConnectivityStatus.
            setSnackbarMessage(context, false);
        }
    };

    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }

    /**
     * Returns 1 when there is an active network that is connected or is of Wi-Fi or mobile type,
     * and 0 when there is no active network or it is of another type and not connected.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected())
                return 1;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return 1;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return 1;
        }
        return 0;
    }

    /**
     * Shows an alert and a Snackbar when there is no internet connection,
     * and dismisses the Snackbar once the connection is back.
     */
    private void setSnackbarMessage(Context context, boolean isConnected) {

        // Each disconnected broadcast builds a new Snackbar, which replaces the one shown. The alert
        // dialog opens only when no such Snackbar is showing yet.
        int connectivityStatus = getConnectivityStatus(context);
        // The alert is checked before snackbar is replaced, so it appears only when no offline
        // Snackbar was already visible.
        if (connectivityStatus == 0) {
            if (snackbar == null || !snackbar.isShown()) showAlertDialog();
            snackbar = Snackbar.make(relativeLayout, "No Internet connection\nPlease connect to Internet\n", Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            // The red background and white text set the offline Snackbar apart from normal ones.
            snackbarView.setBackgroundColor(Color.parseColor("#ff1a1a"));
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            try {
                // When no Snackbar has ever been made, snackbar is still null, and the catch
                // absorbs the resulting exception.
                if (snackbar.isShown()) snackbar.dismiss();
            } catch (Exception e) {
                Log.d("error1234", e.toString());
            }
        }
    }

    //------------------end netchecker -----------------

    //--------------pdfview-----------
    class RetrivePDFStream extends AsyncTask<String, Void, byte[]> {
        @Override
        protected byte[] doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // A stream is opened only for HTTP 200; any other status leaves inputStream null.
                if (urlConnection.getResponseCode() == 200) //  successful connection
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());


            } catch (IOException e) {
                // A malformed URL or a failure to connect ends the task with null bytes.
                return null;
            }

            try {
                return IOUtils.toByteArray(inputStream);

            } catch (final IOException e) {
                // This method runs on a background thread, so the toast is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "gds" + e, Toast.LENGTH_LONG).show();
                    }
                });
                return null;
            }


        }

        @Override
        protected void onPostExecute(byte[] pdfBytes) {

            pdfview.fromBytes(pdfBytes)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            // The loading bar is hidden only after the PDF view reports that the
                            // document has loaded.
                            ProgressBar bar = findViewById(R.id.progressBar);
                            bar.setVisibility(View.GONE);

                        }
                    })
                    .load();

        }
    }

    /**
     * The reward callbacks from here down have empty bodies.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Rate-limits the Firestore read: 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. On first
     * run last_save is 0, so elapsed equals the current time and the read happens.
     */
    public void runOnceAWeek() {
        final SharedPreferences preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        long timeInMillis = preferances.getLong("last_save", 0L);
        long datenow = System.currentTimeMillis();
        long elapsed = datenow - timeInMillis;
        Log.d("onceinaday ", "false" + elapsed + "_" + timeInMillis);

        // refresh the ad settings from Firestore at most once a week
        if (elapsed >= 604800000) {
            noteRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    if (documentSnapshot.exists()) {
                        // Fields missing from the document come back as null and are stored as
                        // such.
                        Interstitial1 = (String) documentSnapshot.get("Interstitial1");
                        Interstitial2 = (String) documentSnapshot.get("Interstitial2");
                        Interstitial3 = (String) documentSnapshot.get("Interstitial13");
                        Rewarded1 = (String) documentSnapshot.get("Rewarded1");
                        Rewarded2 = (String) documentSnapshot.get("Rewarded2");
                        appid = (String) documentSnapshot.get("appid");
                        // This cast expects Firestore to hold "addisplay" as a whole number, which
                        // comes back as a Long. Without the field the mode read in onCreate stays.
                        if (documentSnapshot.get("addisplay") != null)
                            displayads = (Long) documentSnapshot.get("addisplay");

                        SharedPreferences.Editor editor = preferances.edit();
                        editor.putString("Interstitial1", Interstitial1);
                        editor.putString("Interstitial2", Interstitial2);
                        editor.putString("Interstitial3", Interstitial3);
                        editor.putString("Rewarded1", Rewarded1);
                        editor.putString("Rewarded2", Rewarded2);
                        editor.putString("appid", appid);
                        editor.putLong("addisplay", displayads);
                        // datenow was captured before the request, so the stored time marks when
                        // the check started rather than when the reply came.
                        editor.putLong("last_save", datenow);
                        // last_save is written only after a successful read of an existing
                        // document, so a missing document or a failure leads to another attempt
                        // the next time the activity is created.
                        editor.apply();

                    }
                }

            }).addOnFailureListener(new OnFailureListener() {
                // Failures are ignored, which leaves the stored settings and last_save unchanged.
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });

            Log.d("onceinaday ", "true" + elapsed + "_" + timeInMillis);
        }

    }

    /**
     * Both buttons only dismiss the dialog; neither one retries the connection.
     */
    private void showAlertDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);

        // For setting title
        alertDialog.setTitle("No Internet");

        // For setting message
        alertDialog.setMessage("Please connect to Internet");

        // For positive button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        // For negative button
        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Alert dialog creation
        AlertDialog dialog = alertDialog.create();

        // Show the alert dialog
        dialog.show();
    }


}
