/*
 * Carries the fields of a return-order request on BaseVerifyReq, with String as the type argument.
 * Its nested DataBean holds the account, waybill, order and request-time strings as plain
 * properties that callers fill through setters. Nothing here checks or formats them.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * 预约退单
 */

public class ReturnOrderReq extends BaseVerifyReq<String> {

    /**
     * Every field starts null and stays null until its setter runs; there is no constructor and no
     * validation.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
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
