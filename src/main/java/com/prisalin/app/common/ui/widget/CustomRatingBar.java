/*
 * Horizontal row of five star ImageViews built in the constructor, each click handler capturing
 * its 1-based position. The selected count is the only rating state, and refresh() repaints every
 * star from it. User clicks set the count and notify the listener; setCountSelected only repaints.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分：点击第 n 颗星选中前 n 颗并报告 n；setCanEdit(false) 时只显示
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private int countSelected;
    private boolean canEdit = true;
    private OnRatingChangeListener listener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setAdjustViewBounds(true);
            // Stars fill the bar's height; adjustViewBounds keeps their aspect ratio for the
            // width.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            star.setOnClickListener(v -> {
                // Read-only mode ignores clicks, so neither the count nor the listener changes.
                if (!canEdit) return;
                setCountSelected(count);
                if (listener != null) listener.onChange(count);
            });
            addView(star, lp);
        }
        // Starts with all stars off because countSelected is 0.
        refresh();
    }

    public void setCountSelected(int count) {
        // Clamped to 0..5, e.g. 7 shows five stars and -1 none.
        countSelected = Math.max(0, Math.min(STAR_COUNT, count));
        refresh();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        // Stars before index countSelected are on: a count of 3 lights children 0, 1 and 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public interface OnRatingChangeListener {
        void onChange(int count);
    }
}
