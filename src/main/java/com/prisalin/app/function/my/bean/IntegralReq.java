/*
 * Integral request. DataBean holds the account id, source and request time, while the outer class
 * passes String as the type argument of BaseVerifyReq.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class IntegralReq extends BaseVerifyReq<String> {
    /**
     * A nested type only; the outer class's type argument is String, not this class.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String reqTime;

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
