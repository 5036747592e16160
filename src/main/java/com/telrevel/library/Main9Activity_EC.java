/*
 * Shows semesters III to VIII as a two-column grid in the navigation drawer layout, and opens
 * Main3Activity with a PATH extra chosen by the tapped tile. onCreate inflates the layout into the
 * drawer, fills a Branch list, attaches RecycleViewAdapterSemister and sets a listener that
 * switches on the adapter position. The position-to-path table in that listener is the only place
 * that decides which data the next screen loads, so any change to the tile order must be made
 * there too.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Main9Activity_EC extends navigation_activity {

    RecyclerView recyclerView;
    List<Branch> branchList;
    Context context;
    int allow3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent and inserted at index 0 of the drawer container inherited from
        // navigation_activity.
        View contentview = layoutInflater.inflate(R.layout.activity_notes_branchs,null,false);
        drawer.addView(contentview,0);

        // The view and list below are held in locals of the same names as the class fields rather
        // than in the fields.
        RecyclerView recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        // Two spans place the six tiles in three rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        List<Branch> branchList = new ArrayList<>();
        // The order added here sets the positions 0 to 5 that the switch below reads.
        branchList.add(new Branch("III  Semister", R.drawable.logonumber3));
        branchList.add(new Branch("IV  Semister", R.drawable.logonumber4));
        branchList.add(new Branch("V  Semister", R.drawable.logonumber5));
        branchList.add(new Branch("VI  Semister", R.drawable.logonumber6));
        branchList.add(new Branch("VII  Semister", R.drawable.logonumber7));
        branchList.add(new Branch("VIII  Semister", R.drawable.logonumber8));

        RecycleViewAdapterSemister adapter = new RecycleViewAdapterSemister(branchList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener (new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The path comes straight from this table, not from the tile label. For example,
                // position 0 (tile III) sends SUBJECT/EC/3, position 2 (tile V) sends
                // SUBJECT/EC/5, and position 5 (tile VIII) sends SUBJECT/EC/8. Positions outside 0
                // to 5 do nothing.
                switch (position){
                    case 0:

                        // Built with the application context and started from this activity,
                        // carrying only the PATH extra.
                        Intent intent13 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent13.putExtra("PATH","SUBJECT/EC/3");
                        startActivity(intent13);
                        break;
                    case 1:
                        Intent intent14 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent14.putExtra("PATH","SUBJECT/EC/4");
                        startActivity(intent14);
                        break;

                    case 2:
                        Intent intent15 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent15.putExtra("PATH","SUBJECT/EC/5");
                        startActivity(intent15);
                        break;

                    case 3:
                        Intent intent16 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent16.putExtra("PATH","SUBJECT/EC/6");
                        startActivity(intent16);
                        break;
                    case 4:
                        Intent intent17 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent17.putExtra("PATH","SUBJECT/EC/7");
                        startActivity(intent17);
                        break;
                    case 5:
                        Intent intent18 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent18.putExtra("PATH","SUBJECT/EC/8");
                        startActivity(intent18);
                        break;

                }
            }
        });
    }
}
