package com.prisalin.app.common.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.prisalin.app.common.ui.floatview.listener.FloatMoveListener;

/**
 * 可拖动的浮动视图：拖动时跟随手指（限制在父布局内）并通知 FloatMoveListener
 */
public class FloatRootView extends FrameLayout {

    private FloatMoveListener moveListener;
    private float lastRawX;
    private float lastRawY;

    public FloatRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatMoveListener(FloatMoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getX() + event.getRawX() - lastRawX;
                float y = getY() + event.getRawY() - lastRawY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (getParent() instanceof View) {
                    View parent = (View) getParent();
                    x = Math.max(0, Math.min(parent.getWidth() - getWidth(), x));
                    y = Math.max(0, Math.min(parent.getHeight() - getHeight(), y));
                }
                setX(x);
                setY(y);
                if (moveListener != null) moveListener.onMove(this);
                break;
        }
        return true;
    }
}
