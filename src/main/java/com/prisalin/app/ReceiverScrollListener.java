/*
 * Works like SenderScrollListener but names the sender row as the other row, so that row is the
 * one collapsed.
 */
package com.prisalin.app;

import com.prisalin.app.view.MyHorizontalScrollView;

/**
 * 收件人一行露出删除区时，寄件人一行收回
 */
class ReceiverScrollListener extends SenderScrollListener {

    ReceiverScrollListener(SendActivity activity) {
        super(activity);
    }

    @Override
    MyHorizontalScrollView other() {
        return activity.senderScroll;
    }
}
