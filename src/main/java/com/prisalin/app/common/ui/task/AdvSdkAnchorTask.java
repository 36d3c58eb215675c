/*
 * Startup anchor task that initializes ZjSdk with the application context, on whatever thread the
 * AnchorTask base class picks by default.
 */
package com.prisalin.app.common.ui.task;

import com.prisalin.app.common.taskanchor.AnchorTask;
import com.prisalin.app.common.ui.BaseApplication;
import com.zj.zjsdk.ZjSdk;

public class AdvSdkAnchorTask extends AnchorTask {
    @Override
    public String setName() {
        return "AdvSdkAnchorTask";
    }

    @Override
    public boolean isRunOnMainThread() {
        return super.isRunOnMainThread();
    }

    @Override
    public void run() {
        ZjSdk.init(BaseApplication.getApplication(), "YOUR_ZJ_APP_ID");
    }
}
