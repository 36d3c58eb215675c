/*
 * Turns an Android Bitmap into ZXing luminance data. The constructor copies every ARGB pixel out
 * once and hands the copy to RGBLuminanceSource, so later row and matrix reads come from that
 * copy, not from the bitmap.
 */
package com.prisalin.app.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

/**
 * Bitmap 图像的亮度数据
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final RGBLuminanceSource source;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows sit back to back in the array, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
