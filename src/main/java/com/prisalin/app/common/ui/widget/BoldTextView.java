/*
 * Draws text thicker by stroking the glyph outlines as well as filling them, using a strength from
 * the BoldTextView attribute, default 6.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisalin.app.R;

/**
 * 可以加粗文字
 */
public class BoldTextView extends AppCompatTextView {

    private int strength;

    /**
     * Reads no attributes, so strength stays 0 and the text is drawn with no extra stroke.
     */
    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        setStrength(array.getInteger(0, 6));
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Stroke width is strength tenths of a pixel: the default 6 gives 0.6 and the maximum 15
        // gives 1.5.
        paint.setStrokeWidth(strength * .1F); // 修改画笔宽度
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置画笔模式为填充和描边
        super.onDraw(canvas);
    }

    public void setStrength(int strength) {
        // For example, 20 is stored as 15 and -3 as 0.
        this.strength = strength < 0 ? 0 : Math.min(strength, 15); // 加粗强度不小于0，不大于15
        invalidate();
    }
}
