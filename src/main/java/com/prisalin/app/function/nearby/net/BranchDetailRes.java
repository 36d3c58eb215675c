/*
 * Describes the reply to a branch detail request. Response carries a success flag, a remark and
 * one DataBean holding the branch's coordinates, company name, address, service hours and two
 * phone numbers. Every field is a string with only a getter, set when the JSON is parsed. Gson
 * leaves a field null when its key is absent.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class BranchDetailRes extends ResponseBean<BranchDetailRes.Response> {
    public static class DataBean {
        /**
         * Coordinates arrive as text, unlike the doubles in GetNearDotRes, and must be parsed
         * before any distance maths.
         */
        private String lat;
        private String lon;
        private String companyName;
        private String address;
        private String serviceTime;
        private String orderPhone;
        private String queryPhone;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public String getQueryPhone() {
            return queryPhone;
        }
    }

    public static class Response {
        private boolean result;
        /**
         * Read data only after isResult is true and a null check; a missing key leaves it null.
         */
        private DataBean data;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }
    }
}
