/*
 * Draws the puzzle background scaled to the view's width, with the movable block over it at the
 * same scale, so blockX and blockY are given in background-picture pixels. Setters only store
 * values and invalidate; all scaling happens in onDraw.
 */
package com.prisalin.app.common.ui.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拼图验证的图片：背景图缩放铺满，滑块图按同样比例画在 (blockX, blockY)（图片像素坐标）
 */
public class PictureVertifyView extends View {

    private Bitmap shape;
    private Bitmap block;
    private int blockX;
    private int blockY;
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    public PictureVertifyView(Context context) {
        super(context);
    }

    public PictureVertifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(Bitmap shape) {
        this.shape = shape;
        invalidate();
    }

    public void setBlock(Bitmap block) {
        this.block = block;
        invalidate();
    }

    public void setBlockY(int y) {
        blockY = y;
        invalidate();
    }

    public void setBlockX(int x) {
        blockX = x;
        invalidate();
    }

    /** 滑块在图片上可移动的最大 x（图片像素） */
    public int getMaxBlockX() {
        if (shape == null) return 0;
        // This is the range the block's left edge may take while staying inside the picture. It is
        // 0 when there is no shape or when the block is at least as wide as the shape.
        return Math.max(0, shape.getWidth() - (block == null ? 0 : block.getWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == null) return;
        // Scale comes from width only, so the drawn height follows the picture's aspect ratio
        // rather than the view's height. A 300 px picture in a 600 px view gives scale 2, and
        // block x 120 is drawn at 240.
        float scale = getWidth() / (float) shape.getWidth();
        dst.set(0, 0, getWidth(), shape.getHeight() * scale);
        canvas.drawBitmap(shape, null, dst, null);
        if (block != null) {
            src.set(0, 0, block.getWidth(), block.getHeight());
            dst.set(blockX * scale, blockY * scale, (blockX + block.getWidth()) * scale, (blockY + block.getHeight()) * scale);
            canvas.drawBitmap(block, src, dst, null);
        }
    }
}
