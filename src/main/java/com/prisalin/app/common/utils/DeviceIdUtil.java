/*
 * Returns the device's ANDROID_ID, falling back to the UUID that SystemUtils derives and stores
 * when the system value is null or empty.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtil {

    /** 设备号：ANDROID_ID，取不到时用保存的 UUID */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtils.isEmpty(id) ? SystemUtils.getUUID() : id;
    }
}
