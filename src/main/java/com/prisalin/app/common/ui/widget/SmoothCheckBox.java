/*
 * Round check box drawn entirely in onDraw: an outlined grey circle when unchecked, a filled
 * circle with a white tick when checked. Clicks and setChecked share one path that ignores
 * no-change calls, redraws and notifies the listener.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：点击切换并通知 OnCheckedChangeListener
 */
public class SmoothCheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Clicks toggle with animate true; both setChecked overloads end in the same code.
        setOnClickListener(v -> setChecked(!checked, true));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** animate 只影响绘制方式，这里直接重绘 */
    public void setChecked(boolean checked, boolean animate) {
        // Setting the current state again neither redraws nor notifies.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) {
            // Fires for programmatic changes as well as clicks.
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20dp, e.g. 55px at density 2.75; the parent's spec can still override it
        // through resolveSize.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(checked ? Color.parseColor("#FF6A00") : Color.parseColor("#CCCCCC"));
        // Radius minus 2px keeps the 2px outline inside the view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 2, paint);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            // Tick stroke scales with size at r/5.
            paint.setStrokeWidth(r / 5);
            paint.setColor(Color.WHITE);
            tick.reset();
            // Tick points are multiples of r from the top-left corner, so they centre in the
            // circle when the view is square.
            tick.moveTo(r * 0.5f, r);
            tick.lineTo(r * 0.85f, r * 1.35f);
            tick.lineTo(r * 1.5f, r * 0.65f);
            canvas.drawPath(tick, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
