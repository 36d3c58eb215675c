/*
 * Uses params as the page address passed to goToBannerHtmlActivity, with a null title.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//打开参数指定的H5页面
public class JumpHtmlCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToBannerHtmlActivity(context, params, null);
    }
}
