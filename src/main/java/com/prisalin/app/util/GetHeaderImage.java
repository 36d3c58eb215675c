/*
 * Downloads and decodes an image from a URL on a new thread, with 10-second connect and read
 * timeouts. The callback always runs on the main thread, and it receives null on any error or on
 * data that cannot be decoded.
 */
package com.prisalin.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台下载头像，下载成功后在主线程回调（失败时回调 null）
 */
public class GetHeaderImage {

    public static void downloadImg(final String url, final ImgCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // try-with-resources closes the stream, and finally disconnects even if decoding
                // throws.
                try (InputStream in = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> callback.getImage(result));
        }).start();
    }

    public interface ImgCallback {
        void getImage(Bitmap bitmap);
    }
}
