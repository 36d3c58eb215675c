/*
 * Ignores params and passes the context to ActivityStartManger.goToScoreRecordActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//积分记录
public class ScoreRecordCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToScoreRecordActivity(context);
    }
}
