/*
 * Builds a paged query for nearby service points. It holds the user's coordinates as doubles, a
 * page size, the current page, and city, county and address text. Unlike the branch and courier
 * requests, coordinates are numbers here, not strings.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetNearDotReq extends RequestBean<GetNearDotReq.Request> {
    public static class Request {
        private double latitude;
        private double longitude;
        /**
         * Both paging fields stay 0 if never set, so set them before sending.
         */
        private int pageSize;
        private int currentPage;
        private String cityName;
        private String countyName;
        private String address;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
