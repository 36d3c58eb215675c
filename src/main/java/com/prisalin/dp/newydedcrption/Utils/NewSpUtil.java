/*
 * Saves and reads strings in the private "newkey" SharedPreferences file under caller-chosen keys.
 * setTDESkey writes synchronously via commit and reports success. getTDESkey returns null when
 * nothing was stored.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class NewSpUtil {

    //保存key
    public static boolean setTDESkey(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("newkey", Context.MODE_PRIVATE);
        return sp.edit().putString(key, value).commit();
    }

    //获取key
    public static String getTDESkey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("newkey", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
}
