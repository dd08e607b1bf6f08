package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The image loader under the name the app imports; hands on to Universal Image Loader.
 */
public class d_2 {

    private static final d_2 instance = new d_2();

    /** The shared instance. */
    public static d_2 a() {
        return instance;
    }

    /** Initialises the shared loader with the configuration. */
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Stops the shared loader and drops its configuration. */
    public void destroy() {
        ImageLoader.getInstance().destroy();
    }
}
