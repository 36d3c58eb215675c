/*
 * Reads device information through the application context: display size, free external storage, a
 * stored device identifier, and navigation bar presence and height. The identifier is computed
 * once from ANDROID_ID and then served from shared preferences.
 */
package com.prisalin.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import java.util.UUID;

/**
 * 设备信息：屏幕尺寸、存储空间、设备标识、导航栏
 */
public class SystemUtils {

    public static int getWidth() {
        return UIUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return UIUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** 外部存储可用字节数 */
    public static long getExternalSpace() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Any failure, such as unavailable storage, reports 0 bytes.
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /** 设备标识：ANDROID_ID 的 UUID，取不到时随机生成并保存 */
    public static String getUUID() {
        Context context = UIUtils.getContext();
        String saved = context.getSharedPreferences("device", Context.MODE_PRIVATE).getString("uuid", null);
        // A stored value always wins, so the identifier stays the same across calls and restarts
        // even if ANDROID_ID changes.
        if (saved != null) return saved;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes is name-based, so the same ANDROID_ID always maps to the same UUID. A
        // random UUID is used only when ANDROID_ID is empty. getBytes uses the platform default
        // charset.
        String uuid = StringUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        // apply() writes asynchronously while the value is returned at once.
        context.getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("uuid", uuid).apply();
        return uuid;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // A missing framework resource counts as no navigation bar.
        return id > 0 && res.getBoolean(id);
    }

    /** 导航栏是否占据屏幕：真实高度大于可用高度 */
    public static boolean isNavigationBarExist(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Checking both axes also covers a bar on the side in landscape.
        return realSize.y > size.y || realSize.x > size.x;
    }

    public static boolean isNavigationBarShowing() {
        WindowManager wm = (WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Only the vertical difference is checked, so a bar on the side in landscape gives false.
        return realSize.y > size.y;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // This reads the system dimension whether or not the bar is shown.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
