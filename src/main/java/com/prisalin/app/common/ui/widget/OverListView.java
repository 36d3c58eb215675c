/*
 * ListView that tells a listener which way the finger moved, once per gesture, after the move
 * passes the touch slop. The gesture state is the DOWN position and a reported flag; every event
 * still goes to ListView, so scrolling is unchanged.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 报告手指上滑 / 下滑的 ListView（每次拖动报告一次）
 */
public class OverListView extends ListView {

    private OnOverScrolledListener listener;
    private float lastY;
    private boolean reported;
    private final int touchSlop;

    public OverListView(Context context) {
        this(context, null);
    }

    public OverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnOverScrolledListener(OnOverScrolledListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Clears the flag so each new gesture can report once.
                reported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the DOWN point, since lastY is not updated on moves, so slow drags
                // add up.
                float dy = ev.getY() - lastY;
                if (!reported && listener != null && Math.abs(dy) > touchSlop) {
                    reported = true;
                    // A finger moving up gives negative dy and onUpScrolled.
                    if (dy < 0) {
                        listener.onUpScrolled();
                    } else {
                        listener.onDownScrolled();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnOverScrolledListener {
        void onUpScrolled();

        void onDownScrolled();
    }
}
