/*
 * Schedules a one-shot alarm that later broadcasts to the nested receiver, which posts a
 * notification with the title and content carried in the intent extras. The alarm uses wall-clock
 * time and wakes the device. Tapping the notification opens the app's launch activity. The
 * receiver takes its channel id and name from IntoTheVoidNotification. Because the alarm's
 * PendingIntent is fixed, a new schedule replaces one still pending.
 */
package com.raldaren.pay;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.b;

public class ScheduledNotification {
    /** 打印日志 */
    public static final String TAG = "ScheduledNotification";
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 123;

    private Context context;

    public ScheduledNotification(Context context) {
        this.context = context;
    }

    public void scheduleNotification(long notificationTime, String title, String content) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Log.i(TAG, "Enter scheduleNotification");
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // Extras are not part of intent matching. With request code 0 every call therefore gets
        // the same PendingIntent, and FLAG_UPDATE_CURRENT swaps in the new title and content. The
        // alarm manager then replaces the earlier alarm, so only the latest schedule stays
        // pending. Android 12 requires a mutability flag; nothing fills in this intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setExactAndAllowWhileIdle lets the alarm fire during Doze on 6.0 and later. Versions 4.4
        // and 5.x get setExact, because set may be batched and delayed there. A time already past
        // fires right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setExactAndAllowWhileIdle 示例:
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    notificationTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent); // 设置精确的定时器
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent); // 设置定时器
        }

        Log.i(TAG, "Over scheduleNotification");
    }

    /**
     * The receiver is public and static so the system can create it from the manifest without an
     * outer object. It is the target of the explicit intent built above.
     */
    public static class NotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Enter NotificationBroadcastReceiver onReceive");

            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android 8.0. Creating the channel on every delivery is
            // harmless, because an existing channel with the same id keeps its importance and user
            // settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(IntoTheVoidNotification.channel_id,
                        IntoTheVoidNotification.channel_name, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.setAllowBubbles(true);//是否允许出现Bubble
                }
                channel.setShowBadge(true);//是否显示角标
                try {
                    notificationManager.createNotificationChannel(channel);
                    Log.d(TAG, "");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage() + "");
                }
            }

            Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            b.c builder = new b.c(context, IntoTheVoidNotification.channel_id)
                    .a(title)
                    .b(content)
                    .a(pendingIntent)
                    .a(R.drawable.intothevoid_icon)
                    .c(1)
                    .b(1)
                    .a(true);
            Notification notification = builder.b();

            // The id is always 0, so each delivered reminder replaces the one still shown instead
            // of adding another.
            notificationManager.notify(0, notification);
        }
    }

}
