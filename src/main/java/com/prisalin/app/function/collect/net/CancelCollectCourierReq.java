/*
 * Request to remove a saved courier; its nested Request, the RequestBean type argument, carries
 * accountId, branch_bm, type and ywy_bm as plain strings.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述：取消收藏快递员
 */
public class CancelCollectCourierReq extends RequestBean<CancelCollectCourierReq.Request> {

    public static class Request {

        /**
         * Compared with the branch cancel request this adds ywy_bm alongside branch_bm; all four
         * start null and are sent as set.
         */
        private String accountId;
        private String branch_bm;
        private String type;
        private String ywy_bm;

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
    }
}
