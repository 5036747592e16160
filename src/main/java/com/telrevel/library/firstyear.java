/*
 * The first-year menu screen, built inside the drawer screen it inherits from. It inflates its own
 * content into the inherited drawer and fills a RecyclerView with three fixed Branch rows. A
 * tapped row index is mapped to the activity for that subject. Pressing back finishes this screen
 * and brings up notes_branchs.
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

public class firstyear extends navigation_activity {
RecyclerView recyclerView;
List<Branch> branchList;
Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.activity_notes_branchs, null, false);
        // The content is inserted at index 0 so it becomes the first child of the inherited
        // drawer, ahead of anything the parent added.
        drawer.addView(contentView, 0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The order rows are added here fixes the indices the click switch relies on: 0 is maths,
        // 1 is chemistry and 2 is physics.
        branchList = new ArrayList<>();
        branchList.add(new Branch("Engineering Mathematics", R.drawable.mathematics));
        branchList.add(new Branch("Chemistry Cycle", R.drawable.chemisrty));
        branchList.add(new Branch("Physics Cycle", R.drawable.physics1));


        RecycleViewAdapterBranch branchAdapter = new RecycleViewAdapterBranch(branchList);
        recyclerView.setAdapter(branchAdapter);

        branchAdapter.setOnItemClickListener(new RecycleViewAdapterBranch.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // Any index not listed does nothing; with three rows, only 0 to 2 can arrive.
                switch (i) {

                    case 2: {
                        Intent intent = new Intent(getApplicationContext(), Main5Activity.class);
                        startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(getApplicationContext(), Main4Activity.class);
                        startActivity(intent);
                        break;
                    }
                    case 0: {
                        Intent intent = new Intent(getApplicationContext(), mathsfirstyear.class);
                        startActivity(intent);
                        break;
                    }

                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity, and notes_branchs is then started with
        // FLAG_ACTIVITY_CLEAR_TOP. If notes_branchs is already in the task, the activities above
        // it are cleared.
        super.onBackPressed();
        Intent a = new Intent(this, notes_branchs.class);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(a);
    }

}
