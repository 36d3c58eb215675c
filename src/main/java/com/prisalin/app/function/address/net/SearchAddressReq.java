/*
 * Declares a request extending BaseVerifyReq with String as its type argument, plus a nested
 * DataBean of five String fields with plain getters and setters. Nothing in this class links a
 * DataBean instance to the request or fills in or checks any field, including appVersion and
 * reqTime, so each stays null until its setter runs and is then returned exactly as stored.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class SearchAddressReq extends BaseVerifyReq<String> {

    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String name;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getName() {
            return name;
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

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
