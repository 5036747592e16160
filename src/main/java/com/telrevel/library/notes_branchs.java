/*
 * Shows the notes branch list inside the inherited drawer screen. After the parent's onCreate
 * builds the drawer and starts the weekly check, it inflates its own layout into that drawer and
 * fills a RecyclerView with eight fixed branches. Each tap is mapped by its row position to the
 * next screen: either Main3Activity with a PATH extra or a branch-specific activity. Back also
 * opens page3 with clear-top.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class notes_branchs extends navigation_activity {
    static Intent intent;
    Context context;
    RecyclerView recyclerView;
    List<Branch> branchList;
    RelativeLayout relativeLayout;
    int allow3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must run first, because it sets the drawer layout and assigns the
        // drawer field used below.
        super.onCreate(savedInstanceState);
        intent = getIntent();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
        relativeLayout=findViewById(R.id.notes_branchs_relative);
        context = getApplicationContext();
        // Index 0 makes this the first child of the DrawerLayout, which treats its first child as
        // main content and later children, such as the navigation view, as drawers.
        drawer.addView(contentView, 0);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        // A fixed size lets RecyclerView skip re-measuring itself when items change; this list is
        // built once here.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The click handler maps positions to targets by this order, so adding or moving a branch
        // needs matching switch cases.
        branchList = new ArrayList<>();
        branchList.add(new Branch("Engineering Mathematics",R.drawable.mathematics));
        branchList.add(new Branch("Chemistry Cycle",R.drawable.chemisrty));
        branchList.add(new Branch("Physics Cycle",R.drawable.physics1));
        branchList.add(new Branch("Civil Engineering",R.drawable.civil));
        branchList.add(new Branch("Computer Science & Information Science",R.drawable.cspic));
        branchList.add(new Branch("Electronics and Communication Engineering",R.drawable.ecpic1));
        branchList.add(new Branch("Mechanical Engineering",R.drawable.mechanical));
        branchList.add(new Branch("Others",R.drawable.others));
        RecycleViewAdapterBranch myadapter = new RecycleViewAdapterBranch(branchList);
        recyclerView.setAdapter(myadapter);
        myadapter.setOnItemClickListener(new RecycleViewAdapterBranch.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 to 2 open the shared Main3Activity with a PATH value, and 3 to 7
                // open separate branch activities; any other position does nothing.
                switch (position) {
                    case 0: {
                        Intent intent = new Intent(getApplicationContext(),Main3Activity.class);
                        intent.putExtra("PATH","MATHS");
                        startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(getApplicationContext(),Main3Activity.class);
                        intent.putExtra("PATH","CCYCLE");
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(getApplicationContext(),Main3Activity.class);
                        intent.putExtra("PATH","PCYCLE");
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        Intent intent = new Intent(getApplicationContext(),Main13Activity_CV.class);
                        startActivity(intent);
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(getApplicationContext(),Main7Activity_CS.class);
                        startActivity(intent);
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(getApplicationContext(),Main9Activity_EC.class);
                        startActivity(intent);
                        break;
                    }
                    case 6: {
                        Intent intent = new Intent(getApplicationContext(),Main11Activity_ME.class);
                        startActivity(intent);
                        break;
                    }
                    case 7: {
                        Intent intent = new Intent(getApplicationContext(),Main12Activity_OT.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The parent closes an open drawer or runs normal Back handling. page3 is then started
        // with clear-top in both cases, so Back here always leads to page3.
        super.onBackPressed();
        Intent intent = new Intent(this, page3.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
