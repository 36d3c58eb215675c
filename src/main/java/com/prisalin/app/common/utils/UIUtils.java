/*
 * Gives static access to the application context, its resources and one shared main-thread
 * Handler, and adds toast and double-click helpers. lastClickTime is shared by every caller of
 * isFastDoubleClick.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.ui.BaseApplication;

/**
 * 界面相关工具：取上下文、资源、在主线程运行、提示
 */
public class UIUtils {

    /**
     * The handler is bound to the main looper, so everything posted to it runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long lastClickTime;

    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    public static View inflate(int resId) {
        return inflate(getContext(), resId);
    }

    public static View inflate(Context context, int resId) {
        return View.inflate(context, resId, null);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(getContext(), resId);
    }

    public static int dip2px(float dip) {
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously; from any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The runnable is always queued, even when called on the main thread.
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacksAndMessage() {
        // The null token removes every pending callback and message on the shared handler,
        // including those posted by other callers.
        handler.removeCallbacksAndMessages(null);
    }

    public static void showToastSafe(final String text) {
        if (StringUtils.isEmpty(text)) return;
        // Empty text is dropped, and going through runInMainThread lets background threads call
        // this.
        runInMainThread(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showToastSafe(int resId) {
        showToastSafe(getString(resId));
    }

    public static void showToast(Context context, String text) {
        if (context == null || StringUtils.isEmpty(text)) return;
        // This runs on the calling thread, unlike showToastSafe.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** 仅调试版显示 */
    public static void showToastDebug(String text) {
        if (Config.isDebug) {
            showToastSafe(text);
        }
    }

    /** 两次点击间隔小于 interval 毫秒时返回 true */
    public static boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // Every call updates lastClickTime, even a fast one. With interval 500 and calls at 1000,
        // 1300 and 1900, the second call returns true and the third false.
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }
}
