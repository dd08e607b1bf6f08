/*
 * Checks that NotificationPublisher, on a broadcast carrying an id extra, posts exactly one
 * notification under that id. The notification must have the fixed title and text and a content
 * intent that opens SplashActivity. The broadcast is sent explicitly to the receiver class and
 * delivered on the main looper, so the idle call must run before the manager holds anything.
 */
package com.pribera.WomenFashion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pribera.WomenFashion.helpers.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationPublisherTest {

    @Test
    public void broadcastPostsTheNotificationUnderTheGivenId() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, NotificationPublisher.class)
                .putExtra(NotificationPublisher.EXTRA_NOTIFICATION_ID, 7));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager manager = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // A count of 1 shows that one broadcast posts a single notification and nothing more.
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(7);
        assertEquals("New Features Added",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Please Check New Features Available Click here...",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent recovers the Intent wrapped inside the PendingIntent, so its target class
        // can be compared.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }
}
