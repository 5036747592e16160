/*
 * A web browser screen that loads the address passed as the "EXTRA_MESSAGE" extra into a WebView
 * and keeps link navigation inside that view. It shows the progress bar when a page starts and
 * hides it when the page finishes. The back key walks the WebView's history before leaving the
 * activity. The menu's update item loads a second address, passed as "EXTRA_MESSAGE1", rather than
 * the first.
 */
package com.telrevel.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WEBVIEW extends AppCompatActivity {

    WebView mwebView;
    Context context;
    ProgressBar progress;
    String url;
    String url1;

    private static final int REQUEST_CODE = 101;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veb_view);
        progress = findViewById(R.id.progressBar);
        context = getApplicationContext();
        mwebView = findViewById(R.id.webview2);
        progress.setVisibility(View.VISIBLE);
        // The custom client is set before loadUrl so the first page already gets the progress
        // callbacks.
        mwebView.setWebViewClient(new MyWebViewClient());
        mwebView.getSettings().setDisplayZoomControls(true);
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.getSettings().setBuiltInZoomControls(true);
        Intent intent = getIntent();
         // Both extras are read once here: url is loaded straight away and url1 is kept for
         // refresh.
         url = intent.getStringExtra("EXTRA_MESSAGE");
        url1 = intent.getStringExtra("EXTRA_MESSAGE1");
        Toast.makeText(getApplicationContext(),"Loading...Please Wait",Toast.LENGTH_LONG).show();
        mwebView.loadUrl(url);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress.setVisibility(View.GONE);
            progress.setProgress(100);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here only when the WebView has history; otherwise the default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mwebView.canGoBack()) {
            mwebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After refreshing, the selection still falls through to super, so the value returned
        // comes from the default handler.
        if (item.getItemId() == R.id.activity_main_update_menu_item) {
         refresh();
        }

        return super.onOptionsItemSelected(item);
    }
    public void refresh(){
        // This loads url1, the "EXTRA_MESSAGE1" address, not the page first opened, so the two
        // extras can send the user to different pages.
        mwebView.loadUrl(url1);
    }


}
