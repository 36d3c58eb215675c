/*
 * Request to save a branch for a user; the nested Request is the RequestBean payload type and
 * holds the account id, branch_bm, type and the branch's name, address, contact and coordinates.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述：网点收藏
 */
public class CollectBranchReq extends RequestBean<CollectBranchReq.Request> {

    public static class Request {

        /**
         * Every field starts null and each setter stores its argument unchanged; nothing here ties
         * the fields together or checks them.
         */
        private String accountId;
        private String branch_address;
        private String branch_bm;
        private String branch_contact;
        /**
         * Latitude and longitude are kept as strings, so no number format or range is enforced
         * here; whatever text is set is what gets sent.
         */
        private String branch_lat;
        private String branch_lon;
        private String branch_name;
        /**
         * type is stored as given; the branch cancel request carries the same accountId, branch_bm
         * and type fields.
         */
        private String type;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBranch_address() {
            return branch_address;
        }

        public void setBranch_address(String branch_address) {
            this.branch_address = branch_address;
        }

        public String getBranch_bm() {
            return branch_bm;
        }

        public void setBranch_bm(String branch_bm) {
            this.branch_bm = branch_bm;
        }

        public String getBranch_contact() {
            return branch_contact;
        }

        public void setBranch_contact(String branch_contact) {
            this.branch_contact = branch_contact;
        }

        public String getBranch_lat() {
            return branch_lat;
        }

        public void setBranch_lat(String branch_lat) {
            this.branch_lat = branch_lat;
        }

        public String getBranch_lon() {
            return branch_lon;
        }

        public void setBranch_lon(String branch_lon) {
            this.branch_lon = branch_lon;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
