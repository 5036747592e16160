/*
 * Displays a PDF fetched over HTTP from the URL in the EXTRA_MESSAGE extra. onCreate starts
 * RetrivePDFStream, which opens the connection off the main thread and returns a buffered stream.
 * onPostExecute then, on the UI thread, either reports a failure or lets the PDFView read the
 * stream, hiding the progress bar when loading ends.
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

public class pdfviewer2 extends AppCompatActivity {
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
     * AsyncTask runs doInBackground on a worker thread so the network call does not block the UI,
     * then passes its result to onPostExecute on the main thread.
     */
    class RetrivePDFStream extends AsyncTask<String,Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... url){
            try {
                // A malformed URL raises MalformedURLException, which is an IOException, so it
                // also ends in null.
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
            // PDFView reads the open stream itself, and load starts the rendering that later calls
            // loadComplete.
            pdfview.fromStream(inputStream).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    // Runs only after rendering succeeds, so a PDF that fails to render keeps the
                    // spinner visible.
                    ProgressBar progressBar=findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.GONE);
                }
            }).load();


        }
    }
}
