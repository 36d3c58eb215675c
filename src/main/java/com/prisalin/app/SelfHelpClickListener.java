/*
 * Opens the customer service page through the parent listener.
 */
package com.prisalin.app;

import android.app.Activity;

/**
 * 打开客户服务页面
 */
class SelfHelpClickListener extends CustomerServiceClickListener {

    SelfHelpClickListener(Activity activity) {
        super(activity);
    }
}
