/*
 * Ignores params and passes the context to ActivityStartManger.goToQueryBanActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//违禁品查询
public class ContrabandCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToQueryBanActivity(context);
    }
}
