/*
 * The payload given to RequestBean carries accountId, branch_bm and a type string; it has setters
 * only, so fields left unset stay null and every value is sent as the exact text the caller set.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CheckBranchCollectReq extends RequestBean<CheckBranchCollectReq.Request> {
    public static class Request {
        private String accountId;
        private String branch_bm;
        private String type;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBranch_bm(String branch_bm) {
            this.branch_bm = branch_bm;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
