/*
 * Ignores params and passes the context to ActivityStartManger.gotoSettingActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//跳转设置页
public class JumpSettingCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.gotoSettingActivity(context);
    }
}
