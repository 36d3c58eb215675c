/*
 * Startup task named ConfigAnchorTask with an empty run; CrashManagerAnchorTask depends on this
 * name.
 */
package com.prisalin.app.common.ui.task;

import com.prisalin.app.common.taskanchor.AnchorTask;

/**
 * 配置
 */
public class ConfigAnchorTask extends AnchorTask {

    @Override
    public String setName() {
        return "ConfigAnchorTask";
    }

    @Override
    public void run() {
    }
}
