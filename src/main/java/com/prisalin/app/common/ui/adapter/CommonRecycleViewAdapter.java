/*
 * Single-layout adapter built on MultipleRecycleViewAdapter. The constructor registers one inner
 * ItemViewModel. That model takes its layout and view holder from this adapter's abstract methods
 * and matches any data at any position, so every item shares that layout and holder type.
 */
package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * 描述：通用列表对象模块
 */

public abstract class CommonRecycleViewAdapter<T> extends MultipleRecycleViewAdapter<T> {
    public CommonRecycleViewAdapter(Context context) {
        super(context);
        // Registered in the constructor, but getLayoutId and getViewHolder are only called later
        // through the model. Subclass fields set after this constructor are therefore in place by
        // the time those calls happen.
        itemViewController.addItemViewModel(new CommonItemViewModel());
    }

    public abstract BaseViewHolder getViewHolder(Context context, View itemView);

    private class CommonItemViewModel extends ItemViewModel<T> {
        @Override
        public int getLayoutId() {
            return CommonRecycleViewAdapter.this.getLayoutId();
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View itemView) {
            return CommonRecycleViewAdapter.this.getViewHolder(context, itemView);
        }

        @Override
        public boolean checkItemViewType(T data, int position) {
            // Returning true for every item makes this model the match for all data.
            return true;
        }
    }

    public abstract int getLayoutId();
}
