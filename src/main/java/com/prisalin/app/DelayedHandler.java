/*
 * When its delayed message arrives, opens the main screen and finishes the launcher.
 */
package com.prisalin.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 启动页延时结束：进入首页并关闭启动页
 */
class DelayedHandler extends Handler {

    /**
     * A weak reference, so a pending delayed message does not keep a closed launcher in memory.
     */
    private final WeakReference<LauncherActivity> activity;

    DelayedHandler(LauncherActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        LauncherActivity launcher = activity.get();
        // If the launcher has been collected or is already finishing, for example because the user
        // backed out, the main screen is not opened.
        if (launcher == null || launcher.isFinishing()) {
            return;
        }
        launcher.startActivity(new Intent(launcher, MainActivity.class));
        launcher.finish();
    }
}
