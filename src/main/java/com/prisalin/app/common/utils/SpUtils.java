/*
 * Stores and reads booleans, ints, longs and strings by key through one MMKV held in a static
 * field. setSP must be called before any get, put or remove, because every accessor uses that
 * field directly. The field is static, so setting it through any reference affects all callers.
 */
package com.prisalin.app.common.utils;

import com.tencent.mmkv.MMKV;

public class SpUtils {
    private static  MMKV  mmkv;


    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SpUtils instance;

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    public  boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key ,defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key,defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key,defaultValue);
    }

    /**
     * defaultValue is returned when the key holds no value.
     */
    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key,defaultValue);
    }

    public void putBoolean(String key, boolean value) {
         mmkv.encode(key,value);
    }
    public  void putInt(String key, int value) {
        mmkv.encode(key,value);
    }
    public  void putLong(String key, long value) {
        mmkv.encode(key,value);
    }
    public  void putString(String key, String value) {
        mmkv.encode(key,value);
    }
    public  void removeByKey(String key){
        mmkv.removeValueForKey(key);
    }
    public void setSP(MMKV sp) {
        SpUtils.mmkv = sp;
    }
}
