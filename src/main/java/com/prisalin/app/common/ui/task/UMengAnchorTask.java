/*
 * Startup task, not tied to the main thread, that initialises Umeng analytics for phone devices on
 * the application context.
 */
package com.prisalin.app.common.ui.task;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.prisalin.app.common.taskanchor.AnchorTask;
import com.prisalin.app.common.ui.BaseApplication;

/**
 * 友盟统计注册
 */
public class UMengAnchorTask extends AnchorTask {

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public String setName() {
        return "UMengAnchorTask";
    }

    @Override
    public void run() {
        //友盟统计注册
        UMConfigure.init(BaseApplication.getApplication(), "YOUR_UMENG_APP_KEY",
                "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Switches page tracking to manual mode, so screens are recorded only where the app
        // reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
    }

}
