/*
 * Activity that only inflates activity_information; it reads no extras and wires no views.
 */
package com.telrevel.library;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Information extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
    }
}
