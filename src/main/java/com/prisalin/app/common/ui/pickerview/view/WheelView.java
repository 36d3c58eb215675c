/*
 * Custom-drawn picker wheel holding a selected index and a live drag offset. Touch moves update
 * dragOffset and redraw, and onDraw shifts every row by that offset around the centre row. On
 * release the offset is rounded to whole rows, added to currentItem and passed through normalize,
 * which wraps indexes when cyclic and clamps them otherwise. The listener fires only when the
 * resulting index differs.
 */
package com.prisalin.app.common.ui.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prisalin.app.common.ui.pickerview.adapter.WheelAdapter;

/**
 * 滚轮选择：上下拖动换选中项，松手时对齐并通知 OnItemSelectedListener；
 * 显示 itemsVisibleCount 行，选中项在中间；cyclic 时首尾相接
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * Index into the adapter; set through normalize except in setAdapter, which resets it to 0.
     */
    private int currentItem;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float downY;
    /**
     * Finger travel in pixels since ACTION_DOWN; non-zero only during a drag.
     */
    private float dragOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = normalize(index);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        // Does not renormalize currentItem; it affects later moves and drawing.
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        // Even counts are rounded up so one row sits exactly in the middle, e.g. 4 becomes 5.
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        // Zero with no adapter, which makes normalize return 0 and onDraw draw nothing.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = count();
        if (count == 0) return 0;
        // Example with 5 items: index -1 gives ((-1 % 5) + 5) % 5 = 4 and index 7 gives 2; adding
        // count keeps Java's negative remainder positive. Without cyclic, -1 clamps to 0 and 7 to
        // 4.
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        // Row height follows text size, so changing the paint size changes the measured height
        // too.
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 16sp text at scaledDensity 2 is 32px, a row is 70.4px, and 7 rows request
        // 492px, which resolveSize then limits by the parent's spec.
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // One extra row on each side, e.g. rows -4 to 4 for 7 visible, so rows sliding in during a
        // drag are drawn.
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // Without cyclic, rows past either end are left blank instead of wrapping.
            if (!cyclic && (index < 0 || index >= count)) continue;
            Object item = adapter.getItem(normalize(index));
            float y = centerY + i * h + dragOffset;
            // Only the centre row, and only while not dragging, uses the dark colour.
            paint.setColor(i == 0 && dragOffset == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // Subtracting half of ascent plus descent moves the baseline so the text is vertically
            // centred on y.
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Stops a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up gives a negative offset and moves forward: with 70px rows, an offset
                // of -150 gives round(2.14) = 2 steps.
                int steps = Math.round(-dragOffset / itemHeight());
                dragOffset = 0;
                int selected = normalize(currentItem + steps);
                boolean changed = selected != currentItem;
                currentItem = selected;
                invalidate();
                if (changed && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
