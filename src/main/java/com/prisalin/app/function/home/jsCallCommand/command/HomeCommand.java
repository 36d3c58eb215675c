/*
 * Ignores params and opens the home activity through ActivityStartManger.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

public class HomeCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToHomeActivity(context);
    }
}
