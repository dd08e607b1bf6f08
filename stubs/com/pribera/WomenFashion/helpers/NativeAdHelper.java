package com.pribera.WomenFashion.helpers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the native ad helper: the ad network is not rebuilt here, so it shows no ad. It
 * keeps the start screen's layouts that the screen sets and reads.
 */
public class NativeAdHelper {

    public static LinearLayout mainGridLayout;
    public static LinearLayout clockLayout;

    public static void loadAd(Context context, View adHost) {
    }

    public static void loadNativeAd(Context context, View adHost, int adViewId) {
    }
}
