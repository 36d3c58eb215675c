/*
 * Backs a picker wheel with a plain list of strings, passing the count, lookup by index and index
 * search straight to that list.
 */
package com.prisalin.app.function.home.adapter;

import com.prisalin.app.common.ui.pickerview.adapter.WheelAdapter;

import java.util.List;

public class WheelSelectTimeAdapter implements WheelAdapter<String> {
    List<String> items;

    public WheelSelectTimeAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        // Returns -1 when the string is not in the list.
        return items.indexOf(o);
    }
}
