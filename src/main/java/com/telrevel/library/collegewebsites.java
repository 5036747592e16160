/*
 * Lists three site names and, on a tap, opens PESCE_WEB, passing the address at the same position
 * as the "EXTRA_MESSAGE" extra. It reuses the faculty list layout.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class collegewebsites extends AppCompatActivity {

    ListView lv;
    /**
     * urls and items1 are parallel arrays: the address at index i belongs to the name at index i,
     * so both arrays must keep the same length and order.
     */
    String[] urls = {
            "http://www.pescemandya.org",
            "https://www.ieeepesce.com/index.html#",
            "https://glug-pesce.github.io/"
    };
    String items1[] = {
            "PESCE Mandya",
            "IEEE PESCE",
            "GLUG PESCE",

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        lv = findViewById(R.id.faculty_listview);
        ArrayAdapter<String> aa = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, items1);
        lv.setAdapter(aa);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), PESCE_WEB.class);
                // position is the row in items1, so tapping "IEEE PESCE" (row 1) sends urls[1].
                intent.putExtra("EXTRA_MESSAGE",urls[position]);
                startActivity(intent);

            }
        });
    }
}
