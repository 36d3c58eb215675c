/*
 * Builds the cancel request: the caller fills a DataBean with the account, app version, request
 * time, order and reason, and the base request carries it as data.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Gateway request that cancels an order; data is the DataBean as plain JSON (the data source
 * reads the answer without decrypting it).
 */
public class CancelOrderReq extends BaseVerifyReq<CancelOrderReq.DataBean> {

    /**
     * Fields have setters only and no getters, so they are read when the bean is serialized; any
     * field left unset stays null.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String reqTime;
        private String orderId;
        /**
         * Free text of the reason; the reason list from GetCancelReasonRes holds strings of the
         * same kind.
         */
        private String cancelReason;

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

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }
    }
}
