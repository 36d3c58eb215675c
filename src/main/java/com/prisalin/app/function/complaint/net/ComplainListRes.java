/*
 * The paged reply holds Response (result, remark, data), then DataBean (one page of ListBean and
 * the page number as an int).
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ComplainListRes extends ResponseBean<ComplainListRes.Response> {
    public static class DataBean {
        /**
         * list is null when the JSON omits it, and currentPage comes back as an int although the
         * request sends it as a string.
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
     * One complaint row: mail_no, the content and status, a remark, the subComplain_type and
     * complain_tm, all kept as raw strings; complain_tm is not parsed, so formatting it is the
     * caller's job.
     */
    public static class ListBean {
        private String mail_no;
        private String complain_content;
        private String complain_status;
        private String remark;
        private String subComplain_type;
        private String complain_tm;

        public String getMail_no() {
            return mail_no;
        }

        public String getComplain_content() {
            return complain_content;
        }

        public String getComplain_status() {
            return complain_status;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubComplain_type() {
            return subComplain_type;
        }

        public String getComplain_tm() {
            return complain_tm;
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
