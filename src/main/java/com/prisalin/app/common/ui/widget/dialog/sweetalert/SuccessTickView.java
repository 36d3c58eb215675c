/*
 * Draws a green check mark as a two-segment stroked path whose points and stroke width scale with
 * the view's size.
 */
package com.prisalin.app.common.ui.widget.dialog.sweetalert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成功提示里的对勾
 */
public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#A5DC86"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The stroke is a twelfth of the shorter side. For 120 by 120 px it is 10 px, and the tick
        // runs through (30,60), (54,84) and (90,36).
        paint.setStrokeWidth(Math.min(w, h) / 12);
        // Reset is needed because the path object is reused; without it each draw would add
        // segments to the old ones.
        path.reset();
        path.moveTo(w * 0.25f, h * 0.5f);
        path.lineTo(w * 0.45f, h * 0.7f);
        path.lineTo(w * 0.75f, h * 0.3f);
        canvas.drawPath(path, paint);
    }
}
