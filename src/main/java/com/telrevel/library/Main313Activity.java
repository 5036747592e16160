/*
 * Shows three semester-pair rows in a one-column list inside the inherited drawer screen, and a
 * tap on a row opens QPVIEWER with a PATH extra. Rows and PATH values are linked only by list
 * position: row 0 (III and IV) sends SEC34, row 1 sends SEC56 and row 2 sends SEC78.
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

public class Main313Activity extends navigation_activity {
    RecyclerView recyclerView;
    List<Branch> branchList;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page layout is inflated with no parent and then added at index 0 of the inherited
        // drawer container, so the findViewById call below can find the list inside it;
        // super.onCreate runs first because drawer is inherited state used here.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
        drawer.addView(contentView, 0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        branchList = new ArrayList<>();
        // The order in which rows are added sets each row's adapter position, and the switch in
        // onItemClick depends on it; adding or reordering a row needs a matching case change.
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
                // Only positions 0 to 2 have a case, and any other position falls through with no
                // action. Each case starts QPVIEWER from the application context.
                switch (position){
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent.putExtra("PATH","SEC34");
                        startActivity(intent);
                        break;

                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent1.putExtra("PATH","SEC56");
                        startActivity(intent1);
                        break;

                    case 2:
                        Intent intent2 = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent2.putExtra("PATH","SEC78");
                        startActivity(intent2);
                        break;


                }
            }
        });
    }


}
