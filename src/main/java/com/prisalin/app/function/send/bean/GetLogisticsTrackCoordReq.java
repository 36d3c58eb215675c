/*
 * Requests logistics track coordinates. BaseVerifyReq is typed on the nested DataBean, so the
 * payload names an account and a shipment by mailNo and orderId, with a request time.
 */
package com.prisalin.app.function.send.bean;

public class GetLogisticsTrackCoordReq extends BaseVerifyReq<GetLogisticsTrackCoordReq.DataBean> {

    /**
     * It is a static nested class, so it can be created without an outer instance.
     */
    public static class DataBean {

        private String accountId;
        private String accountSrc;
        /**
         * mailNo and orderId are independent Strings, and nothing here requires either of them to
         * be set.
         */
        private String mailNo;
        private String orderId;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getMailNo() {
            return mailNo;
        }

        public String getOrderId() {
            return orderId;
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

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
