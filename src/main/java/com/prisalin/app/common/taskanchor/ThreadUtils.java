/*
 * Tells whether the calling thread is the main (UI) thread.
 */
package com.prisalin.app.common.taskanchor;

import android.os.Looper;

public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
