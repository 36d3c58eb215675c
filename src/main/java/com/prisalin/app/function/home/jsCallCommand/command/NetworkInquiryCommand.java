/*
 * Ignores params and passes the context to ActivityStartManger.goToExpressDotActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//网点查询
public class NetworkInquiryCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToExpressDotActivity(context);
    }
}
