/*
 * Static entry point for scheduling a local reminder. The first call creates one
 * ScheduledNotification bound to the current Unity activity, and later calls reuse it. The channel
 * id and name here are read by the receiver that posts the notification.
 */
package com.raldaren.pay;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class IntoTheVoidNotification {
    /** 打印日志 */
    public static final String TAG = "IntoTheVoidNotification";
    public static String channel_id = "IntoTheVoid_Notice";
    public static ScheduledNotification scheduledNotification;
    private static String channelDescription = "IntoTheVoid_Notifications";
    public static String channel_name = "IntoTheVoid_Channel";

    /**
     * 预约本地推送提醒
     * @param title 提醒标题
     * @param content 提醒内容
     * @param delayMillis 推送延迟的时间(毫秒)
     */
    public static void SetNotificationAlarm(String title, String content, int delayMillis) {
        Log.i(TAG, " >>> Enter SetNotificationAlarm");
        if (scheduledNotification == null) {
            scheduledNotification = new ScheduledNotification(UnityPlayer.currentActivity);
        }
        // The fire time is wall-clock now plus the delay; for example, 60000 fires one minute from
        // now. An int caps the delay near 24.8 days.
        long notificationTime = System.currentTimeMillis() + delayMillis;
        scheduledNotification.scheduleNotification(notificationTime, title, content);
    }
}
