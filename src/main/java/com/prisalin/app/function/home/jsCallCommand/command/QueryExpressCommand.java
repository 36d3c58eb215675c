/*
 * Ignores params and opens the home activity with the parcelTab id passed, selecting that tab.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;

public class QueryExpressCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToHomeActivity(context, R.id.parcelTab);
    }
}
