/*
 * Plain data holder for an ID card image recognition request, carrying account id, account source,
 * app version, the image, request time and side as strings through matching getters and setters.
 */
package com.prisalin.app.function.certification.bean;

public class IdCardIdentifyReq {
    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getImage() {
        return image;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getSide() {
        return side;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setSide(String side) {
        this.side = side;
    }

    /**
     * Every field starts null and the setters store values as given with no checks, so the caller
     * must fill each one it needs before sending.
     */
    private String accountId;//用户code
    private String accountSrc; //定义标识
    private String appVersion; //app版本号
    private String image;//图像
    private String reqTime;//请求时间
    private String side;
}
