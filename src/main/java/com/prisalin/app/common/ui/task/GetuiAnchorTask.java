/*
 * Startup task named GetuiAnchorTask whose run is empty, so running it initialises nothing.
 */
package com.prisalin.app.common.ui.task;

import com.prisalin.app.common.taskanchor.AnchorTask;

/**
 * 个推注册
 */
public class GetuiAnchorTask extends AnchorTask {

    @Override
    public String setName() {
        return "GetuiAnchorTask";
    }

    @Override
    public void run() {
    }

}
