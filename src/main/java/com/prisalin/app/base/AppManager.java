/*
 * Process-wide singleton holding the application context and the screen last marked as current.
 * Request results and toasts use it to find a screen to reach. The context can come from init or,
 * lazily, from the first screen passed in.
 */
package com.prisalin.app.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 旧版应用管理：记住当前在前台的 Activity（请求结果发给它），显示提示
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private Context context;
    private Activity currentActivity;

    public static AppManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context means no screen is held just for the context.
        this.context = context.getApplicationContext();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        // Covers the case where init was never called. Passing null clears the current screen.
        if (activity != null && context == null) {
            init(activity);
        }
    }

    public Context getContext() {
        return context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * type 为 Toast.LENGTH_SHORT（0）时短提示，其余长提示
     */
    public void showToast(String message, int type) {
        // Shows on the current screen when there is one, else with the application context.
        // Nothing shows if neither exists.
        Context ctx = currentActivity != null ? currentActivity : context;
        if (ctx == null || message == null) {
            return;
        }
        // For example, type 1 or any other non-zero value gives a long toast.
        Toast.makeText(ctx, message, type == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
