/*
 * Fixes BaseVerifyReq's type argument to String and adds nothing else to it. The nested DataBean
 * is a separate plain bean with three string fields: account id, account source and request time.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class CommonVerifyReq extends BaseVerifyReq<String> {

    /**
     * Static nested, so it can be created without an instance of CommonVerifyReq.
     */
    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getReqTime() {
            return reqTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }

}
