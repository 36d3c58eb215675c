/*
 * Request holder for unbinding the exclusive courier. The activity's confirm button fills the
 * account, source, version and time, then passes it to the view model's unbindCourier. It has no
 * extendBm, so it names only the account, not a courier.
 */
package com.prisalin.app.function.courier.net;

/**
 * <pre>
 * 解绑专属快递员提交参数
 *
 * </pre>
 */
public class UntyingReq {

    /**
     * Holds the stored user's accountId, or a SystemUtils.getUUID() value when that id is empty.
     */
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
