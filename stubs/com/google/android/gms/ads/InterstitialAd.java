/*
 * Stand-in for AdMob's InterstitialAd (an ad service that cannot load an ad here): loading always
 * succeeds with nothing fetched, and show() only logs that the ad showed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = InterstitialAd.class.getName();
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void show() {
        Log.i(TAG, loaded ? "showed " + adUnitId : "not loaded " + adUnitId);
    }
}
