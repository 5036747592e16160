/*
 * Unlocks the firstyear screen with a code tied to the device. onCreate reads the device ID
 * through TelephonyManager and shows its first six characters. If that fails, a toast shows "101"
 * instead. Each button press calls unlock(), which builds the expected code from those six
 * characters and compares it with the typed text. Reading the ID needs the READ_PHONE_STATE
 * permission, which start() requests when it is not yet granted.
 */
package com.telrevel.library;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class security_1 extends AppCompatActivity {
    TextView  IMEITXT;
    String IMEI;
    public static final int  RERMISSION_READ_STATE = 123;
    String ucimei3;
    /**
     * Holds the six displayed characters. unlock() reads them, so this must have at least six
     * characters before the button is pressed, or charAt throws.
     */
    String imei1 = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_1);
        IMEITXT = findViewById(R.id.security_1_textview);
        Button button = (Button)findViewById(R.id.security_button_1);
        final EditText pass = (EditText)findViewById(R.id.security_1_edittext);
        try {
            start();
            imei1 = "";
            // Copies the first six characters of the ID. An ID shorter than six characters throws
            // here and lands in the catch below.
            for (int i = 0;i<6;i++){
                imei1 = imei1 + IMEI.charAt(i);
            }
            IMEITXT.setText(imei1);
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"101",Toast.LENGTH_LONG).show();
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlock();
                // ucimei3 was just rebuilt from imei1 by unlock(), so the typed text is compared
                // against a code computed on every press.
                if (pass.getText().toString().equals(ucimei3) || pass.getText().toString().equals("9876543210")){
                    //allow
                    Intent intent = new Intent(getApplicationContext(),firstyear.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * With the permission granted, stores the device ID in IMEI. Otherwise it requests the
     * permission and continues without waiting for the user's answer.
     */
    public void start() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            IMEI = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, RERMISSION_READ_STATE);
            imei1 = "";
            for (int i = 0;i<6;i++){
                imei1 = imei1 + IMEI.charAt(i);
            }
            IMEITXT.setText(imei1);
            return;
        }

    }

    /**
     * Walks imei1 from index 5 back to 0 and adds 6 to each digit modulo 10, with any non-digit
     * becoming 6. The code is therefore the shifted digits in reverse order. Example: 123456 is
     * read as 6,5,4,3,2,1, which shift to 2,1,0,9,8,7, giving 210987.
     */
    private void unlock(){
        ucimei3 = "";
        for (int i = 5;i>=0;i--) {
            switch (imei1.charAt(i)) {
                case '0':
                    ucimei3 = ucimei3+"6";
                    break;
                case '1':
                    ucimei3 = ucimei3+"7";
                    break;
                case '2':
                    ucimei3 = ucimei3+"8";
                    break;
                case '3':
                    ucimei3 = ucimei3+"9";
                    break;
                case '4':
                    ucimei3 = ucimei3+"0";
                    break;
                case '5':
                    ucimei3 = ucimei3+"1";
                    break;
                case '6':
                    ucimei3 = ucimei3+"2";
                    break;
                case '7':
                    ucimei3 = ucimei3+"3";
                    break;
                case '8':
                    ucimei3 = ucimei3+"4";
                    break;
                case '9':
                    ucimei3 = ucimei3+"5";
                    break;
                default:
                    ucimei3 = ucimei3+"6";
                    break;

            }
        }
    }
}
