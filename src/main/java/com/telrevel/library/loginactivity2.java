/*
 * A registration form with two text fields. On a button press it trims both inputs and requires
 * each to be non-empty, and only then saves them and opens page3. An empty field gets an inline
 * error instead of a save.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Stores a username and an e-mail in the local DatabaseHelper, then moves to page3.
 */
public class loginactivity2 extends AppCompatActivity {
    Context context;
    TextInputEditText userName, email;
    Button login;
/**
 * These hold the last trimmed inputs, and each press of the button overwrites them.
 */
String username = "", emailId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginactivity2);
        context = getApplicationContext();
        userName = findViewById(R.id.userName_loginActivity);
        email = findViewById(R.id.eMail_loginactivity);
        login = findViewById(R.id.loginbtn_loginactivity);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });

    }
    private void register() {
        try{

            username = userName.getText().toString().trim();
            // Only emptiness is checked, not the e-mail format.
            emailId = email.getText().toString().trim();
            // && short-circuits, so when the username is empty checkEmail never runs and the
            // e-mail field shows no error until a username is entered.
            if(checkUsername(username)&&checkEmail(emailId)){
                // A new DatabaseHelper is created on each successful press, so pressing twice with
                // the same inputs calls insertData twice.
                DatabaseHelper db = new DatabaseHelper(context);
                db.insertData(username,emailId);
                Toast.makeText(context, "Login Success...Welcome "+username, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), page3.class);
                startActivity(intent);
            }

        }catch (Exception e){
           Log.d("error1",e.toString());
        }

    }

    private boolean checkUsername(String username) {
        // Because the input was trimmed first, whitespace-only input such as "   " becomes "" and
        // counts as empty here.
        if (TextUtils.isEmpty(username)){
            userName.setError("Please enter a username");
            return false;
        }else
            return true;
    }
    private boolean checkEmail(String emailId) {
        if (TextUtils.isEmpty(emailId)){
            email.setError("Please Enter a Valid E-mail Id");
            return false;
        }else {
            return true;
        }
    }

}
