/*
 * Shows three semester entries in a list placed inside the parent navigation_activity's drawer
 * layout. Tapping an entry opens QPVIEWER with a PATH extra chosen by the entry's position. The
 * click switch depends on the order in which entries are added to branchList.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Main301Activity extends navigation_activity  {
    RecyclerView recyclerView;
    List<Branch> branchList;



    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is inflated by hand and added at index 0 of the drawer provided by the
        // parent, instead of being set with setContentView.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
// Inflate the layout for this activity
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
// Adding the view to the Drawer layout at the 0th position
        drawer.addView(contentView, 0);


        recyclerView  = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);

        //LinearLayout containing items one after another
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        branchList  = new ArrayList<>();

//Year  Semister
        //III   IV
        //V & VI
        //VII & VIII

        branchList.add(
                new Branch(
                        "III  &  IV Semister",
                        R.drawable.combine34));
        branchList.add(
                new Branch(
                        "V  &  VI  Semister",
                        R.drawable.combine56));

        branchList.add(
                new Branch(
                        "VII  &  VIII  Semister",
                        R.drawable.combine78));


        // The adapter gets the list in insertion order, so position 0 is the first entry added
        // above.
        RecycleViewAdapterSemister  recycleViewAdapterSemister = new RecycleViewAdapterSemister(branchList);
        recyclerView.setAdapter(recycleViewAdapterSemister);
        recycleViewAdapterSemister.setOnItemClickListener(new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions match the order of the add calls; a new entry needs its own case here,
                // or tapping it does nothing.
                switch (position){

                    case 0: {
                        Intent intent = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent.putExtra("PATH","YAU34");
                        startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent.putExtra("PATH","YAU56");
                        startActivity(intent);
                        break;
                    }

                    // This is the last case, so the missing break changes nothing.
                    case 2:{
                        Intent intent = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent.putExtra("PATH","YAU78");
                        startActivity(intent);
                    }

                }
            }
        });
    }
}
