/*
 * Fills a SwipeMenu with items; it is called once for each new row view.
 */
package com.prisalin.app.view.swipemenu;

/**
 * 为每个列表项创建侧滑菜单
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
