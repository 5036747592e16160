/*
 * Displays the activity_main232 layout; onCreate sets it as content and does nothing else.
 */
package com.telrevel.library;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Main232Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main232);
    }
}
