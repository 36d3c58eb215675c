/*
 * Adds horizontal gaps between sign-in items in a RecyclerView. Every item except adapter position
 * 6 gets the spacing on its right, and position 0 also gets half of it on its left.
 */
package com.prisalin.app.function.point.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PointItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 1 - 6项item之间的间距
     */
    private int spacing;

    public PointItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        /**
         *  Rect表示左右上下的间距
         */
        if (parent.getChildAdapterPosition(view) != 6) {
            outRect.right = spacing;
        }
        /**
         *  第一项设置左边距
         */
        if (parent.getChildAdapterPosition(view) == 0) {
            // Integer division halves the spacing, so a spacing of 5 gives a left gap of 2.
            outRect.left = spacing / 2;
        }
    }
}
