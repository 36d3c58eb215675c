/*
 * Detaches a view from its parent ViewGroup, and does nothing when the view is null or has no such
 * parent.
 */
package com.prisalin.app.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    public static void removeSelfFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
