/*
 * Shows an HTML string, passed as the "HTML" extra, in a single TextView and makes its links
 * tappable.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class empty extends AppCompatActivity {
TextView textView;
String html;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        textView = findViewById(R.id.textView12_emptyActivity);
        Intent intent  = getIntent();
       html = intent.getStringExtra("HTML");
        // Html.fromHtml turns the markup into styled text. Without the LinkMovementMethod on the
        // next line, link spans would display but not respond to taps.
        textView.setText(Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
