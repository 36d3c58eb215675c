/*
 * Routes taps on a receiver row's swipe menu. Only index 0 does anything, and it deletes the
 * receiver at that position.
 */
package com.prisalin.app;

import com.prisalin.app.view.swipemenu.SwipeMenu;
import com.prisalin.app.view.swipemenu.SwipeMenuListView;

/**
 * 收件人侧滑菜单：第一项删除该地址
 */
class ReceiverMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    private final AddressActivity activity;

    ReceiverMenuItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the only item that AddressMenuCreator adds.
        if (index == 0) {
            activity.deleteReceiver(position);
        }
    }
}
