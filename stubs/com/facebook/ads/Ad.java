/*
 * Stand-in for Audience Network's Ad (see InterstitialAd).
 */
package com.facebook.ads;

public interface Ad {
}
