/*
 * Plain request holder for binding an exclusive courier. The activity fills the account, source,
 * version, time and extendBm fields through the setters and hands the object to the view model's
 * queryBindExCourier; nothing here validates them.
 */
package com.prisalin.app.function.courier.net;

/**
 * <pre>
 *  快递小哥传输参数实体类
 *
 *  </pre>
 */
public class BindExCourierReq {

    private String accountId;
    private String accountSrc;
    private String appVersion;
    /**
     * Chooses the courier to bind. The activity passes either the currently bound courier's value
     * or the one captured for a change of binding.
     */
    private String extendBm;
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

    public String getExtendBm() {
        return extendBm;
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

    public void setExtendBm(String extendBm) {
        this.extendBm = extendBm;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }
}
