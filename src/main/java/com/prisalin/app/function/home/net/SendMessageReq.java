/*
 * Plain holder of five string fields naming an account, a mobile number, a request time and a
 * type. It extends nothing and validates nothing, so a null or empty mobile stays as given. Its
 * fields match DeleteAccountReq except that it has type where that class has validCode.
 */
package com.prisalin.app.function.home.net;

public class SendMessageReq {
    private String accountId;
    private String accountSrc;
    private String mobile;
    private String reqTime;
    private String type;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getType() {
        return type;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
