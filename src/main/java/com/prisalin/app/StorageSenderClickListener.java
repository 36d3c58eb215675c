/*
 * Closes the type popup and adds an attention for the screen's waybill, passing type() as the kind
 * of parcel.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 关注运单时选"寄出的快件"：以类型 "S" 添加关注
 */
class StorageSenderClickListener implements View.OnClickListener {

    private final OrderDetailFocusActivity activity;
    private final PopupWindow popupWindow;

    StorageSenderClickListener(OrderDetailFocusActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    /**
     * The only part subclasses change, as the receiver version does with "R".
     */
    String type() {
        return "S";
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the request is made, so it does not stay open while waiting.
        popupWindow.dismiss();
        // 参数顺序与 AddAttentionRequest 相同：accountId, mailNo, senCityName, recCityName, type
        activity.addAttention(activity.accountId, activity.mailNo, activity.senderCity, activity.receiverCity, type());
    }
}
