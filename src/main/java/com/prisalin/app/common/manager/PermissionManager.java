/*
 * Checks and requests Android runtime permissions for a single activity. The results of a request
 * come back through that activity's permission-result callback with the given request code.
 */
package com.prisalin.app.common.manager;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 权限管理
 */
public class PermissionManager {
    private AppCompatActivity activity;

    public PermissionManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 校验是否拥有给定权限
     * @param permission 权限
     * @return 有/无
     */
    public boolean checkPermissionStatus(String permission) {
        // A permission counts as held only when it is granted and the system would not ask for a
        // rationale.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 校验是否拥有一组权限
     * @param permissions 权限列表
     * @return 全有/其他
     */
    public boolean checkPermissionStatus(String[] permissions) {
        // Returns false at the first permission not held. An empty array returns true.
        for (String permission : permissions) {
            if (!checkPermissionStatus(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 向系统申请权限
     * @param permission 权限
     * @param requestCode 请求编码
     */
    public void requestPermissions(String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }

    /**
     * 向系统申请一组权限
     * @param permissions 权限
     * @param requestCode 请求编码
     */
    public void requestPermissions(List<String> permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
    }
}
