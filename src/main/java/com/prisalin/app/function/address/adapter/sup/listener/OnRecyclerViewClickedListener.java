/*
 * The result of onItemLongClicked tells the view whether the long click was consumed.
 */
package com.prisalin.app.function.address.adapter.sup.listener;

/**
 * Row click callbacks of BaseRecyclerViewAdapter; the argument is the adapter position.
 */
public interface OnRecyclerViewClickedListener {

    void onItemClicked(int position);

    boolean onItemLongClicked(int position);
}
