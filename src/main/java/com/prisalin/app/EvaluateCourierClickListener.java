/*
 * Adds nothing to CustomerServiceClickListener; it opens the same customer service page.
 */
package com.prisalin.app;

import android.app.Activity;

/**
 * 打开客户服务页面
 */
class EvaluateCourierClickListener extends CustomerServiceClickListener {

    EvaluateCourierClickListener(Activity activity) {
        super(activity);
    }
}
