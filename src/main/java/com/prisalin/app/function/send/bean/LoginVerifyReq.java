/*
 * Verification-code login request typed on BodyBean. Its fields match the password-login body
 * except that validateCode takes the place of password. A nested LoginLog records client IP,
 * device type and login city.
 */
package com.prisalin.app.function.send.bean;

/**
 * 手机验证码
 */
public class LoginVerifyReq extends BaseVerifyReq<LoginVerifyReq.BodyBean> {

    public static class BodyBean {

        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String clientId;
        /**
         * Stays null until setLoginLog is called. The setter stores the passed reference, not a
         * copy.
         */
        private LoginLog loginLog;
        private String mobile;
        private String reqTime;
        /**
         * The code is a String, so a code with leading zeros such as "0123" keeps them. Its length
         * is not checked.
         */
        private String validateCode;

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

        public String getReqTime() {
            return reqTime;
        }

        public String getValidateCode() {
            return validateCode;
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

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setValidateCode(String validateCode) {
            this.validateCode = validateCode;
        }

        /**
         * Has the same fields as LoginByPasswordReq.BodyBean.LoginLog but is a separate type.
         * Moving data between the two means copying each of the three fields.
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
