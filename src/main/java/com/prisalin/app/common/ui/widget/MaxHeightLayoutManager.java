/*
 * LinearLayoutManager that caps the height the RecyclerView measures to, converting the dp limit
 * to pixels when it is set.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 限制最大高度的 LinearLayoutManager：内容高于 maxHeight（dp）时 RecyclerView 高度取 maxHeight，
 * 列表在其中滚动
 */
public class MaxHeightLayoutManager extends LinearLayoutManager {

    private final float density;
    /**
     * Any value of 0 or less, including this -1, leaves the height unlimited.
     */
    private int maxHeightPx = -1;

    public MaxHeightLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setMaxHeight(int maxHeightDp) {
        // Rounds to the nearest pixel: 150dp at density 2.75 is 412.5, plus 0.5 gives 413.
        maxHeightPx = (int) (maxHeightDp * density + 0.5f);
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        // The cap applies to height only; width passes through.
        super.setMeasuredDimension(widthSize, maxHeightPx > 0 ? Math.min(heightSize, maxHeightPx) : heightSize);
    }
}
