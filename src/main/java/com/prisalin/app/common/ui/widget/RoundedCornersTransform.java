/*
 * Glide bitmap transformation that center-crops the source to the output's aspect ratio and paints
 * it into a pooled bitmap with rounded corners. transform picks the crop size from the ratio, then
 * draws a rounded rectangle with a BitmapShader shifted to the crop's center. It then paints
 * square patches over the corners not chosen through setNeedCorner. The pool, taken from Glide in
 * the constructor, supplies the output bitmap and receives it back through the returned resource.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {

    private float radius;

    private BitmapPool bitmapPool;

    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    public RoundedCornersTransform(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * Until this is called all four flags are false, so transform squares off every corner and the
     * result shows no rounding.
     */
    public void setNeedCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.roundTopLeft = topLeft;
        this.roundTopRight = topRight;
        this.roundBottomLeft = bottomLeft;
        this.roundBottomRight = bottomRight;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                      int outWidth, int outHeight) {

        Bitmap bitmap = resource.get();
        int w;
        int h;
        // The crop keeps the output ratio: a wide output first tries the full source width and a
        // tall one the full height, falling back when the derived side exceeds the source. Source
        // 1000×800 for output 200×100 gives 1000×500; source 1000×400 gives h 500 > 400, so
        // 800×400.
        float sx = (float) outWidth / (float) outHeight;
        if (outWidth > outHeight) {
            w = bitmap.getWidth();
            h = (int) (bitmap.getWidth() * ((float) outHeight / (float) outWidth));

            if (h > bitmap.getHeight()) {
                h = bitmap.getHeight();
                w = (int) (bitmap.getHeight() * sx);
            }

        } else if (outWidth < outHeight) {
            w = (int) (bitmap.getHeight() * ((float) outWidth / (float) outHeight));
            h = bitmap.getHeight();

            if (w > bitmap.getWidth()) {
                w = bitmap.getWidth();
                h = (int) (bitmap.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // Square output uses the shorter source side for both sides.
            w = Math.min(bitmap.getWidth(), bitmap.getHeight());
            h = w;
        }

        // scale the radius for this bitmap without changing the configured value
        float cornerRadius = radius * (float) h / (float) outHeight;

        // cornerRadius is in crop pixels: a crop 500 high for a 100 px output turns radius 10 into
        // 50. ARGB_8888 keeps the cut-away corners transparent; createBitmap covers a null from
        // the pool.
        Bitmap dst = bitmapPool.get(w, h, Bitmap.Config.ARGB_8888);
        if (dst == null) {
            dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The offsets center the crop: 1000×800 cropped to 1000×500 gives 0 and 150, and the
        // translate of −150 puts source row 150 at row 0.
        int offsetW = (bitmap.getWidth() - w) / 2;
        int offsetH = (bitmap.getHeight() - h) / 2;

        if (offsetW != 0 || offsetH != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetW, -offsetH);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // draw square
        if (!roundTopLeft) {
            // Each square uses the same shader, so it fills the corner with the source pixels the
            // rounded rectangle left out, making that corner sharp.
            canvas.drawRect(0f, 0f, cornerRadius, cornerRadius, paint);
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - cornerRadius, 0f, canvas.getWidth(), cornerRadius, paint);
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0f, canvas.getHeight() - cornerRadius, cornerRadius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - cornerRadius, canvas.getHeight() - cornerRadius, canvas.getWidth(), canvas.getHeight(),
                    paint);
        }

        // Wrapping with the pool lets Glide return dst to the pool when the resource is released.
        return BitmapResource.obtain(dst, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
