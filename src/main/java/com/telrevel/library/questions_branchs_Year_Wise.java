/*
 * Shows a list of engineering branches for year-wise question papers inside the inherited drawer,
 * and routes each tapped row to its own screen. onCreate inflates the same layout into drawer,
 * adds ten Branch rows in a fixed order, and attaches a click callback whose position indexes that
 * order. Row 1 goes to QPVIEWER with a PATH extra, row 0 goes to Main3Activity with a PATH extra,
 * and rows 2 to 9 open separate activities with no extras. While the screen is visible, a
 * connectivity receiver shows a persistent red offline snackbar on relativeLayout, or hides it
 * once a network is reported.
 */
package com.telrevel.library;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class questions_branchs_Year_Wise extends navigation_activity {
    RelativeLayout relativeLayout;
    List<Branch> branchList;
    RecyclerView recyclerView;
    Context context;
    /**
     * Remains null until the first broadcast that finds no network. Each such broadcast replaces
     * it with a newly built snackbar.
     */
    private Snackbar snackbar;
    private boolean connected = true;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ResourceType") View contentView = inflater.inflate(R.layout.activity_notes_branchs, null, false);
        // Putting the content at child index 0 keeps it ahead of the views navigation_activity
        // already added to drawer.
        drawer.addView(contentView, 0);
        // The snackbar anchor, which must be set before onResume registers the receiver.
        relativeLayout = findViewById(R.id.notes_branchs_relative);

        recyclerView = findViewById(R.id.recycler_view_branchs);
        // The ten rows below are fixed for the life of the activity, so a fixed size is declared.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The switch in the click callback depends on this exact order. For example, Civil
        // Engineering is the fourth row, so it is case 3 and opens Main302Activity.
        branchList = new ArrayList<>();
        branchList.add(new Branch("Engineering Mathematics (Year Wise)", R.drawable.mathematics));
        branchList.add(new Branch("1st Year (Year Wise)", R.drawable.firstyear));
        branchList.add(new Branch("Automobile Engineering", R.drawable.automobile));
        branchList.add(new Branch("Civil Engineering", R.drawable.civil));
        branchList.add(new Branch("Computer Science Engineering", R.drawable.cspic));
        branchList.add(new Branch("Electrical and Electronics Engineering", R.drawable.electricalengineeringimage));
        branchList.add(new Branch("Electronics and Communication Engineering", R.drawable.ecpic1));
        branchList.add(new Branch("Information Science Engineering", R.drawable.informationtechnology));
        branchList.add(new Branch("Mechanical Engineering", R.drawable.mechanical));
        branchList.add(new Branch("Others", R.drawable.others));


        RecycleViewAdapterBranch adapter = new RecycleViewAdapterBranch(branchList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleViewAdapterBranch.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each case builds its own Intent. Cases 0 and 1 carry a PATH string that the
                // target screen receives, and positions outside 0 to 9 fall to default and are
                // ignored.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), Main3Activity.class);
                        intent.putExtra("PATH","MATHSQB");
                        startActivity(intent);
                        break;
                    case 1:
                        // Unlike row 0, this row opens QPVIEWER rather than Main3Activity.
                        Intent intent1 = new Intent(getApplicationContext(), QPVIEWER.class);
                        intent1.putExtra("PATH", "FIRSTQBYEARWISE");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getApplicationContext(), Main301Activity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getApplicationContext(), Main302Activity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(getApplicationContext(), Main303Activity.class);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(getApplicationContext(), Main304Activity.class);
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(getApplicationContext(), Main305Activity.class);
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(getApplicationContext(), Main306Activity.class);
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(getApplicationContext(), Main307Activity.class);
                        startActivity(intent8);
                        break;
                    case 9:
                        Intent intent9 = new Intent(getApplicationContext(), Main308Activity.class);
                        startActivity(intent9);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back behaviour, page3 is launched with CLEAR_TOP. An existing page3 in
        // the task is then brought forward, and the activities stacked above it are removed.
        super.onBackPressed();
        Intent intent = new Intent(this, page3.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume because onPause unregisters on every pause. Keeping the pair
        // balanced avoids registering twice and avoids unregistering when nothing is registered.
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Each Wi-Fi state or connectivity broadcast triggers a fresh status check. The intent's
     * extras are not read.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setSnackbarMessage(context, false);
        }
    };

    private void registerInternetCheckReceiver() {
        // The two listed actions are the only broadcasts this receiver hears.
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }

    /**
     * Yields 1 for a connected active network, and also for an active Wi-Fi or mobile network
     * whatever its connection state. Yields 0 when no network is active, or when it is of another
     * type and not connected.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (null != networkInfo) {
            if (networkInfo.isConnected()) {
                return 1;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 1;
            }

        }
        return 0;
    }

    /**
     * Offline means status 0. In that case each call makes a new LENGTH_INDEFINITE snackbar that
     * stays until dismissed, with a red background and white text, and shows it. Otherwise the
     * current one is hidden if visible.
     */
    private void setSnackbarMessage(Context context, boolean bool) {
        int status = getConnectivityStatus(context);
        if (status == 0) {
            snackbar = Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            View view = snackbar.getView();
            view.setBackgroundColor(Color.parseColor("#ff1a1a"));
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            // If no offline broadcast has come yet, snackbar is null and isShown() throws. The
            // exception is logged and nothing else happens.
            try {
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
            } catch (Exception ex) {
                Log.d("error1234", ex.toString());
            }
        }
    }
}
