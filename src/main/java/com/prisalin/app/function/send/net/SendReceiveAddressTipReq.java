/*
 * Holds ten string values for one request: sender and receiver province, city and area, plus
 * account id, account source, request time and app version. Every field is null until set, and
 * nothing is validated.
 */
package com.prisalin.app.function.send.net;

public class SendReceiveAddressTipReq {

    /**
     * The one-letter prefix is capitalised in the accessor names, so sProvince is read with
     * getSProvince and set with setSProvince, and likewise for the other five location fields.
     */
    private String sProvince;
    private String sCity;
    private String sArea;
    private String rProvince;
    private String rCity;
    private String rArea;
    private String accountId;
    private String accountSrc;
    private String reqTime;
    /**
     * Stored as given; no version format is checked here.
     */
    private String appVersion;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getRArea() {
        return rArea;
    }

    public String getRCity() {
        return rCity;
    }

    public String getRProvince() {
        return rProvince;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getSArea() {
        return sArea;
    }

    public String getSCity() {
        return sCity;
    }

    public String getSProvince() {
        return sProvince;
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

    public void setRArea(String rArea) {
        this.rArea = rArea;
    }

    public void setRCity(String rCity) {
        this.rCity = rCity;
    }

    public void setRProvince(String rProvince) {
        this.rProvince = rProvince;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }
}
