/*
 * Carries a nested DataBean with the account, account source, app version, request time, a type
 * and a row count, each filled through a setter.
 */
package com.prisalin.app.function.address.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CommonSenderReq extends BaseVerifyReq<String> {
    public static class DataBean {
        private String type;
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String reqTime;
        /**
         * rows is a primitive, so an unset count is 0, while unset string fields stay null.
         */
        private int rows;

        public void setType(String type) {
            this.type = type;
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

        public void setRows(int rows) {
            this.rows = rows;
        }
    }
}
