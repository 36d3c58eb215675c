/*
 * One row in a phone-choice popup. Closing the popup and opening the dialer with the constructor's
 * number are inherited unchanged from OrderPhoneClickListener.
 */
package com.prisalin.app;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * 电话选择窗口中的一项：关闭窗口并打开拨号界面
 */
class ComplainPhoneClickListener extends OrderPhoneClickListener {

    ComplainPhoneClickListener(Activity activity, String phone, PopupWindow popupWindow) {
        super(activity, phone, popupWindow);
    }
}
