/*
 * Callback that receives the position of a clicked RecyclerView item.
 */
package com.prisalin.app.common.interfaces;

/**
 * @Description: RecyclerView item点击监听接口
 */
public interface RecyclerViewItemClickListener {
    void onItemClick(int pos);
}
