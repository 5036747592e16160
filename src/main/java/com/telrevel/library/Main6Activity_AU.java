/*
 * Shows six single-semester tiles, III to VIII, in a two-column grid inside the inherited drawer
 * screen. Tapping a tile opens Main3Activity with a PATH value that Main3Activity uses as a
 * Firestore collection name. Tile position alone picks the value: positions 0 to 5 map to AU03
 * through AU08, so each number is the tile's position plus 3. Changing the number or order of
 * tiles needs a matching change to the switch.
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

public class Main6Activity_AU extends navigation_activity {
    RecyclerView recyclerView;
    List<Branch>branchList;
    int allow3;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated page has no parent until it is added at index 0 of the inherited drawer
        // container. After that, findViewById can reach recycler_view_branchs.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);

        drawer.addView(contentView, 0);


        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        // The grid uses two columns, so the six tiles fill three rows, with III and IV on the
        // first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        branchList=new ArrayList<>();
        // Tiles are added in display order, which sets their adapter positions. The III tile is
        // position 0 and the VIII tile is position 5.
        branchList.add(
                new Branch(
                        "III "+" Semister",
                        R.drawable.logonumber3
                )
        );

        branchList.add(
                new Branch(
                        "IV "+" Semister",
                        R.drawable.logonumber4
                )
        );


        branchList.add(
                new Branch(
                        "V "+" Semister",
                        R.drawable.logonumber5
                )
        );

        branchList.add(
                new Branch(
                        "VI "+" Semister",
                        R.drawable.logonumber6
                )
        );

        branchList.add(
                new Branch(
                        "VII "+" Semister",
                        R.drawable.logonumber7
                )
        );

        branchList.add(
                new Branch(
                        "VIII "+" Semister",
                        R.drawable.logonumber8
                )
        );

        RecycleViewAdapterSemister adapter = new RecycleViewAdapterSemister(branchList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each case starts Main3Activity with one AU code. For example, the VII tile is
                // position 4, which sends AU07. A position above 5 matches no case and starts
                // nothing.
                switch (position){
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH","AU03");
                        startActivity(intent);
                      break;

                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent1.putExtra("PATH","AU04");
                        startActivity(intent1);
                        break;

                    case 2:
                        Intent intent2 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent2.putExtra("PATH","AU05");
                        startActivity(intent2);
                        break;

                    case 3:
                        Intent intent3 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent3.putExtra("PATH","AU06");
                        startActivity(intent3);
                        break;

                    case 4:
                        Intent intent4 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent4.putExtra("PATH","AU07");
                        startActivity(intent4);
                        break;

                    case 5:
                        Intent intent5 = new Intent(getApplicationContext(), Main3Activity.class);
                        intent5.putExtra("PATH","AU08");
                        startActivity(intent5);
                        break;

                }
            }
        });

    }
}
