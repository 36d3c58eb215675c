/*
 * Reads and writes string values in a private SharedPreferences file chosen by name, so each name
 * is a separate file.
 */
package com.prisalin.app.util;

import android.content.Context;

/**
 * 按名字分文件的 SharedPreferences 读写
 */
public class PrefsUtil {

    /** 没有该键时返回 null */
    public static String readShaPre(String name, String key, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void writeShaPre(String name, String key, String value, Context context) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
