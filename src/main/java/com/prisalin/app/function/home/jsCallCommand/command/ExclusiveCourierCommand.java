/*
 * Ignores params and passes the context to ActivityStartManger.goToBindExclusiveCourierActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//绑定专属快递员
public class ExclusiveCourierCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToBindExclusiveCourierActivity(context);
    }
}
