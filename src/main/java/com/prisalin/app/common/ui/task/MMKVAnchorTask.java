/*
 * Startup task named MMKVAnchorTask whose run is empty, so running it sets nothing up.
 */
package com.prisalin.app.common.ui.task;

import com.prisalin.app.common.taskanchor.AnchorTask;

public class MMKVAnchorTask extends AnchorTask {

    @Override
    public String setName() {
        return "MMKVAnchorTask";
    }

    @Override
    public void run() {
    }
}
