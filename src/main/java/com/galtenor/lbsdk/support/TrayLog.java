/*
 * Static helpers that write messages through LogUtil under the fixed tag "Tray" at info, debug or
 * warn level, turning a null message into an empty string.
 */
package com.galtenor.lbsdk.support;

import com.galtenor.lbsdk.log.LogUtil;

public class TrayLog
{

    private static String TAG = "Tray";

    public static void print(String msg)
    {
        msg = (msg == null) ? "" : msg;
        LogUtil.info(TAG, msg);
    }

    public static void debug(String msg)
    {
        // When debug logging is off, the message is dropped before reaching LogUtil.
        if (LogUtil.isDebugEnabled())
        {
            msg = (msg == null) ? "" : msg;
            LogUtil.debug(TAG, msg);
        }
    }

    public static void warn(String msg)
    {
        msg = (msg == null) ? "" : msg;
        LogUtil.warn(TAG, msg);
    }

}
