/*
 * Opens the URL from the "EXTRA_MESSAGE" intent extra in a WebView with JavaScript and zoom
 * controls enabled. MyWebViewClient keeps followed links inside the view and shows the progress
 * bar only while a page loads. The back key steps back through the WebView history before it
 * leaves the activity, and the menu's update item reloads the starting URL.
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

public class PESCE_WEB extends AppCompatActivity {
    WebView mwebView;
    ProgressBar progress;
    Context context;
    String url;
    String url1;
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veb_view);
        progress = findViewById(R.id.progressBar);
        context = getApplicationContext();
        mwebView=findViewById(R.id.webview2);
        progress.setVisibility(View.VISIBLE);
        mwebView.setWebViewClient(new MyWebViewClient());
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.getSettings().setDisplayZoomControls(true);
        mwebView.getSettings().setBuiltInZoomControls(true);
        Intent intent = getIntent();
        // Kept in a field so that refresh reloads this starting page, not whatever page is
        // currently shown.
        url = intent.getStringExtra("EXTRA_MESSAGE") ;
        Toast.makeText(getApplicationContext(),"Loading...Please Wait",Toast.LENGTH_LONG).show();
        mwebView.loadUrl(url);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; on the first page it falls through
        // and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mwebView.canGoBack()) {
            mwebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_note_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.activity_main_update_menu_item) {
            refresh();
        }
        return super.onOptionsItemSelected(item);
    }
    public void refresh()
    {
        // Installs a new client and reapplies the settings before loading, so a refresh leaves any
        // page the user navigated to.
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        mwebView.setWebViewClient(myWebViewClient);
        mwebView.getSettings().setDisplayZoomControls(true);
        mwebView.getSettings().setBuiltInZoomControls(true);
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.loadUrl(url);
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading into the same view keeps link navigation inside this
            // activity.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url1) {
            // Hiding the bar on finish pairs with onPageStarted, which shows it again for each new
            // page.
            progress.setVisibility(View.GONE);
            progress.setProgress(100);
            super.onPageFinished(view, url1);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }
    }

}
