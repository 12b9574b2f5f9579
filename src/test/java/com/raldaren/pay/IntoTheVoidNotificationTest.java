/*
 * Robolectric tests of IntoTheVoidNotification.SetNotificationAlarm. One call is expected to leave
 * a single RTC_WAKEUP alarm, allowed while idle, firing after the given delay. The alarm's
 * broadcast carries the title and content to ScheduledNotification.NotificationBroadcastReceiver.
 * Firing that broadcast should post a notification on the IntoTheVoid_Notice channel that opens
 * UnityPlayerActivity.
 */
package com.raldaren.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.raldaren.common.LaunchedApp;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class IntoTheVoidNotificationTest {

    private Activity activity;
    private ShadowAlarmManager alarms;

    @Before
    public void startApp() throws Exception {
        activity = LaunchedApp.launch();
        // The game's first call of this run creates the scheduler from the running activity.
        IntoTheVoidNotification.scheduledNotification = null;
        // The shadow records every alarm set through the activity's AlarmManager.
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void laterAlarmReplacesTheEarlierOne() {
        // start and end bracket both calls, so the trigger, 120000 ms after the second call reads
        // the clock, must lie between start + 120000 and end + 120000.
        long start = System.currentTimeMillis();
        IntoTheVoidNotification.SetNotificationAlarm("First", "one", 60000);
        IntoTheVoidNotification.SetNotificationAlarm("Void", "Come back", 120000);
        long end = System.currentTimeMillis();

        // One alarm is left, not two: the second call is expected to replace the first, whose
        // 60000 ms delay would have fired sooner.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.isAllowWhileIdle());
        assertTrue(alarm.getTriggerAtMs() >= start + 120000 && alarm.getTriggerAtMs() <= end + 120000);
        // The Intent saved in the alarm's PendingIntent shows where the broadcast goes and what it
        // carries.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ScheduledNotification.NotificationBroadcastReceiver.class.getName(),
                broadcast.getComponent().getClassName());
        assertEquals("Void", broadcast.getStringExtra("title"));
        assertEquals("Come back", broadcast.getStringExtra("content"));
    }

    @Test
    public void firedAlarmPostsTheNotification() throws Exception {
        IntoTheVoidNotification.SetNotificationAlarm("Void", "Come back", 1000);
        // send only queues the broadcast; idling the main looper delivers it to the receiver,
        // which posts the notification.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("IntoTheVoid_Channel",
                notifications.getNotificationChannel("IntoTheVoid_Notice").getName());
        // getNotification(0) reads the notification posted with id 0 and no tag.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("IntoTheVoid_Notice", notification.getChannelId());
        assertEquals("Void", shadowOf(notification).getContentTitle());
        assertEquals("Come back", shadowOf(notification).getContentText());
        assertEquals(R.drawable.intothevoid_icon, notification.getSmallIcon().getResId());
        // The auto-cancel bit is set, so tapping the notification dismisses it.
        assertNotEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
