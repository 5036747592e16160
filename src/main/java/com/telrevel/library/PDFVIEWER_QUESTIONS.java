/*
 * Shows a question paper. If a file named by the intent's FILE_NAME extra exists in a fixed folder
 * on external storage, PDFView renders it; otherwise the intent's URL is opened in a WebView, and
 * the menu's update item reloads that URL. Ad settings (AdMob unit ids, app id and the displayads
 * mode) are cached in SharedPreferences and refreshed from a Firestore document by runOnceAWeek.
 * onCreate loads one AdMob and one Facebook interstitial, and onDestroy, when the activity is
 * finishing, uses displayads to pick which one to show. While the activity is resumed, a
 * connectivity receiver shows a red snackbar and an alert dialog whenever no network is active.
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
import android.net.wifi.WifiManager;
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
import androidx.viewpager.widget.ViewPager;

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
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class PDFVIEWER_QUESTIONS extends AppCompatActivity implements OnPageChangeListener, RewardedVideoAdListener {
    PDFView pdfview;
    String url ;
    String filename;
    /**
     * Zero-based index of the PDF page last reported to onPageChanged.
     */
    Integer pageNumber = 0;
    public String[] urls;
    public int currentPage1;

    WebView webView;
    ProgressBar progressBar_web;
    RelativeLayout relativeLayout;
    private Snackbar snackbar;
    private ViewPager mPager1;
    SharedPreferences preferances ;
    /**
     * Ad mode read by onDestroy. It is static, so the value set by the latest onCreate or
     * Firestore callback is shared by every instance of this activity.
     */
    static  Long  displayads;
    static  String Interstitial1;
    static  String Interstitial2;
    static  String Interstitial3;
    static  String Rewarded1;
    static  String Rewarded2;
    private InterstitialAd interstitialAd1FaceBook;
    /**
     * Preferences file holding the cached ad ids, "addisplay1", the "last_save" time used by
     * runOnceAWeek and the "loop" counter used by onDestroy.
     */
    private static final String PREFS_NAME = "com.pesce_mandya.firestore002.values2";
    static String appid;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Firestore document that runOnceAWeek reads the ad settings from.
     */
    private DocumentReference noteRef = db.document("notebook123/mainpage") ;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private String TAG = "TEST123";
    // Shows an interstitial on exit; "displayads" selects how Facebook and AdMob ads are rotated
    @Override
    protected void onDestroy() {
        // A recreation, such as on rotation, is not an exit and shows no ad.
        if (!isFinishing()) {
            super.onDestroy();
            return;
        }
        // The ad branch is picked from displayads, which onCreate reads from preferences with a
        // default of 20, so an unknown value falls through to the final else. The value is unboxed
        // here, so runOnceAWeek never sets it to null.
        if(displayads == 0) {
            Log.d("displayads", "zero"+displayads);
        }   else if(displayads == 2)
        {
            Log.d("displayads", "two"+displayads);
            // Mode 2 behaves like the default branch: the Facebook ad is shown if it has loaded,
            // and the AdMob ad otherwise.
            if (interstitialAd1FaceBook.isAdLoaded()) {
                interstitialAd1FaceBook.show();
            } else {
                mInterstitialAd.show();
            }
        }else if(displayads == 4)
        {Log.d("displayads", "four"+displayads);
            preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // "loop" counts exits since the last Facebook ad, starting at 1. With a loaded
            // Facebook ad, exits with m = 1, 2, 3 show AdMob and store 2, 3, 4, and the exit with
            // m = 4 shows Facebook and resets the count to 1. If the Facebook ad is not loaded at
            // m = 4, the count keeps rising to 5, so the next Facebook turn is at m = 8.
            int m = preferances.getInt("loop", 1);
            if (interstitialAd1FaceBook.isAdLoaded() && m%4 == 0) {
                interstitialAd1FaceBook.show();
                SharedPreferences.Editor edi = preferances.edit();
                edi.putInt("loop", 1);
                edi.apply();
            } else
            {mInterstitialAd.show();
                SharedPreferences.Editor edi = preferances.edit();
                edi.putInt("loop", m+1);
                edi.apply();
            }
        }
        else if(displayads == 5)
        {Log.d("displayads", "five"+displayads);
            preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // The same rotation as mode 4 with modulus 3, so a loaded Facebook ad is shown when m
            // = 3, 6 and so on. Modes 4, 5 and 6 share the one "loop" key, so switching modes
            // keeps the current count.
            int m = preferances.getInt("loop", 1);
            if (interstitialAd1FaceBook.isAdLoaded() && m%3 == 0) {
                interstitialAd1FaceBook.show();
                SharedPreferences.Editor edit = preferances.edit();
                edit.putInt("loop", 1);
                edit.apply();
            } else
            {mInterstitialAd.show();
                SharedPreferences.Editor edit = preferances.edit();
                edit.putInt("loop", m+1);
                edit.apply();
            }
        }else if(displayads == 6)
        {Log.d("displayads", "three"+displayads);
            preferances = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // The same rotation with modulus 2: with a loaded Facebook ad, AdMob and Facebook
            // alternate, since m = 1 shows AdMob and m = 2 shows Facebook and resets the count.
            int m = preferances.getInt("loop", 1);
            if (interstitialAd1FaceBook.isAdLoaded() && m%2 == 0) {
                interstitialAd1FaceBook.show();
                SharedPreferences.Editor edit = preferances.edit();
                edit.putInt("loop", 1);
                edit.apply();
            } else
            {mInterstitialAd.show();
                SharedPreferences.Editor edit = preferances.edit();
                edit.putInt("loop", m+1);
                edit.apply();
            }
        }else
        {Log.d("displayads", "one"+displayads);
            if (interstitialAd1FaceBook.isAdLoaded()) {
                interstitialAd1FaceBook.show();
            } else {
                mInterstitialAd.show();
            }
        }
        super.onDestroy();
    }

    Note note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent intent = getIntent();
        // Used when no local copy exists and again by refresh.
        this.url = intent.getStringExtra("URL") ;
        filename = intent.getStringExtra("FILE_NAME");
        webView =  findViewById(R.id.webview2_main2activity);
        relativeLayout = findViewById(R.id.activitymain2);
        progressBar_web = findViewById(R.id.progressBar_main2activity);
        // This runs before the preference reads below. Its Firestore listener runs later on the
        // main thread, after onCreate returns, so the values read here come from the previous
        // save. The callback then overwrites the static fields, so a fetched displayads affects
        // this instance's onDestroy, but the AdMob unit id set below does not change until the
        // activity is created again.
        runOnceAWeek();
        pdfview = findViewById(R.id.pdfview);
        final ProgressBar progressBar= findViewById(R.id.progressBar);
        String sdcard= Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.d("12345",sdcard);
        // A local copy is looked up by appending filename to a fixed folder under the external
        // storage root; whether it exists decides which viewer is used below.
        File myFile = new File(sdcard+"/Documents/gt/1/9/4/aaa/qw1/paper/2/5/10004/698/"+filename);
        preferances = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        // If nothing was ever saved, the mode is 20, which matches no explicit branch in onDestroy
        // and takes the final one.
        displayads = preferances.getLong("addisplay1",20) ;
        Interstitial1 = preferances.getString("Interstitial1", "YOUR_ADMOB_INTERSTITIAL_1_ID");
        Interstitial2 = preferances.getString("Interstitial2", "YOUR_ADMOB_INTERSTITIAL_2_ID");
        Interstitial3 = preferances.getString("Interstitial3", "YOUR_ADMOB_INTERSTITIAL_3_ID");
        Rewarded1 = preferances.getString("Rewarded1", "YOUR_ADMOB_REWARDED_1_ID");
        Rewarded2 = preferances.getString("Rewarded2", "YOUR_ADMOB_REWARDED_2_ID");
        appid = preferances.getString("appid", "YOUR_ADMOB_APP_ID");
        Log.d("error","Sucess");
        Log.d("Addids",Interstitial1+"_"+Interstitial2+Interstitial3+"_"+Rewarded1+"_"+ Rewarded2+"_"+appid+"_"+"displayAds  :"+ displayads);
        // Loading starts here so the ad has time to load before onDestroy calls show.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Interstitial1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        MobileAds.initialize(this, appid);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }});
        // The listener only logs events; onDestroy checks isAdLoaded before showing this ad.
        interstitialAd1FaceBook = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialAd1FaceBook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        interstitialAd1FaceBook.loadAd();
        try {
            if (myFile.exists()) {
                webView.setVisibility(View.GONE);
                progressBar_web.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Log.d("FILE_NAME",filename);
                Log.d("URLS",url);
                // onPageChange(this) sends page events to onPageChanged, which keeps the title in
                // step with scrolling.
                pdfview.fromFile(myFile).onPageChange(this).scrollHandle(new DefaultScrollHandle(this)).load();
            }   else
            {
                // The PDF view is hidden and the web view shown; MyWebViewClient then toggles the
                // web progress bar as pages start and finish.
                pdfview.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                progressBar_web.setVisibility(View.VISIBLE);
                MyWebViewClient myWebViewClient = new MyWebViewClient();
                webView.setWebViewClient(myWebViewClient);
                webView.getSettings().setDisplayZoomControls(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(url);
            }
        }
        catch(Exception e)
        {
            // An exception from either branch is shown as a toast, and the PDF progress bar is
            // made visible again.
            Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
            Log.d("12345",e.toString());
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so page 2 of a 10-page file shows the title " 3 / 10".
        setTitle(String.format(" %s / %s", page + 1, pageCount));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the update item triggers a reload; every item is still passed to the superclass.
        if (item.getItemId() == R.id.activity_main_update_menu_item) {
            refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always switches to the web view and loads the intent's URL, even when a local PDF is on
     * screen.
     */
    public void refresh()
    {
        pdfview.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        progressBar_web.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
    /**
     * Loading each clicked link into the same view and returning true keeps navigation inside this
     * activity; the progress bar is reset to 0 on start and hidden on finish.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar_web.setVisibility(View.GONE);
            progressBar_web.setProgress(100);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar_web.setVisibility(View.VISIBLE);
            progressBar_web.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }
    }
    /**
     * Downloads the bytes at strings[0] on a background thread and hands them to pdfview in
     * onPostExecute, which hides the PDF progress bar once the document reports it has loaded.
     */
    class RetrivePDFStream extends AsyncTask<String,Void,byte[]>{
        @Override
        protected byte[] doInBackground(String... strings) {
            BufferedInputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                // Only a 200 response opens the input stream; opening the connection with an
                // IOException returns null at once.
                if (urlConnection.getResponseCode() == 200)
                {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            }
            catch (IOException e)
            {
                return null;
            }
            try {
                return IOUtils.toByteArray(inputStream);
            }
            catch(final IOException e)
            {
                // This runs on the background thread, so the Toast is shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "gds"+ e, Toast.LENGTH_LONG).show();
                    }
                });
                return null;
            }
        }
        @Override
        protected void onPostExecute(byte[] bytes) {
            // Runs on the UI thread with the downloaded bytes, so it is safe to touch pdfview and
            // find the progress bar here.
            pdfview.fromBytes(bytes)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            ProgressBar progressBar= findViewById(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                        }
                    })

                    .load();
        }
    }

    /**
     * Builds a cancelable, title-less dialog from a custom layout, makes its button visible and
     * loads a fixed image into its ImageView with Picasso before showing it.
     */
    public void showDialog(AppCompatActivity activity, String msg){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custdilog_123);
        ImageView imageView = dialog.findViewById(R.id.custum_dilog123_imgview);
        Button button = dialog.findViewById(R.id.custdilog_123_button);
        button.setVisibility(View.VISIBLE);
        Picasso.get().load("https://images.pexels.com/photos/67636/rose-blue-flower-rose-blooms-67636.jpeg").into(imageView);
        dialog.show();
    }
    // Refreshes the ad settings from Firestore at most once every 7 days
    public void  runOnceAWeek(){
        SharedPreferences preferances = PDFVIEWER_QUESTIONS.this.getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        long _millisecondsLast=preferances.getLong("last_save",0);
        long current_mill = System.currentTimeMillis();
        // "last_save" defaults to 0, so on the first run elapsed equals the current time and a
        // fetch always happens.
        long elapsed = current_mill - _millisecondsLast;
        Log.d("onceinaday ", "false" + elapsed + "_" + _millisecondsLast);
        if(elapsed >= 604800000)
        {
            // The time is written before the fetch starts, so a failed fetch, whose listener does
            // nothing, also waits a full week before the next attempt.
            SharedPreferences.Editor editor = preferances.edit();
            editor.putLong("last_save", current_mill);
            editor.apply();
            noteRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    // Values are copied only when the document exists; otherwise the cached
                    // preferences stay as they are.
                    if (documentSnapshot.exists()) {
                        Interstitial1 = (String) documentSnapshot.get("Interstitial1");
                        Interstitial2 = (String) documentSnapshot.get("Interstitial2");
                        Interstitial3 = (String) documentSnapshot.get("Interstitial13");
                        Rewarded1=  (String) documentSnapshot.get("Rewarded1");
                        Rewarded2=  (String) documentSnapshot.get("Rewarded2");
                        appid=  (String) documentSnapshot.get("appid");
                        // If "addisplay1" is absent, displayads keeps the mode read from
                        // preferences, since onDestroy unboxes it.
                        if (documentSnapshot.get("addisplay1") != null)
                            displayads=  (Long) documentSnapshot.get("addisplay1");
                        SharedPreferences.Editor editor1 = preferances.edit();
                        editor1.putString("Interstitial1",Interstitial1);
                        editor1.putString("Interstitial2",Interstitial2);
                        editor1.putString("Interstitial3",Interstitial3);
                        editor1.putString("Rewarded1",Rewarded1);
                        editor1.putString("Rewarded2",Rewarded2);
                        editor1.putString("appid",appid);
                        editor1.putLong("addisplay1",displayads);
                        // Rewrites "last_save" with the same time already saved before the fetch.
                        editor1.putLong("last_save", current_mill);
                        editor1.apply();
                    }
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
            Log.d("onceinaday ", "true" + elapsed + "_" + _millisecondsLast);
        }
    }
    /**
     * The rewarded-video callbacks below are empty, so these events change nothing in this
     * activity.
     */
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
    public void onRewardedVideoAdClosed() {
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }
    @Override
    public void onRewardedVideoCompleted() {
    }
    /**
     * Each connectivity or Wi-Fi state broadcast re-checks the network and shows or hides the
     * offline snackbar.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            PDFVIEWER_QUESTIONS.this.setSnackbarMessage(context,false);
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps exactly one registration while the
        // activity is in the foreground.
        registerInternetCheckReceiver();
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Returns 1 when an active network exists and is either connected or of Wi-Fi or mobile type,
     * and 0 when there is no active network.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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
    private void  setSnackbarMessage(Context context,boolean showing){
        int status = PDFVIEWER_QUESTIONS.getConnectivityStatus(context);
        if (status == 0) {
            // Each disconnect broadcast makes a new snackbar, which replaces the one shown; the
            // dialog opens only while no snackbar is showing, so repeated broadcasts stack none.
            if (snackbar == null || !snackbar.isShown()) showAlertDialog();
            // An indefinite snackbar stays until a later broadcast with a network dismisses it.
            snackbar = Snackbar.make(relativeLayout,"No Internet connection\nPlease connect to Internet\n", Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.WHITE);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            View view = snackbar.getView();
            view.setBackgroundColor(Color.parseColor("#ff1a1a"));
            textView.setTextColor(Color.WHITE);
            snackbar.show();

        } else {
            // Before the first disconnect, snackbar is still null; the exception this raises is
            // caught and logged, so a connected broadcast does nothing then.
            try
            {
                if(snackbar.isShown())
                {
                    snackbar.dismiss();
                }
            } catch (Exception e)
            {
                Log.d("error1234",e.toString());
            }
        }
    }
    /**
     * Shows a cancelable "No Internet" dialog whose two buttons both just dismiss it.
     */
    private void showAlertDialog()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        alertDialog.setTitle("No Internet");
        alertDialog.setMessage("Please connect to Internet");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
