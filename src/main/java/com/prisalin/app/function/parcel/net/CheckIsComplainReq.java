/*
 * Sets the account, order number and request time on the outer request. The mail number goes into
 * a Request that serves as the base's generic data.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CheckIsComplainReq extends RequestBean<CheckIsComplainReq.Request> {
    /**
     * Outer fields have setters only and are read when the request is serialized.
     */
    private String accountId;
    private String accountSrc;
    private String orderNo;
    private String reqTime;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Payload type of the base request; mailNo is its only field.
     */
    public static class Request {
        private String mailNo;

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
