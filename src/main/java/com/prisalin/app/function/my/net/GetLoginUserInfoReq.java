/*
 * Defines the fields of a login user info query: account id, account source and request time, all
 * Strings.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * The parent is parameterized with String, not with the nested DataBean, so nothing in the type
 * ties the two together.
 */
public class GetLoginUserInfoReq extends BaseVerifyReq<String> {
    public static class DataBean {
        /**
         * accountId :
         * accountSrc : 1001
         * reqTime :
         */

        private String accountId;
        private String accountSrc;
        /**
         * Stored as a String with no format check.
         */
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
