/*
 * Plain settings holder for one menu item; SwipeMenuListView reads the fields directly when it
 * builds the item's TextView.
 */
package com.prisalin.app.view.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项：背景、宽度（像素）、标题文字及其字号和颜色
 */
public class SwipeMenuItem {

    final Context context;
    Drawable background;
    /**
     * Pixels; the sum of the item widths is how far a row can slide open.
     */
    int width;
    String title;
    /**
     * 0 keeps the TextView's default size; any other value is applied in sp.
     */
    int titleSize;
    /**
     * The default 0 is passed straight to setTextColor, which makes the title transparent.
     */
    int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
