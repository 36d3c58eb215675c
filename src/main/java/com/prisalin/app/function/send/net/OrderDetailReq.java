package com.prisalin.app.function.send.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class OrderDetailReq extends BaseVerifyReq<String> {
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String orderId;
        private String reqTime;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
