/*
 * The base class for every phone-choice row. It keeps one number and, on tap, closes the popup and
 * opens the dialer with that number.
 */
package com.prisalin.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 电话选择窗口中的一项：关闭窗口并打开拨号界面
 */
class OrderPhoneClickListener implements View.OnClickListener {

    private final Activity activity;
    private final String phone;
    private final PopupWindow popupWindow;

    OrderPhoneClickListener(Activity activity, String phone, PopupWindow popupWindow) {
        this.activity = activity;
        this.phone = phone;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // "tel:" prefix turns the number into a phone URI.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
