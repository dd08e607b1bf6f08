/*
 * Only sets the pp_activity layout. It never calls initBase, so adHost stays null on this screen.
 */
package com.pribera.WomenFashion.helpers;

import android.os.Bundle;

import com.pribera.WomenFashion.R;

/**
 * Shows the privacy policy.
 */
public class PP_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity);
    }
}
