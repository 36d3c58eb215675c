package com.prisalin.app.common.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * 描述：一个具体的item填充view
 */

public abstract class ItemViewModel<T> {
    /**
     * 条目view的布局文件
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 条目的viewHolder
     *
     * @param context
     * @param itemView
     * @return
     */
    public abstract BaseViewHolder getViewHolder(Context context, View itemView);

    /**
     * 检查数据对应的ItemViewType
     *
     * @param data
     * @return
     */
    public abstract boolean checkItemViewType(T data, int position);
}
