/*
 * Password-login request typed on BodyBean. BodyBean holds the account pair, app version, client
 * id, mobile, password and request time, plus a nested LoginLog of client IP, device type and
 * login city. A LoginLog is built separately and attached with setLoginLog. The setter keeps that
 * same reference, so later changes to the LoginLog show through in the body.
 */
package com.prisalin.app.function.send.bean;

/**
 * 账户密码 登录
 */
public class LoginByPasswordReq extends BaseVerifyReq<LoginByPasswordReq.BodyBean> {


    public static class BodyBean {

        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String clientId;
        /**
         * Stays null until setLoginLog is called.
         */
        private LoginLog loginLog;
        /**
         * Mobile and password together form this request's credential. Both are Strings and are
         * not checked here.
         */
        private String mobile;
        private String password;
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

        public String getClientId() {
            return clientId;
        }

        public LoginLog getLoginLog() {
            return loginLog;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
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

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setLoginLog(LoginLog loginLog) {
            this.loginLog = loginLog;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        /**
         * This LoginLog is a distinct type from LoginVerifyReq.BodyBean.LoginLog even though their
         * fields match. An instance of one cannot be passed to the other's setter, so values must
         * be copied field by field.
         */
        public static class LoginLog {

            private String clientIp;
            private String deviceType;
            private String loginCity;

            public String getClientIp() {
                return clientIp;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getLoginCity() {
                return loginCity;
            }

            public void setClientIp(String clientIp) {
                this.clientIp = clientIp;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setLoginCity(String loginCity) {
                this.loginCity = loginCity;
            }
        }
    }
}
