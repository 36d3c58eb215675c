/*
 * Gives every RecyclerView item the same spacing above and below, so neighbours end up separated
 * by twice the value; left and right offsets are never set.
 */
package com.prisalin.app.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//分割线的厚度

    public DividerItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //上下间距相等
        outRect.bottom = outRect.top = spacing;
    }
}
