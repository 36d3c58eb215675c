/*
 * Computes the great-circle distance between two coordinate pairs given as strings and formats it
 * as metre or kilometre text. A result of -1 from the computation marks unparsable input, and the
 * text then becomes empty.
 */
package com.prisalin.app.common.utils;

import java.util.Locale;

/**
 * 经纬度距离
 */
public class GeoUtils {

    private static final double EARTH_RADIUS = 6378137.0;

    /** 两点距离的文字，如 "850米"、"1.2公里"；坐标无法解析时返回 "" */
    public static String getDistance(String lat1, String lng1, String lat2, String lng2) {
        double meters = countDistance(lat1, lng1, lat2, lng2);
        return meters < 0 ? "" : convertCountToText(meters);
    }

    /** 两点距离（米），坐标为经纬度字符串，无法解析时返回 -1 */
    public static double countDistance(String lat1, String lng1, String lat2, String lng2) {
        // parseDouble throws NullPointerException for null and NumberFormatException for malformed
        // text, and both are caught to return -1.
        try {
            double radLat1 = Math.toRadians(Double.parseDouble(lat1));
            double radLat2 = Math.toRadians(Double.parseDouble(lat2));
            double a = radLat1 - radLat2;
            double b = Math.toRadians(Double.parseDouble(lng1)) - Math.toRadians(Double.parseDouble(lng2));
            // This is the haversine formula: s is the central angle in radians, which is then
            // multiplied by the radius in metres.
            double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                    + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
            // Rounds to two decimals, so 1234.5678 becomes 1234.57.
            return Math.round(s * EARTH_RADIUS * 100) / 100.0;
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    public static String convertCountToText(double meters) {
        if (meters < 1000) {
            // Below 1000 the value is truncated, so 999.9 gives "999米". From 1000 up it keeps one
            // decimal, so 1234 gives "1.2公里".
            return (int) meters + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000);
    }
}
