/*
 * Passes params as the third argument of goToOrderMapDetailSignedActivity, with an empty string
 * before it and false after it.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//物流详情
public class OrderDetailMapCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToOrderMapDetailSignedActivity(context, "", params, false);
    }
}
