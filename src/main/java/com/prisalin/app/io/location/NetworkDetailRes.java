/*
 * Response with one service point's details: NetworkDetailResponse exposes only getData, leaving
 * result and remark unread, and NetworkDetailResponseBean holds the point's name, address, hours,
 * range, coordinates and phone numbers.
 */
package com.prisalin.app.io.location;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 网点详情返回bean
 */
public class NetworkDetailRes extends ResponseBean<NetworkDetailRes.NetworkDetailResponse> {
    public static class NetworkDetailResponse {
        private boolean result;
        private String remark;
        private NetworkDetailResponseBean data;

        public NetworkDetailResponseBean getData() {
            return data;
        }
    }

    /**
     * Every field is a String as received; lat and lon need parsing before numeric use, and
     * serviceTime and dispatchRange are free text with no structure enforced here.
     */
    public static class NetworkDetailResponseBean {
        private String companyName;
        private String address;
        private String serviceTime;
        private String dispatchRange;
        private String lat;
        private String lon;
        /**
         * Three separate phone numbers are kept, one each for ordering, queries and complaints,
         * and each is read through its own getter with no fallback between them.
         */
        private String orderPhone;
        private String queryPhone;
        private String complainPhone;

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getDispatchRange() {
            return dispatchRange;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public String getQueryPhone() {
            return queryPhone;
        }

        public String getComplainPhone() {
            return complainPhone;
        }
    }
}
