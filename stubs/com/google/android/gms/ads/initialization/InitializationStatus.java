/*
 * Stand-in for AdMob's InitializationStatus (see com.google.android.gms.ads.InterstitialAd).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
