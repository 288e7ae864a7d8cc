/*
 * Sends app logging to android.util.Log under one shared tag: debug for plain messages, and error
 * or wtf for messages with a throwable.
 */
package com.dravolor.bpt_android.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "BPT_Debug";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void wtf(String message, Throwable throwable) {
        Log.wtf(TAG, message, throwable);
    }

}
