/*
 * Shared base for screens. adHost stays null until a subclass calls initBase, and initViews does
 * nothing unless a screen overrides it.
 */
package com.pribera.WomenFashion.helpers;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** The view that the ad helpers are given: the screen's content. */
    protected View adHost;

    protected void initBase() {
        adHost = findViewById(android.R.id.content);
    }

    /** Hook for a screen's own view set-up; the base has none. */
    protected void initViews() {
    }
}
