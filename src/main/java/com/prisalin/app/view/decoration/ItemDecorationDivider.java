/*
 * Adds the same dp margins around every RecyclerView item and converts them to pixels each time
 * offsets are requested.
 */
package com.prisalin.app.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：左、上、右、下四边的留白（dp），每一项都加
 */
public class ItemDecorationDivider extends RecyclerView.ItemDecoration {

    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public ItemDecorationDivider(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // Truncates to int: 4.5 dp at density 2.75 is 12.375, giving 12 px; the bottom margin of
        // one item and the top margin of the next add up.
        outRect.set((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
}
