/*
 * Shows the donation screen and opens payment_info when its pay button is pressed, passing no data
 * along.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class donate extends AppCompatActivity {
Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        button = findViewById(R.id.donate_pay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),payment_info.class);
                startActivity(intent);
            }
        });
    }
}
