/*
 * Shows six semester tiles in a two-column grid inside the inherited drawer layout and opens
 * Main3Activity for the tapped tile. onCreate inflates the content view and fills branchList in
 * display order. It hands the list to RecycleViewAdapterSemister and registers a click listener.
 * The listener turns the clicked adapter position into a "PATH" extra, so a tile's position in
 * branchList decides which code it sends.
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

public class semisters_1 extends navigation_activity {
    RecyclerView recyclerView;
    List<Branch> branchList;
    Context context;
    int allow3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_branchs,null, false);
        // Index 0 makes the inflated content the first child of the inherited drawer container,
        // ahead of any views navigation_activity already added.
        drawer.addView(contentView, 0);
        recyclerView = findViewById(R.id.recycler_view_branchs);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        // Two columns, so the six tiles form three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        // initialising the semester list
        branchList = new ArrayList<>();
        // The order of these adds fixes adapter positions 0 to 5, which onItemClick maps to path
        // codes. Inserting or reordering a tile shifts the code every later tile sends.
        branchList.add(new Branch(
                "III  Semister",
                R.drawable.logonumber3
        ));
        branchList.add(new Branch(
                "IV  Semister",
                R.drawable.logonumber4
        ));
        branchList.add(new Branch(
                "V  Semister",
                R.drawable.logonumber5
        ));
        branchList.add(new Branch(
                "VI  Semister",
                R.drawable.logonumber6
        ));
        branchList.add(new Branch(
                "VII  Semister",
                R.drawable.logonumber7
        ));
        branchList.add(new Branch(
                "VIII  Semister",
                R.drawable.logonumber8
        ));


        //creating recyclerview adapter
        RecycleViewAdapterSemister adapter = new RecycleViewAdapterSemister(branchList);
        //setting adapter to recyclerview
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps each position to one path code, so tapping "V  Semister" at position 2
                // sends "CS05". A position outside 0 to 5 matches no case and nothing starts.
                switch (position) {
                    case 0:
                        // intent is declared here but assigned again in the later cases, which
                        // compiles because all cases share one switch block scope.
                        Intent intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH", "SCS34");
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH", "SCS56");
                        startActivity(intent);
                        break;
                    case 2:

                        intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH", "CS05");
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH", "CS06");
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH", "CS07");
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH", "CS08");
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
