/*
 * Request to remove a saved branch: the nested Request holds accountId, branch_bm and type as
 * plain strings, and is the RequestBean type argument, which makes it this request's payload type.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述：取消收藏网点
 */
public class CancelCollectBranchReq extends RequestBean<CancelCollectBranchReq.Request> {

    public static class Request {

        private String accountId;
        private String branch_bm;
        private String type;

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
    }
}
