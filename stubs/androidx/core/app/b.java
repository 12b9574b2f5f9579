// Stand-in for androidx's notification compat, under the names the code uses: the builder hands
// each call on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class b {
    public static class c {
        private final Notification.Builder builder;

        public c(Context context, String channelId) {
            // Notification.Builder(Context, String) needs API level 26, so this stub does too;
            // androidx's compat builder also runs below it.
            builder = new Notification.Builder(context, channelId);
        }

        public c a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public c b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public c c(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public c b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public c a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
