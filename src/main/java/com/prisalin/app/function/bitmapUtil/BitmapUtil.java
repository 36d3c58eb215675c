/*
 * Decoding from a Uri opens the content stream twice, once to read only the bounds and once to
 * decode at a power-of-two sample size. The other helpers work on bitmaps already in memory, and
 * their recycle flags leave it to the caller to decide whether the source is freed.
 */
package com.prisalin.app.function.bitmapUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: decode a picked or cropped image from a Uri, scale, compress to bytes (share
 * thumbnails) and read an image from assets.
 */
public class BitmapUtil {

    /**
     * Longest side, in pixels, a decoded Uri image is reduced to (by powers of two).
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image behind the Uri, sampled down so that its longer side is at most 1280 px.
     *
     * @throws IOException when the Uri cannot be opened or holds no image
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds pass: only outWidth and outHeight are filled and no pixels are allocated. This
        // stream is closed, and a second one is opened for the real decode, because it cannot be
        // rewound.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Doubles the sample until the longest side fits. For a 4000 px side: 4000/1=4000,
        // 4000/2=2000, 4000/4=1000, which is at most 1280, so sample is 4 and the result is about
        // 1000 px. If the bounds pass failed, outWidth and outHeight are -1 and sample stays 1.
        int sample = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode, so that case is turned into an
        // IOException and callers never get a null bitmap.
        if (bitmap == null) {
            throw new IOException("no image at " + uri);
        }
        return bitmap;
    }

    /**
     * openInputStream can return null; turning that into FileNotFoundException means callers
     * always get an exception rather than a null stream.
     */
    private static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return in;
    }

    /**
     * Scales the bitmap to the given size; recycle frees the source when a new bitmap was made.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight, boolean recycle) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Float division gives per-axis factors; for example 800x600 scaled to 400x300 gives 0.5
        // on both axes, so aspect ratio is kept only when the target sizes keep it.
        matrix.postScale(newWidth / width, newHeight / height);
        Bitmap scaled = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source itself when nothing changes, so the source is
        // recycled only when a different bitmap came back.
        if (recycle && scaled != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return scaled;
    }

    /**
     * PNG bytes of the bitmap; needRecycle frees the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; compress runs before recycle because
        // it needs the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * The image at the given assets path, or null when it cannot be read.
     */
    public static Bitmap getAssetsBitmap(Context context, String path) {
        // Try-with-resources closes the asset stream. A missing path throws an IOException and
        // yields null, and unreadable image data also yields null from decodeStream.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
