/*
 * Decodes a barcode or QR code from an image file. decodeSampled first reads the file at a reduced
 * sample size. Its pixels are then copied into an int array that feeds a zxing luminance source.
 * The source is decoded at most twice, first with a hybrid binarizer and then with a global
 * histogram one, and any failure along the way gives null.
 */
package com.prisalin.app.common.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Description：解析图片中的二维码/条码（zxing）
 */
public class QRCodeDecoder {

    /**
     * 同步解析本地图片，需在子线程调用
     *
     * @param picturePath 图片路径
     * @return 识别出的内容，失败返回 null
     */
    public static String syncDecodeQRCode(String picturePath) {
        // 1024 is the minimum long side passed to decodeSampled. An image larger than that ends up
        // with a long side between 1024 and 2047 pixels, and a smaller one keeps its size.
        Bitmap bitmap = decodeSampled(picturePath, 1024);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // getPixels has already copied the pixels into the array, so the bitmap is recycled before
        // decoding starts to free its memory.
        bitmap.recycle();
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // TRY_HARDER trades speed for a more thorough search. The same reader and hints are
            // reused for the second attempt below.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            // 再用另一种二值化试一次
            try {
                // Reached when the first attempt throws, for example when no code is found. The
                // same luminance source is thresholded a second way.
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (Exception e1) {
                return null;
            }
        }
    }

    /**
     * 按比例缩小读取图片，长边不超过 maxSide
     */
    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth and outHeight are not positive when the file is missing or is not a decodable
        // image, and that case returns null here.
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample size while one more halving would still leave the long side at least
        // maxSide. For example, a 4000 px side with maxSide 1024 stops at sample 2, because 4000/4
        // = 1000 < 1024, which gives about 2000 px.
        while (side / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        // This second decodeFile call reads the actual pixels, subsampled by inSampleSize.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
