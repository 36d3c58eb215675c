/*
 * Debounces clicks with process-wide static state. A second click on the same view id within 1000
 * ms is reported as fast and leaves the stored time unchanged, while a null view returns false
 * without touching that state.
 */
package com.prisalin.app.common.utils;

import android.view.View;

/**
 * 防抖点击
 *
 */

public class ClickUtil {

	private static long lastClickTime = 0;
	private static int lastViewId = 0;

	public static boolean isFastClick(View v) {
		if (v == null) {
			return false;
		}
		int viewId = v.getId();
		long time = System.currentTimeMillis();
		if (viewId == lastViewId && Math.abs(time - lastClickTime) < 1000) {
			return true;
		}
		lastClickTime = time;
		lastViewId = viewId;
		return false;
	}
}
