/*
 * Shows six semester tiles, III through VIII, in a two-column grid inside the layout provided by
 * navigation_activity, and opens Main3Activity for the tapped tile. onCreate builds the tile list
 * and passes it to RecycleViewAdapterSemister. It then registers a click listener: the adapter
 * reports a position, which the listener turns into a PATH extra such as IS03 before starting
 * Main3Activity.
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

public class Main10Activity_IS extends navigation_activity {

    List<Branch> branchList;
    RecyclerView recyclerView;
    Context context;
    int allow3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so nothing is attached yet; the next line adds it to the
        // inherited drawer at index 0, ahead of that container's existing children.
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
        drawer.addView(contentView, 0);
        recyclerView = findViewById(R.id.recycler_view_branchs);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change; this
        // list is never changed after setup.
        recyclerView.setHasFixedSize(true);
        // Two spans, so the six tiles fill three rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2)); //for grid view
        branchList = new ArrayList<>();

        // Insertion order fixes the position the click listener receives: index 0 is III and index
        // 5 is VIII, so reordering these calls needs the switch below reordered too.
        branchList.add(
                new Branch("III  Semister",R.drawable.logonumber3
                ));
        branchList.add(
                new Branch("IV  Semister",R.drawable.logonumber4
                ));
        branchList.add(
                new Branch("V  Semister",R.drawable.logonumber5
                ));
        branchList.add(
                new Branch("VI  Semister",R.drawable.logonumber6
                ));
        branchList.add(
                new Branch("VII  Semister",R.drawable.logonumber7
                ));
        branchList.add(
                new Branch("VIII  Semister",R.drawable.logonumber8
                ));

        //creating recyclerview adapter
        RecycleViewAdapterSemister adapter = new RecycleViewAdapterSemister(branchList);

        //setting adapter to recyclerview
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(getApplicationContext(),Main3Activity.class);

                // Position p stands for semester p + 3, e.g. position 2 (tile V) sends IS05; a
                // position outside 0 to 5 matches no case and starts nothing.
                switch (position){
                    case 0: intent.putExtra("PATH", "IS03");
                        startActivity(intent);
                        break;
                    case 1: intent.putExtra("PATH", "IS04");
                        startActivity(intent);
                        break;
                    case 2: intent.putExtra("PATH", "IS05");
                        startActivity(intent);
                        break;
                    case 3: intent.putExtra("PATH", "IS06");
                        startActivity(intent);
                        break;
                    case 4: intent.putExtra("PATH", "IS07");
                        startActivity(intent);
                        break;
                    case 5: intent.putExtra("PATH", "IS08");
                        startActivity(intent);
                        break;
                }

            }
        });


    }

}
