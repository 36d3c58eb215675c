/*
 * Keeps only one of the sender and receiver rows showing its delete area at a time.
 */
package com.prisalin.app;

import com.prisalin.app.view.MyHorizontalScrollView;

/**
 * 寄件人一行露出删除区时，收件人一行收回
 */
class SenderScrollListener implements MyHorizontalScrollView.IChangeShowStateListener {

    final SendActivity activity;

    SenderScrollListener(SendActivity activity) {
        this.activity = activity;
    }

    /**
     * other() is the row to close. Here it is the receiver row.
     */
    MyHorizontalScrollView other() {
        return activity.receiverScroll;
    }

    @Override
    public void change(boolean isShowLeft) {
        if (isShowLeft) {
            // Scrolling back is animated. Hiding the area needs no action.
            other().smoothScrollTo(0, 0);
        }
    }
}
