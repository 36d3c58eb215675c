/*
 * Pairs a request type built on BaseVerifyReq, with String as its type argument, with a nested
 * DataBean that holds an account id, an account source and a request time as strings.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class QueryCouponNumReq extends BaseVerifyReq<String> {

    /**
     * Static, so it can be built without an outer QueryCouponNumReq; every field stays null until
     * its setter runs.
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
