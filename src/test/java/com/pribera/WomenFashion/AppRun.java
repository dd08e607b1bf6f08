/*
 * The only check is inside awaitFetch, and everything after it is printed output. The cast to
 * New_Start_Activity ties the run to the manifest naming that class as launcher. The icon wait is
 * a fixed loop rather than a condition, so slow icons may still be missing from the saved picture.
 */
package com.pribera.WomenFashion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric, its host here: the Application, then the launcher activity, as
 * Android starts them. Prints what the start screen shows once its fetch has ended and writes
 * target/start_screen.png. Started with -Dtest=AppRun (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then fail.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, postCreate, resume and visible, so by the time get returns the
        // screen is shown and its fetch has begun.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
        New_Start_Activity start = (New_Start_Activity) activity;
        New_Start_ActivityTest.awaitFetch(start);
        // give the image loader time to show the icons
        for (int i = 0; i < 50; i++) {
            // 50 rounds of 20 ms give about one second. Each idle runs whatever the loader has
            // posted back to the main thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("buttons: "
                + ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_btn_start)).getChildAt(0)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.tv_rate)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.tv_pp)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.tv_moreapp)).getText());
        // adapter is set only once the fetch has ended, which awaitFetch has just ensured, so it
        // is not null here.
        for (int i = 0; i < start.adapter.getCount(); i++) {
            System.out.println("strip: " + start.adapter.getItem(i).getAppName());
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // The decor view is measured and laid out by hand at a fixed 480 by 800, so the picture
        // does not depend on the simulated display. NATIVE graphics mode is what makes draw
        // produce real pixels.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist under the working
        // directory.
        try (OutputStream out = new FileOutputStream("target/start_screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start_screen.png");
    }
}
