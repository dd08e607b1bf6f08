package android.support.c;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Multidex under the name the app imports; hands on to the multidex library.
 */
public class a_2 {

    public static void a(Context context) {
        MultiDex.install(context);
    }
}
