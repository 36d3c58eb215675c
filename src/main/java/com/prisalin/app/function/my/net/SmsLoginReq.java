/*
 * Describes an SMS-code login request. The outer class keeps its own account id, account source
 * and request time, and it names Request as the body type of RequestBean; Request holds phone,
 * validCode, clientId and accountSrc.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述: 短信登录接口请求
 */
public class SmsLoginReq extends RequestBean<SmsLoginReq.Request> {
    private String accountId;
    /**
     * This field is separate from Request.accountSrc, and setting one leaves the other unchanged,
     * so callers that need both must set both.
     */
    private String accountSrc;
    private String reqTime;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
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

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * All four fields are unvalidated strings that stay null until set.
     */
    public static class Request {
        private String accountSrc;
        private String clientId;
        private String phone;
        private String validCode;

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getClientId() {
            return clientId;
        }

        public String getPhone() {
            return phone;
        }

        public String getValidCode() {
            return validCode;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }
    }
}
