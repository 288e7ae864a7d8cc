package com.dravolor.bpt_android.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay.
 */
public class TimeMachine {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void sendMessageToTheFuture(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Drops the runnable if it has not run yet.
     */
    public static void cancelMessage(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
