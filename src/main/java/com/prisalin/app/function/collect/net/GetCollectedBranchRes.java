/*
 * The paged reply nests three levels: Response holds result, remark and a DataBean, which holds
 * one page of ListBean entries and the page number.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetCollectedBranchRes extends ResponseBean<GetCollectedBranchRes.Response> {
    /**
     * currentPage comes back as an int although the request sends it as a string, and list is null
     * when the JSON has no list key.
     */
    public static class DataBean {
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
     * One entry per branch, identified by branch_bm, with its contact, name and address as
     * received.
     */
    public static class ListBean {
        private String branch_bm;
        private String branch_contact;
        private String branch_name;
        private String branch_address;
        /**
         * Coordinates stay strings, so a map or distance caller has to parse them, for example
         * with Double.parseDouble, and must cope with values that are empty or not numbers.
         */
        private String branch_lat;
        private String branch_lon;

        public String getBranch_bm() {
            return branch_bm;
        }

        public String getBranch_contact() {
            return branch_contact;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getBranch_address() {
            return branch_address;
        }

        public String getBranch_lat() {
            return branch_lat;
        }

        public String getBranch_lon() {
            return branch_lon;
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
