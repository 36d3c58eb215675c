/*
 * The paged reply nests Response (result, remark, data), then DataBean (one page of ListBean and
 * the page number as an int).
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetCollectedCourierRes extends ResponseBean<GetCollectedCourierRes.Response> {
    public static class DataBean {
        /**
         * list is null when the JSON has no list key, so callers check it before iterating.
         */
        private List<ListBean> list;
        private int currentPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }

    /**
     * Each entry is keyed by ywy_bm and also carries a branch_bm, so one entry ties a courier to a
     * branch; name and contact are plain strings.
     */
    public static class ListBean {
        private String ywy_bm;
        private String branch_bm;
        private String ywy_name;
        private String ywy_contact;
        /**
         * latitude and longitude stay strings and must be parsed before use on a map, with empty
         * values handled by the caller.
         */
        private String latitude;
        private String longitude;

        public String getYwy_bm() {
            return ywy_bm;
        }

        public String getBranch_bm() {
            return branch_bm;
        }

        public String getYwy_name() {
            return ywy_name;
        }

        public String getYwy_contact() {
            return ywy_contact;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    public static class Response {
        private boolean result;
        private String remark;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }
    }
}
