/*
 * Adds nothing to PopupCancelClickListener; the activity and popup window pass straight to its
 * constructor.
 */
package com.prisalin.app;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * 弹出窗口的"取消"：关闭窗口
 */
class TimeCancelListener extends PopupCancelClickListener {

    TimeCancelListener(Activity activity, PopupWindow popupWindow) {
        super(activity, popupWindow);
    }
}
