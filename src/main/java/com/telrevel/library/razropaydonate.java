/*
 * Starts a Razorpay checkout as soon as the screen opens, for a rupee amount and a description
 * passed in the launching intent. The result is reported only as a toast and a log line; nothing
 * is stored and no other screen is opened.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

public class razropaydonate extends AppCompatActivity implements PaymentResultListener {
    Button submit;
    String amount_str;
    int amount_int;
    String description = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.razropay_donate);

        Intent intent = getIntent();
        // AMOUNT must be a whole number of rupees given as a string. A missing or non-numeric
        // value makes parseInt throw before the try block below is reached.
        amount_str = intent.getStringExtra("AMOUNT");
        description = intent.getStringExtra("DESCRIPTION");

        Checkout.preload(getApplicationContext());
        makepayment(amount_str, description);

    }

    private void makepayment(String payment, String desc) {
        amount_int = Integer.parseInt(payment);
        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Payment Info");
            // The passed description is appended on a new line after the fixed order text.
            options.put("description", "Order #122312334563123\n"+desc);
            options.put("order_id", "");
            options.put("currency", "INR");
            // Converts rupees to the smallest currency unit that Razorpay expects: an AMOUNT of
            // "50" becomes 5000.
            options.put("amount", (amount_int*100));

            co.open(this, options);
        } catch (Exception e) {
            Log.e("payment", "Error in starting Razorpa  y Checkout", e);
        }

    }

    @Override
    public void onPaymentSuccess(String s) {
        Log.e("payment", "Sucess        " + s);
        Toast.makeText(getApplicationContext(), "Payment Sucess", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.e("payment", "Failed    " + s);
        Toast.makeText(getApplicationContext(), "Payment Failed Please Try again..", Toast.LENGTH_LONG).show();
    }
}
