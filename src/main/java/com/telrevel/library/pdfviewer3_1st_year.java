/*
 * Displays a PDF downloaded from the URL passed in the EXTRA_MESSAGE extra. RetrivePDFStream opens
 * the HTTP connection in the background and hands a buffered stream to onPostExecute. On the UI
 * thread, onPostExecute shows a toast if the stream is null, or otherwise feeds it to the PDFView,
 * whose completion callback hides the progress bar.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class pdfviewer3_1st_year  extends AppCompatActivity {
    PDFView pdfview;

    Note note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        pdfview=findViewById(R.id.pdfview);
        ProgressBar progressBar=findViewById(R.id.progressBar);

        Intent intent=getIntent();
        String url = intent.getStringExtra("EXTRA_MESSAGE");
        Log.d("Extra",url);
        new RetrivePDFStream().execute(url);
    }

    /**
     * doInBackground runs on a worker thread, and its return value reaches onPostExecute on the
     * main thread, where views may be touched.
     */
    class RetrivePDFStream extends AsyncTask<String,Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... url){
            try {
                // A badly formed URL throws MalformedURLException, a subclass of IOException, so
                // the catch below returns null for it too.
                URL uri = new URL(url[0]);
                HttpURLConnection urlConnection=(HttpURLConnection)uri.openConnection();
                return new BufferedInputStream(urlConnection.getInputStream());
            }catch (IOException e){
                // Returns null on failure, and onPostExecute then reports it.
                return null;
            }

        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            if (inputStream == null) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Unable to load the PDF", Toast.LENGTH_LONG).show();
                return;
            }
            // The PDFView consumes the stream directly, and load begins rendering, which then
            // calls loadComplete on success.
            pdfview.fromStream(inputStream).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    // The progress bar is hidden only when loading completes, so it stays visible
                    // when a PDF fails to render.
                    ProgressBar progressBar=findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.GONE);
                }
            }).load();


        }
    }
}
