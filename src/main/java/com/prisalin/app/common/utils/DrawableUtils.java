/*
 * Bitmap and drawable helpers: size-limited decoding from a path, circular cropping, scaling, JPEG
 * saving, and building rounded-rectangle and pressed-state drawables in code. The sized
 * getBitmapFromPath runs calculateInSampleSize between a bounds-only decode and the real decode;
 * the other methods are independent and keep no state.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.File;
import java.io.FileOutputStream;

public class DrawableUtils {
    /**
     * 计算图片缩放比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1; // 初始化为1
        // Stays 1 unless either side exceeds the request. For example, a 4000x3000 source with a
        // 1000x1000 request gives a height ratio of 3 and a width ratio of 4, and the smaller, 3,
        // is returned, leaving about 1333x1000.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 截取居中的正方形区域并裁剪为圆形
     */
    public static Bitmap circleDrawable(Bitmap bitmap) {
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float clip, roundPx;
        // Portrait or square input keeps its top width-by-width square, while landscape input is
        // cut to a horizontally centred square. For 400x300, clip is 50, source columns run
        // 50..350, the output is 300x300, and a radius of 150 makes the rounded rect a full
        // circle.
        if (width <= height) {
            clip = width;
            dst_right = clip;
            dst_bottom = clip;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            roundPx = width / 2;
        } else {
            clip = (width - height) / 2;
            dst_right = height;
            dst_bottom = height;
            top = 0;
            bottom = height;
            left = clip;
            right = width - clip;
            width = height;
            dst_left = 0;
            dst_top = 0;
            roundPx = height / 2;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        RectF rectf = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectf, roundPx, roundPx, paint);
        // The grey disc only marks coverage: with SRC_IN, the bitmap drawn next appears only where
        // the disc was painted, and the rest stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;

    }

    /**
     * 创建一个GradientDrawable
     */
    public static GradientDrawable createDrawable(int color, int strokeColor, int strokewidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //矩形
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        // 颜色
        gradientDrawable.setColor(color);
        // 边框
        gradientDrawable.setStroke(1, strokeColor);
        // 圆角
        gradientDrawable.setCornerRadius(strokewidth);
        return gradientDrawable;
    }

    public static StateListDrawable createSelector(Drawable no, Drawable yes) {
        StateListDrawable bg = new StateListDrawable();
        // States are matched in order, so pressed-and-enabled shows yes, and the empty set at the
        // end gives no for every other state, including disabled.
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, yes);
        bg.addState(new int[]{android.R.attr.state_enabled}, no);
        bg.addState(new int[]{}, no);
        return bg;
    }

    public static Bitmap getBitmapFromPath(String path, int width, int height) {
        if(StringUtils.isEmpty(path)) return null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 先不加载图片到内存，得到图片的基本信息
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without decoding pixels;
        // calculateInSampleSize needs those values.
        BitmapFactory.decodeFile(path, options);
        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, width, height);
        // 完整解析图片返回bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapFromPath(String path) {
        if(StringUtils.isEmpty(path)) return null;
        return BitmapFactory.decodeFile(path);
    }

    public static int getDrawableSize(Drawable drawable) {
        if(drawable == null) return 0;
        // The drawable must be a BitmapDrawable or the cast throws; the result is the bitmap's
        // byte count.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bm = bd.getBitmap();
        return bm.getByteCount();
    }

    public static boolean saveBitMapToPath(Context context, Bitmap bitmap, String Path, int quality, boolean isRecycled) {
        if (null == bitmap || StringUtils.isEmpty(Path)) return false;
        // Refuses to save when SystemUtils.getExternalSpace() reports less than 1048576. With
        // isRecycled set, the bitmap is recycled on every outcome after the null check, so callers
        // must not use it afterwards.
        long h = 1048576;
        if(h > SystemUtils.getExternalSpace()){
            if (isRecycled && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return false;
        }
        File file = new File(Path);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // Always writes JPEG whatever Path's extension is, passing quality through unchanged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fos);
            if (isRecycled && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return false;
    }

    /**
     * 缩放drawable
     *
     * @param zoom 缩放倍数
     */
    public static Bitmap zoomDrawable(Bitmap bitmap, double zoom) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Applies the same factor to both axes with filtering, so zoom 0.5 turns 200x100 into
        // 100x50.
        matrix.postScale((float) (1 * zoom), (float) (1 * zoom));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
