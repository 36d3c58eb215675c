/*
 * Crop view: the bitmap is shown through an ImageView with MATRIX scale type, and one shared
 * Matrix carries every pan and pinch change. setBitmap fits the image to cover a centered square
 * frame, and touch events then translate or scale that same matrix. dispatchDraw strokes the frame
 * over the image, and clip renders the ImageView into an offscreen bitmap and cuts out the frame
 * square. frameRect is the single source of the frame geometry for all of these.
 */
package com.prisalin.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 图片裁剪区：图片可拖动、双指缩放，clip() 取中间方框内的图像
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView imageView;
    /**
     * Reset only by fitImage; gestures post-multiply onto it, so their changes accumulate.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    /** 裁剪方框边长（像素），0 时为宽度减去两侧边距 */
    private float frameSize;
    /**
     * Last pointer position, used to turn each move into a delta.
     */
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        setWillNotDraw(false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the fingers' focus point by the factor since the last event, so
                // repeated calls compound.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Before layout the width is 0 and the frame cannot be computed, so fitting is posted to
        // run once the view is laid out.
        if (getWidth() > 0) {
            fitImage();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    fitImage();
                }
            });
        }
    }

    public void updateImg(Bitmap bitmap, float frameSize) {
        // frameSize is set before setBitmap so that fitImage already uses the new frame.
        this.frameSize = frameSize;
        setBitmap(bitmap);
    }

    /** 返回方框内的图像 */
    public Bitmap clip() {
        float[] frame = frameRect();
        // Draws the ImageView at its current matrix into a view-sized bitmap; the 1-pixel minimum
        // avoids a zero-size bitmap, which createBitmap rejects.
        Bitmap whole = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whole);
        imageView.draw(canvas);
        int size = Math.max((int) (frame[2] - frame[0]), 1);
        // Width and height are clamped so the cut never passes the right or bottom edge: in a
        // 1080-wide view with frame left 40 and size 1000, 1080-40=1040, so 1000 is kept.
        return Bitmap.createBitmap(whole, (int) frame[0], (int) frame[1],
                Math.min(size, whole.getWidth() - (int) frame[0]), Math.min(size, whole.getHeight() - (int) frame[1]));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch in progress; lastX/lastY still update, so
                // the next pan starts from the current point without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float[] frame = frameRect();
        // Drawn after the children so the frame sits on top of the image.
        canvas.drawRect(frame[0], frame[1], frame[2], frame[3], framePaint);
    }

    /** 图片缩放到刚好盖住方框并居中 */
    private void fitImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float[] frame = frameRect();
        float size = frame[2] - frame[0];
        // The larger factor makes the shorter side equal the frame, so the image covers it: a
        // frame of 1000 and a 2000x4000 bitmap give max(0.5, 0.25)=0.5, or 1000x2000.
        float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centers the scaled image in the view, which lines it up with the centered frame.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    /** 方框的左、上、右、下 */
    private float[] frameRect() {
        // 20 dp margin per side, used only when frameSize is not set.
        float margin = 20 * getResources().getDisplayMetrics().density;
        float size = frameSize > 0 ? Math.min(frameSize, getWidth()) : getWidth() - 2 * margin;
        // Also capped by height to keep the square inside the view: 1080x1920 at density 3 gives
        // 1080-120=960, left 60, top 480.
        size = Math.min(size, getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        return new float[] { left, top, left + size, top + size };
    }
}
