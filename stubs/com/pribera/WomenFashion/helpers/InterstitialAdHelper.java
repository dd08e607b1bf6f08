package com.pribera.WomenFashion.helpers;

import android.content.Context;

/**
 * Stand-in for the interstitial ad helper: the ad network is not rebuilt here, so it shows no ad.
 */
public class InterstitialAdHelper {

    public static void showAd(Context context) {
    }
}
