/*
 * Process-wide handler for uncaught exceptions. Once init has registered it, a crash records the
 * app version and every Build field into deviceInfo, writes them with the stack trace to a
 * time-stamped file in a "crash" cache folder when external storage is mounted, clears the stored
 * user and ends the process. init must be called with a Context before any crash, because
 * collectDeviceInfo uses mContext. deviceInfo is shared state that collectDeviceInfo fills and
 * writeCrashLog reads.
 */
package com.prisalin.app.common.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.prisalin.app.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 全局未捕获异常管理类
 */

public class CrashManager implements Thread.UncaughtExceptionHandler {
    public static final String TAG = CrashManager.class.getSimpleName();
    private static CrashManager instance;
    private Context mContext;
    /**
     * Filled on each crash and never cleared, so entries from the same key are simply overwritten.
     */
    private Map<String, String> deviceInfo = new HashMap<>();
    /**
     * Gives second-level precision; writeCrashLog adds epoch milliseconds after it so that two
     * crashes within the same second get different file names.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    public static CrashManager getInstance() {
        if (instance == null) {
            instance = new CrashManager();
        }
        return instance;
    }

    /**
     * Replaces the thread default handler; the previous one is not kept, so it is not called on a
     * crash.
     */
    public void init(Context context) {
        mContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Must come before writeCrashLog, which reads deviceInfo.
        collectDeviceInfo(mContext);
        writeCrashLog(e);
        //强制清除用户登录标识，再次启动为未登录状态
        SPManager.getInstance().clearUser();
        // The process ends here, so this method never returns to the crashed thread.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 手机信息
     *
     * @param ctx Context
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            /*
            GET_ACTIVITIES --> 获取应用程序中所有的Activity.
            GET_CONFIGURATIONS --> 获取配置参数
            GET_GIDS --> 获取gid
            GET_INSTRUMENTATION --> 获取仪器相关信息
            GET_INTENT_FILTERS --> 获取Intent
            GET_META_DATA --> 获取Meta
            GET_PERMISSIONS --> 获取权限
            GET_PROVIDERS --> 获取Provider
            GET_RECEIVERS --> 获取Receiver
            GET_SERVICES --> 获取Service
            GET_SIGNATURES --> 获取签名
            GET_URI_PERMISSION_PATTERNS --> 获取URI权限
            */
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the text "null"; getLongVersionCode is an API 28
                // method.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.getLongVersionCode() + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Reads every static field of Build by reflection; a field whose read fails, including one
        // whose value is null and so throws on toString, is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();   //反射机制
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 异常保存sdcard
     *
     * @param ex 异常
     * @return 文件名
     */
    private String writeCrashLog(Throwable ex) {
        // Output starts with one key=value line per entry in HashMap order, followed by the stack
        // trace.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // Each cause in the chain is also printed in full after the main trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String strTime = dateFormat.format(new Date());
            // File name pattern: "crash-" + formatted time + "-" + epoch millis + ".log".
            String filePath = "crash-" + strTime + "-" + timestamp + ".log";
            String crashFilePath = "";
            //创建缓存数据到磁盘，但是只有 SD 卡在挂载上才能使用
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // Returns null when no cache folder path is available; the name is joined to the
                // path without a separator, so the path must already end with one.
                crashFilePath = FileUtils.getCacheDownloadDir("crash");
                if (crashFilePath == null) {
                    return null;
                }
                File dir = new File(crashFilePath);
                File file = new File(crashFilePath + filePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // An existing file with the same name is left untouched.
                if (!file.exists()) {
                    FileOutputStream fos = new FileOutputStream(crashFilePath + filePath);
                    fos.write(sb.toString().getBytes());
                    fos.close();
                }
            }
            // Returns only the file name, without its folder.
            return filePath;
        } catch (Exception e) {
            Log.e(TAG, "an error while writing file...", e);
        }
        return null;
    }
}
