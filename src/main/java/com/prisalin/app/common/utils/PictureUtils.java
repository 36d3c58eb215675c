/*
 * Turns a picture Uri into a file path, directly for file Uris and otherwise through a MediaStore
 * query.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PictureUtils {

    /** 相册返回的 Uri 对应的文件路径，取不到时返回 null */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A missing DATA column makes getColumnIndexOrThrow
        // throw, and like any other failure it is logged and ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            LogUtils.e("PictureUtils", e);
        }
        return null;
    }
}
