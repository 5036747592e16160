/*
 * Stand-in for AdMob's OnInitializationCompleteListener (see com.google.android.gms.ads.InterstitialAd).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
