package com.galtenor.lbsdk.log;

import android.util.Log;

/**
 * The library's logging, handed on to android.util.Log.
 */
public class LogUtil
{

    private static final String TAG = "LbSdk";

    public LogUtil()
    {
    }

    /**
     * Debug logging is on while android.util.Log lets this class's tag log at DEBUG.
     */
    public static boolean isDebugEnabled()
    {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void info(String tag, String msg)
    {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg)
    {
        Log.w(tag, msg);
    }
}
