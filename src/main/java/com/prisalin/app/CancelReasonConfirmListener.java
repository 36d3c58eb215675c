/*
 * Confirms the cancel-reason popup: it closes the popup first, then asks the detail page to cancel
 * its current order.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 取消原因选好后确定：关闭窗口并提交取消订单
 */
class CancelReasonConfirmListener extends PopupCancelClickListener {

    CancelReasonConfirmListener(OrderDetailNotFocusActivity activity, PopupWindow popupWindow) {
        super(activity, popupWindow);
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // The cast always holds because the constructor accepts only OrderDetailNotFocusActivity.
        OrderDetailNotFocusActivity detail = (OrderDetailNotFocusActivity) activity;
        detail.cancelOrder(detail.orderId);
    }
}
