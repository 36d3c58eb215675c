package com.prisalin.app.function.my.net;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class ChangeBindPhoneReq {
    private String mobile;
    private String validCode;
    private String accountId;
    private String clientId;
    private String accountSrc;
    private String appVersion;
    private String reqTime;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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
