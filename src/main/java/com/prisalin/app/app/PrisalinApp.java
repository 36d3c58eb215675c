/*
 * Application entry point. In every process it starts the background service and registers the
 * HTTP worker with it, then runs library setup only in the main process. Setup order matters:
 * local storage is initialised before the stored version code is read, and a changed version code
 * clears saved login values before the token setup runs. Push registration comes last, and its
 * registration id is stored in AppConfig.
 */
package com.prisalin.app.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prisalin.app.common.AppConfig;
import com.prisalin.app.config.ConfigLoader;
import com.prisalin.app.base.AppManager;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.http.HttpThread;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.service.PrisalinServ;

public class PrisalinApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        startService(new Intent(this, PrisalinServ.class));

        // 注册网络服务
        try {
            // Any exception from registration is printed and swallowed, so startup continues.
            PrisalinServ.registerService("PrisalinHttpThread", HttpThread.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 只在主进程中初始化
        String processName = getProcessName(getApplicationContext());
        // The main process is named after the package. If no running process matches the current
        // pid, getProcessName returns null and setup is skipped.
        if (getPackageName().equals(processName)) {
            initLibraries();
        }
    }

    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void initLibraries() {
        // setup ImageLoaderConfiguration
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configuration);
        AppConfig.initDebugMode(this);
        AppConfig.initDataPath(this);
        ConfigLoader.loadConfig(this);
        RequestManager.getCaller().initContext(PrisalinApp.this);
        LocalDataStore.getInstance().init(this);

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            int versionCode = packageInfo.versionCode;
            AppConfig.setVersionCode(versionCode);
            AppConfig.setVersion(getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName);

            // The default "0" makes a first launch differ from any nonzero installed code.
            // Example: installed code 5 with nothing stored gives 5 != 0, so the login token,
            // public key, account id and mobile are blanked and "5" is saved. On the next launch 5
            // equals 5 and nothing is cleared.
            String saveVersionCode = LocalDataStore.getInstance().getValue(
                    "VersionCode", "0");
            // Only NameNotFoundException is caught below, so a stored value that is not a number
            // throws out of initLibraries.
            int localVersionCode = Integer.valueOf(saveVersionCode);
            if (versionCode != localVersionCode) {
                LocalDataStore.getInstance().setValue("auto_login_token", "");
                LocalDataStore.getInstance().setValue(
                        "auto_login_publickey", "");
                LocalDataStore.getInstance().setValue("accountId", "");
                LocalDataStore.getInstance().setValue("mobile", "");
                LocalDataStore.getInstance().setValue("VersionCode",
                        "" + versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // AppManager, token and encryption setup follow the version check, so login values cleared
        // after an upgrade are already blank when they run.
        AppManager.getInstance().init(this);
        // 得到保存的token
        AppConfig.initToken();
        // 初始化加密库
        AppConfig.initEncyptLib();
        initJPush();
    }

    private void initJPush() {
        // Push SDK debug logging is switched on unconditionally, not tied to AppConfig's debug
        // mode.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        AppConfig.setJpush_id(JPushInterface.getRegistrationID(this));
    }
}
