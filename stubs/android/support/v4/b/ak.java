package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * The notification builder under the name the app imports; d hands each call on to the support
 * library's NotificationCompat.Builder.
 */
public class ak {

    public static class d {

        private final NotificationCompat.Builder builder;

        public d(Context context) {
            builder = new NotificationCompat.Builder(context);
        }

        public d b(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public d a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d c(int argb) {
            builder.setColor(argb);
            return this;
        }

        public d a(int iconRes) {
            builder.setSmallIcon(iconRes);
            return this;
        }

        public d c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public d a(long when) {
            builder.setWhen(when);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
