/*
 * Startup task that initializes ShareSDK with the application object when run and names itself
 * after its own class.
 */
package com.prisalin.app.common.ui.task;

import cn.sharesdk.framework.ShareSDK;

import com.prisalin.app.common.taskanchor.AnchorTask;
import com.prisalin.app.common.ui.BaseApplication;

/**
 * <p>功能描述：ShareSdk初始化任务</p>
 **/
public class ShareSdkAnchorTask extends AnchorTask {
    @Override
    public void run() {
        ShareSDK.initSDK(BaseApplication.getApplication());
    }

    @Override
    public String setName() {
        return ShareSdkAnchorTask.class.getSimpleName();
    }
}
