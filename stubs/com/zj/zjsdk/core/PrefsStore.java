// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.PrefsStore.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's key-value store, in the app's shared preferences "zjsdk". */
public class PrefsStore {
    private static final String NAME = "zjsdk";
    private static PrefsStore instance;

    public final Context context;

    private PrefsStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getPreferences(context).getString(key, null);
    }

    public long getLong(String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public void putString(String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
