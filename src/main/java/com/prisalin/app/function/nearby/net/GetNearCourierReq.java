/*
 * Builds the query for couriers near a point: the position, a type, a re_Type and a radius value,
 * all sent as strings. The field names, re_Type and redius included, are the JSON keys and must
 * not be renamed.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetNearCourierReq extends RequestBean<GetNearCourierReq.Request> {
    public static class Request {
        private String lat;
        private String lon;
        private String type;
        private String re_Type;
        private String redius;

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRe_Type(String re_Type) {
            this.re_Type = re_Type;
        }

        public void setRedius(String redius) {
            this.redius = redius;
        }
    }
}
