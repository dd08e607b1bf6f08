package com.a.a.a_2;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's builder: the SDK is not rebuilt here, so it starts nothing
 * and sends nothing.
 */
public class a_3 {

    /** Log switch. */
    public a_3 a(boolean log) {
        return this;
    }

    /** Starts the SDK with the key. */
    public void a(Context context, String key) {
    }
}
