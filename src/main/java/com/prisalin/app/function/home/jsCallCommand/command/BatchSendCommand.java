/*
 * Ignores params and passes the context to ActivityStartManger.goToBatchSendActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

public class BatchSendCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToBatchSendActivity(context);
    }
}
