/*
 * Request for changing a receiver, built on BaseVerifyReq with String as the type argument. Its
 * nested DataBean has the same account, order, waybill and request-time fields as the return
 * request's bean, plus receiverName and receiverMobile, all filled through setters.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * 修改收件人信息
 */

public class UpdateReceiveReq extends BaseVerifyReq<String> {

    /**
     * The seven fields are independent strings with no defaults or checks, so an unset field stays
     * null. Any format for reqTime or receiverMobile is left to whoever sets it.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String mailNo;
        private String orderId;
        private String receiverMobile;
        private String receiverName;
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

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverName() {
            return receiverName;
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

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
