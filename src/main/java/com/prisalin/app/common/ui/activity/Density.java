/*
 * Rescales display metrics so that the screen width is always 360 dp. The static fields keep the
 * density and font scale taken from the application on the first call. setDensity writes
 * width-based values into an activity's metrics, and setDensityGhost writes the captured values
 * back into the application's metrics.
 */
package com.prisalin.app.common.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class Density {
    private static float density; // 屏幕的属性，不能改变
    private static float scaledDensity; // 字体缩放比例

    public static void setDensity(final Application application, Activity activity) {

        DisplayMetrics appDisplayMetrics = application.getResources()
                .getDisplayMetrics();

        // Captured only while density is 0, so the original values are kept. The font-scale
        // callback is registered once, and it refreshes scaledDensity when the user changes the
        // system font size.
        if (density == 0) {
            // 获取当前app屏幕的密度
            density = appDisplayMetrics.density;
            scaledDensity = appDisplayMetrics.scaledDensity;// 字体
            application.registerComponentCallbacks(new ComponentCallbacks() {

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // For example, 1080 px across gives density 3.0 and densityDpi 480. With
        // scaledDensity/density at 1.15, the font density becomes 3.45.
        float targetDensity = appDisplayMetrics.widthPixels / 360f;
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        int targetDensityDpi = (int) (160 * targetDensity);

        DisplayMetrics activityDisplayMetrics = activity.getResources()
                .getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * Uses the values captured on the first call, not the width-based ones. If it runs first, it
     * captures the application's current metrics and then writes them back unchanged.
     */
    public static void setDensityGhost(final Application application) {
        DisplayMetrics appDisplayMetrics = application.getResources()
                .getDisplayMetrics();
        if (density == 0) {
            density = appDisplayMetrics.density;
            scaledDensity = appDisplayMetrics.scaledDensity;
        }

        float targetDensity = density;
        float targetScaledDensity = scaledDensity;
        int targetDensityDpi = (int) (160 * targetDensity);

        DisplayMetrics activityDisplayMetrics = application.getResources()
                .getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
