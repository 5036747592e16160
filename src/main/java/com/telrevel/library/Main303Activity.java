package com.telrevel.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists three combined-semester entries and opens QPVIEWER with a "PATH" extra for the tapped row:
 * the branch's prefix followed by 34, 56 or 78. This one holds the Computer Science papers year
 * wise; the other branches extend it with their own prefix.
 */
public class Main303Activity extends navigation_activity {
    RecyclerView recyclerView;
    List<Branch> branchList;
    String prefix = "YCS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
        drawer.addView(contentView, 0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        branchList = new ArrayList<>();
        // Row order is significant: position 0, 1 and 2 take the suffixes 34, 56 and 78.
        branchList.add(new Branch("III  &  IV Semister", R.drawable.combine34));
        branchList.add(new Branch("V  &  VI  Semister", R.drawable.combine56));
        branchList.add(new Branch("VII  &  VIII  Semister", R.drawable.combine78));
        final String[] suffix = {"34", "56", "78"};

        RecycleViewAdapterSemister adapter = new RecycleViewAdapterSemister(branchList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewAdapterSemister.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getApplicationContext(), QPVIEWER.class);
                intent.putExtra("PATH", prefix + suffix[position]);
                startActivity(intent);
            }
        });
    }
}
