/*
 * Uses the Application that Robolectric builds from the manifest, so UIApplication's onCreate has
 * already run before each test.
 */
package com.pribera.WomenFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application as the app creates it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class UIApplicationTest {

    /**
     * The cast fails unless the manifest names UIApplication as the application class.
     */
    private final UIApplication app = (UIApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startInitialisesTheSharedImageLoader() {
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void resolveDeviceIdTakesTheFirstUsableId() {
        // Arguments are tried in order, and the first one accepted comes back unchanged.
        assertEquals("a1b2c3d4e5", app.resolveDeviceId("a1b2c3d4e5", "358240051111110", "x"));
        // An empty first id is skipped in favour of the next.
        assertEquals("358240051111110", app.resolveDeviceId("", "358240051111110", "x"));
        // too short, then listed (a part of the first listed id)
        assertEquals("987654321", app.resolveDeviceId("12345", "0123456", "987654321"));
        // none usable: the whole list
        assertTrue(app.resolveDeviceId(null, "", "000000000000000").startsWith("012345678912345 "));
    }

    @Test
    public void loadStreamTypeReadsTheSavedTypeOrMinusOne() {
        // Nothing is saved yet under currentStreamType in the CONFIG preferences, so the field
        // becomes -1.
        app.loadStreamType();
        assertEquals(-1, app.currentStreamType);
        app.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).edit()
                .putInt("currentStreamType", 3).commit();
        // The field changes only when loadStreamType is called again; it does not follow the
        // preferences by itself.
        app.loadStreamType();
        assertEquals(3, app.currentStreamType);
    }
}
