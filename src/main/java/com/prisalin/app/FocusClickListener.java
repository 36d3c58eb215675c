/*
 * On the order detail page, opens the popup where the user chooses where the followed parcel is
 * stored.
 */
package com.prisalin.app;

import android.view.View;

/**
 * 已登录且未关注时点"关注快件"：选择存放到寄出或收到的快件
 */
class FocusClickListener implements View.OnClickListener {

    private final OrderDetailFocusActivity activity;

    FocusClickListener(OrderDetailFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStoragePopup();
    }
}
