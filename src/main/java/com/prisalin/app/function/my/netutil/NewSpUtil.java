/*
 * Stores and reads key strings by index in the private SharedPreferences file newkey. Reading an
 * absent index returns null, and setTDESkey writes synchronously with commit and returns whether
 * the write succeeded.
 */
package com.prisalin.app.function.my.netutil;

import android.content.Context;
import android.content.SharedPreferences;

public class NewSpUtil {

    public static String getTDESkey(Context context, String index){
        SharedPreferences sp = context.getSharedPreferences("newkey",
                Context.MODE_PRIVATE);
        return sp.getString(index,null);
    }

    public static boolean setTDESkey(Context context, String index,String key){
        SharedPreferences sp = context.getSharedPreferences("newkey",
                Context.MODE_PRIVATE);
        return sp.edit().putString(index,key).commit();
    }

}
