/*
 * Ignores params and passes the context to ActivityStartManger.goToSendExpressActivity, which
 * starts the single-send flow.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

public class SingleSendCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        //单个寄件页面跳转
        ActivityStartManger.goToSendExpressActivity(context);
    }
}
