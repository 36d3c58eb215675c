/*
 * Subclass that adds nothing to the library's PullLoadMoreRecyclerView; both constructors forward
 * unchanged, so all behavior is the library's and only the class name differs.
 */
package com.prisalin.app.common.ui.widget.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用包里的同名控件：与 com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView 相同
 */
public class PullLoadMoreRecyclerView extends com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView {

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
