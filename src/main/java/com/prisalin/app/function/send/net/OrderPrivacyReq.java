/*
 * Binds BaseVerifyReq's type argument to String and nests DataBean, a static holder of five String
 * fields: account id, account source, app version, city code and request time. Values pass in
 * through setters and come out through getters unchanged.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class OrderPrivacyReq extends BaseVerifyReq<String> {
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String appVersion;

        private String cityCode;

        /**
         * reqTime is a String here, whereas QueryCouponForUserReq keeps its reqTime as a long, so
         * the same time value needs converting between the two.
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

        public String getCityCode() {
            return cityCode;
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

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
