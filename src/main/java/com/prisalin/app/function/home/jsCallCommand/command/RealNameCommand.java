/*
 * Ignores params and passes the context to ActivityStartManger.goToCertificationActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

public class RealNameCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToCertificationActivity(context);
    }
}
