/*
 * Forwards straight to New_Start_Activity and finishes, so Back from the start screen does not
 * return here. Its two statics are process-wide settings, and tests change showAdOnRate and reset
 * it afterwards.
 */
package com.pribera.WomenFashion.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pribera.WomenFashion.New_Start_Activity;

/**
 * Opened from the app's notification; leads on to the start screen.
 */
public class SplashActivity extends Activity {

    /** The developer's id in the store, for the more-apps page. */
    public static String developerId = "Pribera";

    /** "true" makes RATE show the interstitial instead of opening the store. */
    public static String showAdOnRate = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, New_Start_Activity.class));
        finish();
    }
}
