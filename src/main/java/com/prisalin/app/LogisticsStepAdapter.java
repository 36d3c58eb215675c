/*
 * Shows the same rows as LogisticsAdapter; it only declares a constructor that passes every
 * argument through.
 */
package com.prisalin.app;

import android.app.Activity;
import android.content.Context;

import com.prisalin.app.io.logisticsinfo.MailNoInfoBean;

import java.util.List;

/**
 * 物流记录列表：时间和描述
 */
class LogisticsStepAdapter extends LogisticsAdapter {

    LogisticsStepAdapter(Activity activity, Context context, List<MailNoInfoBean> list, int layoutId) {
        super(activity, context, list, layoutId);
    }
}
