/*
 * Runs the delete for the swiped sender row when its first menu item is tapped. Other items are
 * ignored.
 */
package com.prisalin.app;

import com.prisalin.app.view.swipemenu.SwipeMenu;
import com.prisalin.app.view.swipemenu.SwipeMenuListView;

/**
 * 寄件人侧滑菜单：第一项删除该地址
 */
class SenderMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    private final AddressActivity activity;

    SenderMenuItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            // position is the list row, not the menu item.
            activity.deleteSender(position);
        }
    }
}
