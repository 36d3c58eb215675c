/*
 * Draws the image's bitmap clipped to a rounded rectangle with corner radius 50 px. onMeasure
 * stores the measured size. onDraw uses that size as the bounds of an offscreen layer: it draws a
 * white rounded rectangle there, then draws the bitmap over it with SRC_ATOP.
 */
package com.prisalin.app.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundView extends ImageView {
    private Paint paint = new Paint();
    int measuredWidth;
    int measuredHeight;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);//设置画笔颜色
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable must be a BitmapDrawable; its bitmap is drawn directly, not through the
        // drawable.
        BitmapDrawable bd = (BitmapDrawable) getDrawable();
        Bitmap bm = bd.getBitmap();
        RectF bounds = new RectF(0, 0, measuredWidth, measuredHeight);
        // The separate layer makes SRC_ATOP combine only with the rounded rectangle, not with what
        // lies beneath the view.
        int layer = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, 50, 50, paint);
        //设置绘制时图层的位置
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_ATOP
        ));
        Rect src = new Rect(0, 0, bm.getWidth(), bm.getHeight());
        // Reusing src as dst draws the bitmap unscaled from the top-left: a 100×100 bitmap in a
        // 200×200 view fills only a quarter of the shape.
        Rect dst = src;
        canvas.drawBitmap(bm, src, dst, paint);
        // Cleared so the next onDraw paints its rounded rectangle normally.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the final measured size.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
