/*
 * Singleton wrapper over a private SharedPreferences file for string values. It can run before
 * init by borrowing the context AppManager holds. Until either is available, reads return the
 * default and writes and removes are dropped.
 */
package com.prisalin.app.base.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisalin.app.base.AppManager;

/**
 * 旧版本地键值存储（SharedPreferences "local_data"）
 */
public class LocalDataStore {

    private static final LocalDataStore instance = new LocalDataStore();

    private SharedPreferences prefs;

    public static LocalDataStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        prefs = context.getApplicationContext().getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    /**
     * 没有该键时返回 defValue
     */
    public String getValue(String key, String defValue) {
        SharedPreferences p = prefs();
        // Before any context is known this returns defValue, not a stored value.
        return p == null ? defValue : p.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply() writes in the background, so a read straight after in this process still
            // sees the new value.
            p.edit().putString(key, value).apply();
        }
    }

    public void removeValue(String key) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().remove(key).apply();
        }
    }

    /**
     * 未调用 init 时用 AppManager 记下的应用上下文
     */
    private SharedPreferences prefs() {
        // Lazy setup lets a store used before init still work once some screen has registered with
        // AppManager.
        if (prefs == null && AppManager.getInstance().getContext() != null) {
            init(AppManager.getInstance().getContext());
        }
        return prefs;
    }
}
