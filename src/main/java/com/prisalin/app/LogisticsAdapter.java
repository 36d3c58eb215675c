/*
 * Binds tracking records into rows of two lines, the time and then the description, using the base
 * adapter's rowText view.
 */
package com.prisalin.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.io.logisticsinfo.MailNoInfoBean;

import java.util.List;

/**
 * 物流记录列表：时间和描述
 */
class LogisticsAdapter extends AddressBeanAdapter<MailNoInfoBean> {

    LogisticsAdapter(Activity activity, Context context, List<MailNoInfoBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(MailNoInfoBean item, int position, View view) {
        // Built by string concatenation, so a null time or description appears as the text "null".
        rowText(view).setText(item.getTime() + "\n" + item.getDescription());
    }
}
