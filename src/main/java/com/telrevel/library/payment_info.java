/*
 * Collects a donation amount and description and hands both, as trimmed strings, to the
 * razropaydonate screen. The only check is that the amount is not empty, and a failure on the way
 * is only logged.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

public class payment_info extends AppCompatActivity {
    TextInputEditText amount,description;
    String amount_string,description_string;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_info);

        amount=findViewById(R.id.amount_paymentinfo);
        description=findViewById(R.id.description_paymentinfo);
        submit=findViewById(R.id.loginbtn_loginactivity);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

    }

    /**
     * Any exception is logged under error1, and then no screen is started.
     */
    private  void register(){
        try {
            amount_string = amount.getText().toString().trim();
            description_string = description.getText().toString().trim();
            // Blank input, such as three spaces, trims to empty and stops here with a toast.
            if (!checkUsername(amount_string)) {
                return;
            }
            Log.d("payment123", "" + amount_string + "_" + description_string);
            Intent intent = new Intent(getApplicationContext(), razropaydonate.class);
            // The amount is passed as the raw entered text, not as a number.
            intent.putExtra("AMOUNT", amount_string);
            intent.putExtra("DESCRIPTION", description_string);
            startActivity(intent);
        }catch (Exception e){
            Log.d("error1",e.toString());
        }
    }

    //checks an amount was entered
    private boolean checkUsername(String username) {
        // Only emptiness is tested, so any non-blank text, numeric or not, returns true.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getApplicationContext(),"Enter valid Amount",Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
