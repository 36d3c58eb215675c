/*
 * Ignores params and passes the context to ActivityStartManger.goToCouponActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//优惠券
public class CouponCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToCouponActivity(context);
    }
}
