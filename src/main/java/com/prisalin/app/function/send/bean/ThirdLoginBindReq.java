/*
 * Models a request built on BaseVerifyReq that carries third-party login binding data in its
 * payload DataBean. The payload holds the account, app version and client id, a mobile number with
 * a validation code, a sign string, the third-party type and union id, and a nested LoginLog.
 * LoginLog groups the client IP, device type and login city into one object held by reference, so
 * it is set as a whole through setLoginLog. All values are stored as given, and the class does no
 * validation.
 */
package com.prisalin.app.function.send.bean;

public class ThirdLoginBindReq extends BaseVerifyReq<ThirdLoginBindReq.DataBean> {


    /**
     * accountId : 1588
     * accountSrc : 1
     * appVersion : 4.0.0
     * loginLog : {"clientIp":"127.0.0.1","deviceType":"PHONE","loginCity":"北京市"}
     * reqTime : 1555055840
     * sign : 12bc
     * thirdType : weixin
     * unionid : xxxxxxxxxxxxxxxxxxxxxxxxxx
     * useMobile : false
     * validateCode : 1234
     */

    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String clientId;

        /**
         * Null until setLoginLog is called. The getter returns the same LoginLog instance, so
         * changes made through it alter this request.
         */
        private LoginLog loginLog;

        /** 绑定手机号 **/
        private String mobile;
        private String reqTime;
        /**
         * sign, reqTime and the ids are plain strings supplied by the caller; nothing in this
         * class derives or checks them.
         */
        private String sign;
        private String thirdType;
        private String unionid;

        /** 是否使用 mobile 去进行登录，
         *  可选参数，用于支持已登录账号关联手机号的弹窗；
         *  取值 true/false ，默认为
         *  false **/
        private boolean useMobile;
        /**
         * Kept as a String, so a code with a leading zero such as "0123" survives unchanged.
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

        public String getSign() {
            return sign;
        }

        public String getThirdType() {
            return thirdType;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getValidateCode() {
            return validateCode;
        }

        /**
         * The getter uses the is prefix, giving a bean property named useMobile. Because the field
         * is a primitive it can never be null and reads false until set.
         */
        public boolean isUseMobile() {
            return useMobile;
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

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setThirdType(String thirdType) {
            this.thirdType = thirdType;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setUseMobile(boolean useMobile) {
            this.useMobile = useMobile;
        }

        public void setValidateCode(String validateCode) {
            this.validateCode = validateCode;
        }

        /**
         * A static nested class, so a LoginLog can be created without a DataBean and shared
         * between requests; its three string fields start null.
         */
        public static class LoginLog {
            /**
             * clientIp : 127.0.0.1
             * deviceType : PHONE
             * loginCity : 北京市
             */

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
