/*
 * Callback run once a requested permission has been granted.
 */
package com.prisalin.app.common.interfaces;

/**
 * 权限授予回调方法
 */

public interface PermissionGrantedListener {
    void OnGranted();
}
