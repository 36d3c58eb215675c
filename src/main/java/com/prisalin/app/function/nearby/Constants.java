/*
 * Fixed map coordinates for several cities and districts, each built as an AMap LatLng with
 * latitude first and longitude second and shared as static constants.
 */
package com.prisalin.app.function.nearby;

import com.amap.api.maps.model.LatLng;

/**
 * 全局静态常量
 */

public class Constants {
    /**
     * The argument order is latitude then longitude, and every constant below follows it.
     */
    public static final LatLng beijingTiananmen = new LatLng(39.90403, 116.407525);//北京市天安门坐标
    public static final LatLng beijingHaidian = new LatLng(39.983456, 116.315495);//北京市海淀区中关村
    public static final LatLng shanghaiPeoplesSquare = new LatLng(31.238068, 121.501654);
    public static final LatLng beijingChaoyang = new LatLng(39.989614, 116.481763);
    public static final LatLng chengduCenter = new LatLng(30.679879, 104.064855);//成都
    public static final LatLng xianCenter = new LatLng(34.341568, 108.940174);//西安
    public static final LatLng zhengzhouCenter = new LatLng(34.7466, 113.625367);//郑州
    /**
     * The two Shanghai points differ by less than 0.001 degrees on each axis, so they lie very
     * close together.
     */
    public static final LatLng shanghaiPointA = new LatLng(31.1706092006, 121.3722436167);
    public static final LatLng shanghaiPointB = new LatLng(31.1701922006, 121.3714126167);

}
