/*
 * Request typed on BodyBean carrying the account pair, the app version and a request time.
 * MemberIdRes, declared alongside it, wraps RspBean of String.
 */
package com.prisalin.app.function.send.bean;

/**
 * 获取积分及日志蝙蝠币
 */

public class MemberIdReq extends BaseVerifyReq<MemberIdReq.BodyBean> {


    public static class BodyBean {

        private String accountId;

        private String accountSrc;
        private String appVersion;
        /**
         * reqTime is caller-supplied text, and nothing here stamps it automatically.
         */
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

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
