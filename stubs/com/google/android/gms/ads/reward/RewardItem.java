/*
 * Stand-in for AdMob's RewardItem (see com.google.android.gms.ads.InterstitialAd).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
