/*
 * Reports the device type, which is always Mobile; getType only logs Build.MODEL before returning
 * it.
 */
package com.prisalin.app.common.config.enumeration;

import android.os.Build;

import com.prisalin.app.common.utils.LogUtils;

public enum DeviceType {
    Mobile;


    public static DeviceType getType(){
        DeviceType type = Mobile;
        String model = Build.MODEL;
        LogUtils.i(DeviceType.class.getSimpleName(), "model:" + model);
        return type;
    }
}
