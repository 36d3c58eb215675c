/*
 * Draws a coloured strip the height of the system status bar by adding a plain View to the
 * activity's content container. getStatusBarHeight() supplies the height from the platform's
 * status_bar_height dimension.
 */
package com.prisalin.app.common.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class StatusBarManager {

    /**
     * Black with alpha 0x20, a faint shade. transparentBarColor has alpha 0.
     */
    private static final int defaultBarColor = Color.parseColor("#20000000");

    public final static int transparentBarColor = Color.parseColor("#00000000");


    public static void compat(AppCompatActivity activity, int statusBarColor) {

        int COLOR_STATUS_BAR = defaultBarColor;

        ViewGroup decorView = activity.findViewById(android.R.id.content);
        // -1 stands for "use the default". It is also the packed value of opaque white
        // (0xFFFFFFFF), so passing Color.WHITE gives the default colour as well.
        if (statusBarColor == -1) statusBarColor = COLOR_STATUS_BAR;
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setBackgroundColor(statusBarColor);
        // Added as the last child of the content view. Each call adds another strip.
        decorView.addView(statusBarView, layoutParams);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the dimension up by name in the framework and returns 0 if it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
