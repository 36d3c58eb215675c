/*
 * Flat request holder with account identifiers, app version and request time, all strings that
 * stay null until set. Like MessageListReq it is not wrapped in BaseVerifyReq, and it has the same
 * fields as that class minus message type and paging.
 */
package com.prisalin.app.function.home.bean;

/**
 * 查询未读消息   Req
 */
public class UnReadMessageReq {

    private String accountId;
    private String accountSrc;
    private String appVersion;
    private String reqTime;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getAppVersion() {
        return appVersion;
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

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

}
