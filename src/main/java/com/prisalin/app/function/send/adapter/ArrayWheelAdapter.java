/*
 * Wraps a list of AreaModel entries as a WheelAdapter, answering count, item-by-index and index-of
 * lookups straight from the list given to the constructor. setList refills that same list in
 * place.
 */
package com.prisalin.app.function.send.adapter;

import com.prisalin.app.common.ui.pickerview.adapter.WheelAdapter;
import com.prisalin.app.function.address.db.model.AreaModel;

import java.util.List;

public class ArrayWheelAdapter implements WheelAdapter<AreaModel> {

    private final List<AreaModel> items;

    public ArrayWheelAdapter(List<AreaModel> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    /**
     * Clears and refills the list object held since construction, so the caller's list changes too
     * and must be mutable.
     */
    public void setList(List<AreaModel> list){
        items.clear();
        items.addAll(list);
    }

    @Override
    public AreaModel getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(AreaModel o) {
        return items.indexOf(o);
    }
}
