// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper, jcenter, not served) class
// CropImageView. Stand-in written from the app's layout (activity_crop): shows the bitmap given to
// setImageBitmap fitted to the view with a crop window (at first the image less 10% on each side)
// that a drag moves; getCroppedImage returns the part of the bitmap inside the window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Rect cropRect = new Rect();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Bitmap bitmap;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            cropRect.set(w / 10, h / 10, w - w / 10, h - h / 10);
        }
        invalidate();
    }

    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        cropRect.set(rect);
        if (!cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            cropRect.setEmpty();
        }
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        float l = dx + cropRect.left * scale;
        float t = dy + cropRect.top * scale;
        float r = dx + cropRect.right * scale;
        float b = dy + cropRect.bottom * scale;
        canvas.drawRect(0, 0, getWidth(), t, dimPaint);
        canvas.drawRect(0, b, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, t, l, b, dimPaint);
        canvas.drawRect(r, t, getWidth(), b, dimPaint);
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || scale <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // A drag here only moves the window. The library's view also lets a drag on an edge or
            // corner resize it.
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ((event.getX() - lastX) / scale);
                int moveY = (int) ((event.getY() - lastY) / scale);
                moveX = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, moveX));
                moveY = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, moveY));
                cropRect.offset(moveX, moveY);
                lastX += moveX * scale;
                lastY += moveY * scale;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
