/*
 * Reads string values stored one per file in an ACache folder under the app's cache directory. get
 * builds an instance for that folder. getAsString maps a key to a file named by its hashCode and
 * decodes that file as UTF-8.
 */
package com.prisalin.app.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 以文件保存的字符串缓存（缓存目录下的 ACache 目录，一个键一个文件）
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // Creating a folder that already exists is harmless, and the result is not checked.
        dir.mkdirs();
        return new ACache(dir);
    }

    /** 没有该键时返回 null */
    public String getAsString(String key) {
        // The key must not be null, since hashCode is called on it.
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) return null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // A read may return fewer bytes than asked for, so this loops until the buffer is full
            // or the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            // Decodes only the bytes actually read.
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure returns null, the same as a missing key.
            return null;
        } finally {
            IOUtils.close(in);
        }
    }
}
