package com.prisalin.app.function.my.net;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class VerifyPhoneReq {
    private String appVersion;
    private String accountSrc;
    private String accountId;
    private String reqTime;
    private String validCode;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
