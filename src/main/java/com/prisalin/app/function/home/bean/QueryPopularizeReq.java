/*
 * Request for a popup query, built like the other BaseVerifyReq requests. The nested DataBean is
 * the payload type parameter of the parent, and this class adds nothing beyond binding that type.
 */
package com.prisalin.app.function.home.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * 营销活动弹窗 Req
 */
public class QueryPopularizeReq extends BaseVerifyReq<QueryPopularizeReq.DataBean> {

    /**
     * Six string fields with no defaults and no checks; any field left unset stays null.
     * appVersion and reqTime are held as plain strings, so their format is entirely up to the
     * caller.
     */
    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String appType;
        /**
         * position is free text. The QueryPopularizeRes sample shows a value such as order_status,
         * but nothing here restricts what may be set.
         */
        private String position;
        private String reqTime;
        private String appVersion;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAppType() {
            return appType;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getPosition() {
            return position;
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

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
