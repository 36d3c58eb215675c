/*
 * Horizontal scroll row that snaps on release. The hidden width is how far the child extends past
 * the view, and a release past half of it scrolls fully open, otherwise back to 0, and then the
 * listener is told which.
 */
package com.prisalin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示右侧删除区的横向滚动条目：松手时滑过删除区一半就完全展开，否则收回
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface IChangeShowStateListener {
        /** isShowLeft 为 true 时右侧删除区已展开 */
        void change(boolean isShowLeft);
    }

    private IChangeShowStateListener listener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeShowStateListener(IChangeShowStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A 1200 px child in a 1000 px view hides 200; a release at scrollX 120 (above 100)
            // opens to 200, and a release at 80 closes.
            int hidden = getChildCount() == 0 ? 0 : getChildAt(0).getWidth() - getWidth();
            boolean show = hidden > 0 && getScrollX() > hidden / 2;
            smoothScrollTo(show ? hidden : 0, 0);
            if (listener != null) {
                listener.change(show);
            }
            // Consumes the release even when super did not handle it.
            return true;
        }
        return handled;
    }
}
