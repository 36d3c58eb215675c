/*
 * Adds one footer row after the items. With 3 items, getItemCount is 4, positions 0–2 are type 0,
 * and position 3 is type 1, bound with getItem(3) = null. An empty list shows only the footer, and
 * a click on it reaches the listener as position dataList.size().
 */
package com.prisalin.app.function.address.adapter.sup;

import android.view.View;

import java.util.List;

/**
 * BaseRecyclerViewAdapter with one footer row after the items: items have view type 0, the
 * footer view type 1 and is bound with a null item.
 */
public abstract class BaseRecyclerViewAdapterWithFoot<T, VH extends ClickableViewHolder> extends BaseRecyclerViewAdapter<T, VH> {

    public BaseRecyclerViewAdapterWithFoot(List<T> dataList) {
        super(dataList);
    }

    @Override
    protected VH createViewHolder(View view) {
        return createViewHolder(view, 0);
    }

    @Override
    protected abstract VH createViewHolder(View view, int viewType);

    @Override
    public int getItemViewType(int position) {
        return position < dataList.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }
}
