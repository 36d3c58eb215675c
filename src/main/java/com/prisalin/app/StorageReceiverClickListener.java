/*
 * Same as the sender version but adds the attention with type "R".
 */
package com.prisalin.app;

import android.widget.PopupWindow;

/**
 * 关注运单时选"收到的快件"：以类型 "R" 添加关注
 */
class StorageReceiverClickListener extends StorageSenderClickListener {

    StorageReceiverClickListener(OrderDetailFocusActivity activity, PopupWindow popupWindow) {
        super(activity, popupWindow);
    }

    @Override
    String type() {
        return "R";
    }
}
