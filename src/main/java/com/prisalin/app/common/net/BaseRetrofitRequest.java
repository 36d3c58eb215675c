/*
 * Holds four string fields for a request: client id, user id, request time and app version. Each
 * has a plain getter and setter with no checks or defaults, so any field that is never set stays
 * null.
 */
package com.prisalin.app.common.net;

/**
 * <p>Description:网络请求模型类型<p>
 */

public class BaseRetrofitRequest {


    /**
     * 客户端id
     */
    private String accountSrc;

    /**
     * 用户id
     */
    private String accountId;

    /**
     * 当前请求时间
     */
    private String reqTime;
    /**
     * app版本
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

    /**
     * reqTime is kept as text here, while RequestBean and ResponseBean carry req_time as a long.
     */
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
