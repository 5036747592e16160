/*
 * Builds a three-entry semester-pair list inside the drawer screen from navigation_activity, and
 * starts QPVIEWER with a PATH extra when an entry is tapped. The extra is chosen by adapter
 * position alone: the first entry sends SOT34, the second SOT56 and the third SOT78.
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

public class Main316Activity extends navigation_activity {
    RecyclerView recyclerView;
    List<Branch> branchList;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root and attached as the first child of the inherited
        // drawer container, so the views it holds become reachable through findViewById.
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
        drawer.addView(contentView, 0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Row order matters: the three add calls below give positions 0, 1 and 2, which the switch
        // in onItemClick turns into SOT34, SOT56 and SOT78.
        branchList = new ArrayList<>();
        branchList.add(
                new Branch(
                        "III "+" & "+" IV"+" Semister",
                        R.drawable.combine34
                )
        );

        branchList.add(
                new Branch(
                        "V "+" & "+" VI "+" Semister",
                        R.drawable.combine56
                )
        );


        branchList.add(
                new Branch(
                        "VII "+" & "+" VIII "+" Semister",
                        R.drawable.combine78
                )
        );
        RecycleViewAdapterSemister adapter = new RecycleViewAdapterSemister(branchList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The switch has no default, so a position outside 0 to 2 starts nothing. Tapping
                // the third row gives position 2 and sends PATH SOT78.
                switch (position){
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent.putExtra("PATH","SOT34");
                        startActivity(intent);
                        break;

                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent1.putExtra("PATH","SOT56");
                        startActivity(intent1);
                        break;

                    case 2:
                        Intent intent2 = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent2.putExtra("PATH","SOT78");
                        startActivity(intent2);
                        break;


                }
            }
        });
    }


}
