/*
 * Source of wheel items: the count, the item at an index, and the index of an item.
 */
package com.prisalin.app.common.ui.pickerview.adapter;

/**
 * 滚轮数据
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
