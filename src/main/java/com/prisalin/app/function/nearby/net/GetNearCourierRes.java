/*
 * Describes the nearby courier reply: Response has a result flag and a data list of DataBean
 * entries. Each entry holds a courier's name, string coordinates, phone, and integer salesman and
 * branch codes. NearInfo parses latitude and longitude from each entry to compute its distance,
 * and ChooseCourierInfo can hold an entry directly.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetNearCourierRes extends ResponseBean<GetNearCourierRes.Response> {
    public static class DataBean {
        private String salesmanName;
        private String latitude;
        private String longitude;
        private String telphone;
        /**
         * Numbers here, while CourierDetailReq takes its codes as strings; a missing key reads as
         * 0.
         */
        private int salesmanCode;
        private int branchCode;

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTelphone() {
            return telphone;
        }

        public int getSalesmanCode() {
            return salesmanCode;
        }

        public int getBranchCode() {
            return branchCode;
        }
    }

    public static class Response {
        private boolean result;
        /**
         * Unlike the other replies there is no remark, so a failure carries no message to show.
         */
        private List<DataBean> data;

        public boolean isResult() {
            return result;
        }

        public List<DataBean> getData() {
            return data;
        }
    }
}
