/*
 * Touch handling for a floating view. ACTION_DOWN records the raw screen position, and moves
 * within the touch slop are ignored. Once dragging starts, each move shifts the view by the
 * finger's delta, kept inside the parent's bounds. A gesture that ends without becoming a drag
 * counts as a click. Raw coordinates are used so the view's own movement doesn't skew the deltas.
 */
package com.prisalin.app.common.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.prisalin.app.common.ui.floatview.listener.FloatClickListener;
import com.prisalin.app.common.ui.floatview.listener.FloatMoveListener;

/**
 * 可拖动的浮动视图：拖动时跟随手指（限制在父布局内）并通知 FloatMoveListener；
 * 按下后未拖动超过 touch slop 即抬起算一次点击，通知 FloatClickListener
 */
public class FloatRootView extends FrameLayout {

    private FloatMoveListener moveListener;
    private FloatClickListener clickListener;
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;
    /**
     * Reset on every ACTION_DOWN and then stays true until the next one, so a drag never ends in a
     * click.
     */
    private boolean dragging;

    public FloatRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatMoveListener(FloatMoveListener listener) {
        this.moveListener = listener;
    }

    public void setFloatClickListener(FloatClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = downRawX = event.getRawX();
                lastRawY = downRawY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The slop is measured from the down point, not the last point, so small moves
                // can't slip past it one by one. For example, with a 24 px slop, a 10 px wobble is
                // still a tap.
                if (!dragging && Math.abs(event.getRawX() - downRawX) < slop
                        && Math.abs(event.getRawY() - downRawY) < slop) {
                    break;
                }
                dragging = true;
                // Measured from the last raw position, which stays at the down point until
                // dragging starts. The first drag step therefore moves the view the whole distance
                // since the finger went down.
                float x = getX() + event.getRawX() - lastRawX;
                float y = getY() + event.getRawY() - lastRawY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (getParent() instanceof View) {
                    View parent = (View) getParent();
                    // Clamps the position to [0, parent size − view size]. If the view is larger
                    // than its parent, max wins and the view is held at 0.
                    x = Math.max(0, Math.min(parent.getWidth() - getWidth(), x));
                    y = Math.max(0, Math.min(parent.getHeight() - getHeight(), y));
                }
                setX(x);
                setY(y);
                if (moveListener != null) moveListener.onMove(this);
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) clickListener.onClick(this);
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
