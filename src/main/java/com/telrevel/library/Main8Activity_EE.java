/*
 * Shows semesters III to VIII as a two-column grid in the navigation drawer layout, and opens
 * Main3Activity with a semester-specific PATH when a tile is tapped. onCreate inflates the shared
 * branch layout into the drawer, builds the Branch list, attaches RecycleViewAdapterSemister and
 * registers the click listener. The listener uses only the adapter position, so the order of the
 * list and the order of the cases have to match.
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

public class Main8Activity_EE extends navigation_activity {

    RecyclerView recyclerView;
    List<Branch> branchList;
    Context context;
    int allow3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflated detached and then placed at index 0 of the drawer from navigation_activity,
        // ahead of that container's other children.
        View contentview = layoutInflater.inflate(R.layout.activity_notes_branchs,null,false);
        drawer.addView(contentview,0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        // A grid of two columns gives three rows for the six semesters, filled left to right.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        branchList = new ArrayList<>();
        // Positions come from insertion order: III is 0, IV is 1, through VIII at 5.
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
                // The PATH value here is a compact code, not a slash-separated path: position 0
                // sends EE03 and position 5 sends EE08, so the two digits are the semester number
                // with a leading zero. A position outside 0 to 5 matches no case, and no screen
                // opens.
                switch (position){
                    case 0:

                        // Each case makes a new Intent to the same target, and only the PATH extra
                        // differs between cases.
                        Intent intent7 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent7.putExtra("PATH","EE03");
                        startActivity(intent7);
                        break;
                    case 1:
                        Intent intent8 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent8.putExtra("PATH","EE04");
                        startActivity(intent8);
                        break;

                    case 2:
                        Intent intent9 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent9.putExtra("PATH","EE05");
                        startActivity(intent9);
                        break;

                    case 3:
                        Intent intent10 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent10.putExtra("PATH","EE06");
                        startActivity(intent10);
                        break;
                    case 4:
                        Intent intent11 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent11.putExtra("PATH","EE07");
                        startActivity(intent11);
                        break;
                    case 5:
                        Intent intent12 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent12.putExtra("PATH","EE08");
                        startActivity(intent12);
                        break;

                }
            }
        });
    }
}
