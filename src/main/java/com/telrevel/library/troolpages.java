/*
 * Activity that only shows the activity_troolpages layout and adds no behaviour of its own.
 */
package com.telrevel.library;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class troolpages extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troolpages);


    }
}
