/*
 * Lists the college's eleven departments and opens the chosen department's faculty page in
 * PESCE_WEB, passing the page address as the "EXTRA_MESSAGE" extra. The names shown and the
 * addresses sent come from two arrays matched by index.
 */
package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class faculty extends AppCompatActivity {

    ListView lv;
    /**
     * Entry i here is the page for the department named at items1[i]. Adding, removing or
     * reordering a department means editing both arrays together; otherwise a tap opens the wrong
     * page or indexes past the end.
     */
    String[] urls = {
            "http://www.pescemandya.org/dep_of_mathematics_faculty.php",
            "http://www.pescemandya.org/dep_of_physics_faculty.php",
            "http://www.pescemandya.org/dep_of_chemistry_faculty.php",
            "http://www.pescemandya.org/dep_of_automobile_faculty.php",
            "http://www.pescemandya.org/dep_of_civil_faculty.php",
            "http://www.pescemandya.org/dep_of_cse_faculty.php",
            "http://www.pescemandya.org/dep_of_eee_faculty.php",
            "http://www.pescemandya.org/dep_of_ece_faculty.php",
            "http://www.pescemandya.org/dep_of_is_faculty.php",
            "http://www.pescemandya.org/dep_of_industrial.php",
            "http://www.pescemandya.org/dep_of_mechanical_faculty.php"
    };
    String items1[] = {
            "DEPARTMENT OF MATHEMATICS",
            "DEPARTMENT OF PHYSICS",
            "DEPARTMENT OF CHEMISTRY",
            "DEPARTMENT OF AUTOMOBILE ENGINEERING",
            "DEPARTMENT OF CIVIL ENGINEERING",
            "DEPARTMENT OF COMPUTER SCIENCE ENGINEERING",
            "DEPARTMENT OF ELECTRICAL ENGINEERING",
            "DEPARTMENT OF ELECTRONICS AND COMMUNICATION ENGINEERING",
            "DEPARTMENT OF INFORMATION SCIENCE ENGINEERING",
            "DEPARTMENT OF INDUSTRIAL & PRODUCTION ENGINEERING",
            "DEPARTMENT OF MECHANICAL ENGINEERING",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        lv = findViewById(R.id.faculty_listview);
        // ArrayAdapter shows items1 in array order, so each list row number equals its array
        // index.
        ArrayAdapter<String> aa = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, items1);
        lv.setAdapter(aa);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), PESCE_WEB.class);
                // Example: the sixth row, index 5, is computer science engineering, and urls[5] is
                // that department's faculty page.
                intent.putExtra("EXTRA_MESSAGE",urls[position]);
                startActivity(intent);

            }
        });
    }
}
