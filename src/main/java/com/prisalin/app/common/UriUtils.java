/*
 * One static lookup that needs a Context only for non-file Uris, where the media store's DATA
 * column is read from the first row.
 */
package com.prisalin.app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由图片 Uri 得到文件路径：file 地址直接取路径，content 地址查媒体库的 DATA 列，查不到时返回 null
 */
public class UriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Any scheme other than file, including a null scheme, goes to the content resolver, so
        // context must be non-null there.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            // Closes the cursor on every path, including when getString throws.
            cursor.close();
        }
    }
}
