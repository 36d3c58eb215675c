/*
 * The base class for popup buttons: by default, a tap only closes the popup.
 */
package com.prisalin.app;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出窗口的"取消"：关闭窗口
 */
class PopupCancelClickListener implements View.OnClickListener {

    /**
     * Package-private, so subclasses can cast it to their own page type and use that page's
     * fields.
     */
    final Activity activity;
    final PopupWindow popupWindow;

    PopupCancelClickListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
