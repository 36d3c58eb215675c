/*
 * Draws a pill-shaped on/off switch and reports taps. Without a listener, a tap flips the state
 * directly. With a listener, the tap only asks it, and nothing changes until it calls setOpened or
 * toggleSwitch, which redraw but never notify anyone.
 */
package com.prisalin.app.common.ui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS 风格开关。点击时：设了监听则只通知（toggleToOn / toggleToOff），由监听方调用 setOpened；
 * 没有监听时自己切换。
 */
public class IOSSwitchButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public IOSSwitchButton(Context context) {
        this(context, null);
    }

    public IOSSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (listener == null) {
                toggleSwitch(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /** 直接切到指定状态 */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 by 30 dp, which resolveSize keeps unless the parent spec forces
        // another value; at density 3 that is 150 by 90 px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The corner radius is half the height, so the track ends are semicircles.
        float r = h / 2;
        paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the left when off and from the right when on.
        // Its radius is 2 px smaller, so a rim of track shows around it; at 150 by 90 px the
        // centre is at x 45 or 105.
        float cx = opened ? w - r : r;
        canvas.drawCircle(cx, r, r - 2, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(IOSSwitchButton view);

        void toggleToOff(IOSSwitchButton view);
    }
}
