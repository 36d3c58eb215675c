/*
 * Starts the customer service screen from any activity. EvaluateCourierClickListener reuses this
 * class unchanged, so both buttons lead to the same page.
 */
package com.prisalin.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 打开客户服务页面
 */
class CustomerServiceClickListener implements View.OnClickListener {

    private final Activity activity;

    CustomerServiceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
    }
}
