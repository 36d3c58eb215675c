/*
 * Ignores params and passes the context to ActivityStartManger.goToLoginActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

public class LoginCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToLoginActivity(context);
    }
}
