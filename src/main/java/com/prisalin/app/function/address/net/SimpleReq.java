/*
 * Declares a request extending BaseVerifyReq with String as its type argument, plus a nested
 * DataBean of three String fields, each null until its setter runs. Nothing in the class links a
 * DataBean to the request or checks any field.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class SimpleReq extends BaseVerifyReq<String> {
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
