/*
 * Gates access to the firstyear screen behind a one-time payment. On creation it forwards to
 * firstyear when the launching intent carries allow3 equal to 1 or the stored PAYMENT flag is 1.
 * It also forwards when the Firestore document Notebook/MainPage has allow1 set to true. Otherwise
 * the button starts a Razorpay checkout, and its outcome arrives through onPaymentSuccess or
 * onPaymentError. A successful payment stores PAYMENT as 1, so later launches skip checkout.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

public class razropay extends AppCompatActivity implements PaymentResultListener  {
    Button submit;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private DocumentReference noteRef = db.document("Notebook/MainPage");
    /**
     * Name of the private SharedPreferences file that holds the PAYMENT flag, under the key PAY.
     */
    public static final String PREFS_GAME = "com.pesce_mandya.firestore002.user";
    public static final String PAY = "PAYMENT";
    int allow3;
    int allow1 = 0;
    int amount_int;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razropay);

        // These checks only start firstyear. None of them returns or finishes, so onCreate carries
        // on and this screen stays on the back stack.
        allow3 = getIntent().getIntExtra("allow3",0);
        if (allow3 == 1){
            Intent intent = new Intent(getApplicationContext(),firstyear.class);
            startActivity(intent);
        }

        final SharedPreferences settings = getSharedPreferences(PREFS_GAME, Context.MODE_PRIVATE);
        int sc = settings.getInt(PAY, 0);
        if (sc == 1){
            Intent intent = new Intent(getApplicationContext(),firstyear.class);
            startActivity(intent);
        }

        Checkout.preload(getApplicationContext());
        // Asynchronous read whose result arrives after onCreate returns. The cast unboxes the
        // field, so allow1 must exist as a boolean; a missing field gives null, and unboxing null
        // throws.
        noteRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if((Boolean) documentSnapshot.get("allow1")){
                    allow1 = 1;
                    if (allow1 == 1 || sc == 1) {
                        Intent intent = new Intent(getApplicationContext(), firstyear.class);
                        startActivity(intent);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On a failed read allow1 stays 0 and the user remains on the payment screen.
                allow1 = 0;
            }
        });

        submit = (Button)findViewById(R.id.make_payment);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makepayment();
            }
        });

    }

    private void makepayment(){

        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "PESCE Notes");
            options.put("description", "Order #123456");
            options.put("order_id", "");
            options.put("currency", "INR");
            // Razorpay takes the amount in the smallest currency unit, so "100" with INR is one
            // rupee.
            options.put("amount", "100");
            // open() shows the checkout UI. The result comes back later through the listener
            // callbacks, not through this method.
            co.open(this, options);
        } catch (Exception e) {
            Log.e("payment", "Error in starting Razorpay Checkout", e);
        }

    }

    @Override
    public void onPaymentSuccess(String s) {
        Log.e("payment", "Sucess        "+s);
        final SharedPreferences settings = getSharedPreferences(PREFS_GAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // apply() writes to disk asynchronously but updates the in-memory value at once. A new
        // instance of this screen reading PAYMENT therefore sees 1.
        editor.putInt(PAY,1);
        editor.apply();
        Toast.makeText(getApplicationContext(),"Payment Sucess...",Toast.LENGTH_LONG).show();
        Intent intent = new Intent(getApplicationContext(),firstyear.class);
        startActivity(intent);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // The stored flag is left as it was, so the user can press the button again to retry.
        Log.e("payment", "Failed    "+s);
        Toast.makeText(getApplicationContext(),"Payment Failed...Please Try Again",Toast.LENGTH_LONG).show();
    }
}
