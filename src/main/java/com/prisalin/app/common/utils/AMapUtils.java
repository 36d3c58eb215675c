/*
 * Helpers that convert an AMap search point to a map LatLng and turn seconds and meters into short
 * Chinese text.
 */
package com.prisalin.app.common.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图坐标换算与路线描述
 */
public class AMapUtils {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** 秒数写成 "x小时y分钟" / "y分钟" */
    public static String getFriendlyTime(int seconds) {
        if (seconds >= 3600) {
            // 3725 seconds gives "1小时2分钟"; leftover seconds under a minute are dropped.
            return seconds / 3600 + "小时" + (seconds % 3600) / 60 + "分钟";
        }
        // Anything under a minute, including 0, shows as "1分钟".
        return Math.max(1, seconds / 60) + "分钟";
    }

    /** 米数写成 "x公里" / "x米" */
    public static String getFriendlyLength(int meters) {
        if (meters >= 1000) {
            // 2300 meters gives "2.3公里"; Locale.CHINA fixes the decimal separator as a point.
            return String.format(java.util.Locale.CHINA, "%.1f公里", meters / 1000f);
        }
        return meters + "米";
    }
}
