/*
 * Only sets the photomedia_main_activity layout. Like the policy screen, it never calls initBase,
 * so adHost stays null.
 */
package com.pribera.WomenFashion.women;

import android.os.Bundle;

import com.pribera.WomenFashion.R;
import com.pribera.WomenFashion.helpers.BaseActivity;

/**
 * The screen that START opens.
 */
public class PhotoMedia_MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photomedia_main_activity);
    }
}
