/*
 * Sends the user's position as lat/lon strings so the server can return branches near it; callers
 * turn their doubles into text before setting them.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetNearBranchReq extends RequestBean<GetNearBranchReq.Request> {
    public static class Request {
        private String lat;
        private String lon;

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
