/*
 * EditText that draws its text thicker by stroking the glyph outlines as well as filling them,
 * with the stroke width taken from a clamped strength value.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.prisalin.app.R;

/**
 * <p>功能描述：输入框文字加粗</p>
 **/
public class BoldEditText extends AppCompatEditText {

    private int strength;

    public BoldEditText(Context context) {
        super(context);
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BoldEditText);

        // Reads the first attribute of the BoldEditText styleable, defaulting to 6; the
        // one-argument constructor skips this, leaving strength at 0.
        int strength = styledAttrs.getInteger(0, 6);
        setStrength(strength);

        styledAttrs.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取当前画笔,并设置画笔为填充的同时加粗
        Paint paint = getPaint();
        // Width is strength tenths of a pixel, so the default 6 gives 0.6 and the clamp caps it at
        // 1.5; it is set on every draw before the text is painted.
        paint.setStrokeWidth(strength * 0.1f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    /**
     * 设置文字加粗程度
     */
    public void setStrength(int strength) {
        // Out-of-range values are clamped, e.g. 20 becomes 15 and -3 becomes 0, then invalidate
        // triggers a redraw with the new width.
        if (strength < 0) {
            strength = 0;
        } else if (strength > 15) {
            strength = 15;
        }
        this.strength = strength;
        invalidate();
    }
}
