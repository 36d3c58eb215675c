/*
 * Startup task that installs CrashManager on the application in non-debug builds, after the task
 * named ConfigAnchorTask; it keeps the base class's thread choice.
 */
package com.prisalin.app.common.ui.task;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.CrashManager;
import com.prisalin.app.common.taskanchor.AnchorTask;
import com.prisalin.app.common.ui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理异常捕获
 */
public class CrashManagerAnchorTask extends AnchorTask {

    @Override
    public String setName() {
        return "CrashManagerAnchorTask";
    }

    @Override
    public boolean isRunOnMainThread() {
        return super.isRunOnMainThread();
    }

    @Override
    public List<String> getDependList() {
        List<String> dependList = new ArrayList<>();
        // Must match exactly the name ConfigAnchorTask.setName returns.
        dependList.add("ConfigAnchorTask");
        return dependList;
    }

    @Override
    public void run() {
        // When Config.isDebug is true the crash manager is never installed.
        if (!Config.isDebug) {
            CrashManager.getInstance().init(BaseApplication.getApplication());
        }
    }

}
