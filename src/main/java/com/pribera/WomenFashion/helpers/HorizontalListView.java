/*
 * Adds nothing to Gallery. The two-argument constructor is the one the layout inflater calls when
 * the view is declared in XML.
 */
package com.pribera.WomenFashion.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The horizontal strip of other apps: the framework's Gallery already scrolls an adapter's views
 * sideways and reports item clicks.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
