/*
 * Ordered list of menu items for one row; SwipeMenuListView reads the items directly within the
 * package.
 */
package com.prisalin.app.view.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个列表项的侧滑菜单：按加入顺序排列的菜单项
 */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
