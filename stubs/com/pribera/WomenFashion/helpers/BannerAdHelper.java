package com.pribera.WomenFashion.helpers;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the banner ad helper: the ad network is not rebuilt here, so it shows no ad.
 */
public class BannerAdHelper {

    public static void loadBanner(Context context, View adHost) {
    }
}
