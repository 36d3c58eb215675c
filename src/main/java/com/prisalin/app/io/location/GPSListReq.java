/*
 * Request for service points near a position; latitude and longitude are passed as Strings, lat
 * first then lon, at construction.
 */
package com.prisalin.app.io.location;

import com.prisalin.app.common.net.RequestBean;

/**
 * 按经纬度查询附近网点请求bean
 */
public class GPSListReq extends RequestBean<GPSListReq.GPSListRequestBean> {
    public static class GPSListRequestBean {
        private String lat;
        private String lon;

        public GPSListRequestBean(String lat, String lon) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
