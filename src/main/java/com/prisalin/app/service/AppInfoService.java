/*
 * Fills the static res array with this app's version code, version name and package name. res is
 * shared by all instances and holds nulls until getInfo runs. A failed lookup leaves empty strings
 * in the first two slots, but the package name is still stored.
 */
package com.prisalin.app.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息：getInfo 把版本号、版本名和包名填入 res[0..2]
 */
public class AppInfoService {

    public static String[] res = new String[3];

    public void getInfo(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            res[0] = String.valueOf(info.versionCode);
            res[1] = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            res[0] = "";
            res[1] = "";
        }
        res[2] = packageName;
    }
}
