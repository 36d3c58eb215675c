/*
 * Opens the cancel-reason picker on the order detail page. The order is cancelled only after a
 * reason is confirmed in CancelReasonConfirmListener.
 */
package com.prisalin.app;

import android.view.View;

/**
 * "取消订单"：选择取消原因
 */
class CancelOrderClickListener implements View.OnClickListener {

    private final OrderDetailNotFocusActivity activity;

    CancelOrderClickListener(OrderDetailNotFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelReasonPicker();
    }
}
