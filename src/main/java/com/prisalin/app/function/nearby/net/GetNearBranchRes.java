/*
 * Describes the nearby branch reply: Response holds a result flag, a remark and a list of DataBean
 * entries. Each entry gives a branch's name, address, string coordinates, two phone numbers and
 * its id. NearInfo turns each entry into a map item by parsing lat and lon.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetNearBranchRes extends ResponseBean<GetNearBranchRes.Response> {
    public static class DataBean {
        private String name;
        private String address;
        /**
         * Parsed by NearInfo; a null or non-numeric value gives that branch a distance of
         * Double.MAX_VALUE.
         */
        private String lat;
        private String lon;
        private String queryPhone;
        private String orderPhone;
        private String branchId;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getQueryPhone() {
            return queryPhone;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public String getBranchId() {
            return branchId;
        }
    }

    public static class Response {
        private boolean result;
        /**
         * The key is datas, not data as in GetNearCourierRes; it is null when absent, so check
         * before looping.
         */
        private List<DataBean> datas;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public List<DataBean> getDatas() {
            return datas;
        }

        public String getRemark() {
            return remark;
        }
    }
}
