package com.pribera.WomenFashion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.pribera.WomenFashion.helpers.SplashActivity;

/**
 * Posts a fixed "New Features Added" notification; tapping it opens SplashActivity.
 */
public class NotificationPublisher extends BroadcastReceiver {
	
	public static String EXTRA_NOTIFICATION_ID="notification-id";
	public static String EXTRA_NOTIFICATION= "notification";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The id comes from the extra and defaults to 0, so notifications sent without it replace
		// each other.
		int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        // The intent to launch when the user clicks the expanded notification
Intent splashIntent = new Intent(context, SplashActivity.class);
// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification posted
// here and refreshes its extras.
PendingIntent pendIntent = PendingIntent.getActivity(context, 0,splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        // Build the notification
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setContentIntent(pendIntent);
        
        // Set the title, text, and icon
        builder.setContentTitle("New Features Added")
                .setContentText("Please Check New Features Available Click here...")
                .setColor(Color.WHITE)
                .setSmallIcon(R.drawable.fb_icona);
        
        // Set ticker text that will appear in the status bar
        builder.setTicker("ticker message");
        
        // Set the timestamp of this event
        builder.setWhen(System.currentTimeMillis());
        
        // Get the Notification object
        Notification notification = builder.build();
        
        // Get the notification manager
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // Post the notification
        notificationManager.notify(notificationId, notification);
	}

}
