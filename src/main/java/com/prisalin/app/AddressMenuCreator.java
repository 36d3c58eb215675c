/*
 * Builds the swipe menu for each address row. It has a single delete item, which the menu-item
 * listeners receive as index 0.
 */
package com.prisalin.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prisalin.app.view.swipemenu.SwipeMenu;
import com.prisalin.app.view.swipemenu.SwipeMenuCreator;
import com.prisalin.app.view.swipemenu.SwipeMenuItem;

/**
 * 通讯录列表项的侧滑菜单：一个"删除"
 */
class AddressMenuCreator implements SwipeMenuCreator {

    private final AddressActivity activity;

    AddressMenuCreator(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xf9, 0x3f, 0x27)));
        // The width is 75 dp converted to pixels. For example, density 2.0 gives 150 px, and the
        // cast truncates any fraction.
        deleteItem.setWidth((int) (75 * activity.getResources().getDisplayMetrics().density));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
