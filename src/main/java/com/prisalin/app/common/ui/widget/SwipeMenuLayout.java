/*
 * Horizontal swipe-to-reveal row: the content child is measured to the full width and menu
 * children are laid out after it, beyond the right edge. Dragging changes scrollX between 0 and
 * the total menu width, and on release the row snaps open or shut. The layout takes a gesture from
 * its children once horizontal travel exceeds the touch slop, and the listener hears only real
 * changes of the expanded state.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子视图是内容，其余子视图是排在右侧的菜单；左滑展开，右滑收起
 */
public class SwipeMenuLayout extends ViewGroup {

    private OnMenuSwipListener listener;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Last state reported to the listener, so onExpand and onClose fire only on changes.
     */
    private boolean expanded;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMenuSwipListener(OnMenuSwipListener listener) {
        this.listener = listener;
    }

    private int menuWidth() {
        int w = 0;
        // Starts at 1 to skip the content child; zero when there are no menus, so the row cannot
        // slide.
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content gets exactly the row width; menus size from their own layout params.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Menus start at the content's right edge, e.g. 400px of content puts a 120px menu at
            // 400..520.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records the start here too, because onTouchEvent does not see DOWN when a child took
            // it.
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // Keeps a scrolling parent from taking the gesture once the swipe has started.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true takes the rest of the gesture away from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claims the gesture when no child did, so later moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises scrollX: from 0 with lastX 300 and x 260 the target
                // is 40, clamped to 0..menuWidth.
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu: with 200px of menu, scrollX 120 expands and 100 closes.
                if (getScrollX() > menuWidth() / 2) {
                    expand();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void expand() {
        // Scrolls even when already expanded, so a partial drag settles fully open.
        scrollTo(menuWidth(), 0);
        if (!expanded) {
            expanded = true;
            if (listener != null) listener.onExpand();
        }
    }

    public void close() {
        scrollTo(0, 0);
        if (expanded) {
            expanded = false;
            if (listener != null) listener.onClose();
        }
    }

    public interface OnMenuSwipListener {
        void onClose();

        void onExpand();
    }
}
