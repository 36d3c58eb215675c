/*
 * Request to save a courier for a user; the nested Request, used as the RequestBean payload type,
 * carries accountId, branch_bm, type, ywy_bm, ywy_contact and ywy_name.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述：快递员收藏
 */
public class CollectCourierReq extends RequestBean<CollectCourierReq.Request> {

    public static class Request{

        /**
         * All six fields are strings that start null; setters store values unchanged, and
         * accountId, branch_bm, type and ywy_bm match the fields of the courier cancel request.
         */
        private String accountId;
        private String branch_bm;
        private String type;
        private String ywy_bm;
        /**
         * Contact and name travel only in this save request; the cancel request leaves them out.
         */
        private String ywy_contact;
        private String ywy_name;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBranch_bm() {
            return branch_bm;
        }

        public void setBranch_bm(String branch_bm) {
            this.branch_bm = branch_bm;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYwy_bm() {
            return ywy_bm;
        }

        public void setYwy_bm(String ywy_bm) {
            this.ywy_bm = ywy_bm;
        }

        public String getYwy_contact() {
            return ywy_contact;
        }

        public void setYwy_contact(String ywy_contact) {
            this.ywy_contact = ywy_contact;
        }

        public String getYwy_name() {
            return ywy_name;
        }

        public void setYwy_name(String ywy_name) {
            this.ywy_name = ywy_name;
        }
    }
}
