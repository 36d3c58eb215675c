/*
 * Wraps android.util.Log so callers can pass any object; it is converted with String.valueOf, so
 * null prints as "null".
 */
package com.prisalin.app.common.utils;

import android.util.Log;

import com.prisalin.app.common.config.Config;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        // Debug output appears only when Config.isDebug is set, and it always uses the fixed tag.
        if (Config.isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        // A Throwable is logged with an empty message so that its stack trace is printed.
        if (msg instanceof Throwable) {
            Log.e(TAG, "", (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, "", (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
