/*
 * Ignores params and passes the context to ActivityStartManger.goToFreightPresActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//运费时效
public class FreightPrescriptionCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToFreightPresActivity(context);
    }
}
