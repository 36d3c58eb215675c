// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.AppInfo.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {
    private static final String SDK_VERSION = "stand-in";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The application ID is the package name. */
    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
