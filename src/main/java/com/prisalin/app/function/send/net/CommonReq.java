package com.prisalin.app.function.send.net;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CommonReq {
    private String accountId;
    private String accountSrc;
    private String appVersion;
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

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }
}
