/*
 * Reads this app's package info through the application context. It also compares a server version
 * string with the installed version name segment by segment.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息：版本名、版本号、是否安装
 */
public class PackageUtils {

    private static PackageInfo getPackageInfo() {
        Context context = UIUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn this null into "" or 0.
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, which gives the false result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 服务器版本（如 "7.6.0"）比当前版本新时返回 true，逐段按数字比较
     */
    public static boolean hasNewVersion(String serverVersion) {
        if (StringUtils.isEmpty(serverVersion)) return false;
        String[] remote = serverVersion.split("\\.");
        // Every 'V' is removed from the local name, so "V7.5.12" compares as 7.5.12.
        String[] local = getVersionName().replace("V", "").split("\\.");
        // Missing segments count as 0, and the first segment that differs decides. "7.6.0" against
        // 7.5.12 is true at 6 > 5, while "7.6" against 7.6.0 ties and returns false.
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? leadingNumber(remote[i]) : 0;
            int l = i < local.length ? leadingNumber(local[i]) : 0;
            if (r != l) return r > l;
        }
        return false;
    }

    private static int leadingNumber(String part) {
        int n = 0;
        // At most nine leading digits are read, so the int cannot overflow. "12b" gives 12, and a
        // part that starts with a non-digit gives 0.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)) && i < 9; i++) {
            n = n * 10 + (part.charAt(i) - '0');
        }
        return n;
    }
}
