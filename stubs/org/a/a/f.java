package org.a.a;

/**
 * Stand-in for an outside library's setting that the app's constructor makes current.
 */
public class f {

    public static final f a = new f();

    private static f current;

    /** Keeps the setting. */
    public static void a(f setting) {
        current = setting;
    }
}
