/*
 * Extends BaseVerifyReq and nests DataBean, a mutable holder for an account id, account source,
 * client id and request time, all kept as strings with plain getters and setters.
 */
package com.prisalin.app.function.send.bean;

public class VerifyAccountLoginOtherReq extends BaseVerifyReq<String> {
    /**
     * accountId : 9473
     * accountSrc : 4
     * reqTime : 1556598705
     */

    public static class DataBean {
        /**
         * Every field starts null, and the setters store values unchanged, so numeric ids and
         * times must be turned into text by the caller.
         */
        private String accountId;
        private String accountSrc;
        private String clientId;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getClientId() {
            return clientId;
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

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
