/*
 * International-info request typed on the nested BodyBean. BodyBean carries the account pair, the
 * app version and a request time, all as unvalidated Strings.
 */
package com.prisalin.app.function.send.bean;

public class InternationalInfoReq extends BaseVerifyReq<InternationalInfoReq.BodyBean> {

    public static class BodyBean {


        private String accountId;
        private String accountSrc;
        /**
         * appVersion and reqTime are raw text set by the caller. No defaults are filled in, so any
         * field left unset stays null.
         */
        private String appVersion;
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
