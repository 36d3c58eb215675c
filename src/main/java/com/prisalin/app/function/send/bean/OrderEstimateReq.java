/*
 * Estimate request carrying the account pair, start and end city, a type and a request time. Like
 * EditOrderTemplateReq, it extends no BaseVerifyReq.
 */
package com.prisalin.app.function.send.bean;

public class OrderEstimateReq {

    private String accountId;
    private String accountSrc;
    /**
     * startCity and endCity are plain Strings that the bean never compares. A request with the
     * same start and end city is stored as is.
     */
    private String endCity;
    private String reqTime;
    private String startCity;
    private String type;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getStartCity() {
        return startCity;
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

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setType(String type) {
        this.type = type;
    }
}
