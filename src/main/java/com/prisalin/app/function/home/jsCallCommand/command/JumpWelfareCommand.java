/*
 * Builds a page address from the "url_gift_tab" config value plus a query string carrying the
 * current user's accountId, accountSrc=ydapp and curVersion=1, then opens it titled with
 * R.string.gift. For example, base "B" and account 42 give
 * "B?accountId=42&accountSrc=ydapp&curVersion=1"; the base must not already contain a query
 * string.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;

//跳转福利H5页面
public class JumpWelfareCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        StringBuilder sb = new StringBuilder(Config.getConfig("url_gift_tab"));
        sb.append("?accountId=");
        sb.append(SPManager.getInstance().getUser().accountId);
        sb.append("&accountSrc=ydapp");
        sb.append("&curVersion=1");
        ActivityStartManger.goToBannerHtmlActivity(context, sb.toString(), context.getString(R.string.gift));
    }
}
