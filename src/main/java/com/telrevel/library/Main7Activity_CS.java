/*
 * Shows semesters III to VIII as a two-column grid of tiles inside the navigation drawer layout,
 * and opens the shared subject screen for whichever tile is tapped. onCreate inflates the content,
 * fills a Branch list in display order, hands it to RecycleViewAdapterSemister, and registers a
 * click listener that turns the tapped position into a PATH extra for Main3Activity. The list
 * order and the switch cases must stay aligned, because the adapter position is the only link
 * between a tile and its path.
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

public class Main7Activity_CS extends navigation_activity {

    RecyclerView recyclerView;
    List<Branch> branchList;
    Context context;
    int allow3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and added at index 0, so it comes first among the children of
        // the drawer container from navigation_activity.
        View contentview = layoutInflater.inflate(R.layout.activity_notes_branchs,null,false);
        drawer.addView(contentview,0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        // Two spans lay the six tiles out as three rows of two: position 0 is top-left, position 1
        // is top-right, and so on down.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        branchList = new ArrayList<>();
        // Insertion order fixes each tile's adapter position, from III at 0 to VIII at 5, and the
        // switch below depends on that order.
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
                // Each case sends a path ending in the semester number, so position 0 gives
                // SUBJECT/CS/3 and position 5 gives SUBJECT/CS/8. Any other position matches no
                // case, and nothing opens.
                switch (position){
                    case 0:



                        // The Intent is built with the application context, but startActivity is
                        // called on this activity, so the new screen goes onto this task's back
                        // stack.
                        Intent intent1 = new Intent(getApplicationContext(),Main3Activity.class);
                  intent1.putExtra("PATH","SUBJECT/CS/3");
                        startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent2.putExtra("PATH","SUBJECT/CS/4");
                        startActivity(intent2);
                        break;

                    case 2:
                        Intent intent3 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent3.putExtra("PATH","SUBJECT/CS/5");
                        startActivity(intent3);
                        break;

                    case 3:
                        Intent intent4 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent4.putExtra("PATH","SUBJECT/CS/6");
                        startActivity(intent4);
                        break;
                    case 4:
                        Intent intent5 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent5.putExtra("PATH","SUBJECT/CS/7");
                        startActivity(intent5);
                        break;
                    case 5:
                        Intent intent6 = new Intent(getApplicationContext(),Main3Activity.class);
                        intent6.putExtra("PATH","SUBJECT/CS/8");
                        startActivity(intent6);
                        break;

                }
            }
        });
    }
}
