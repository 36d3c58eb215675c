/*
 * Flat request holder for a paged message-list query. The caller fills account identifiers,
 * message type, page position, page size, app version and request time through setters, and the
 * getters hand them back unchanged. Unlike the BaseVerifyReq requests nearby, it holds its fields
 * directly rather than in a nested payload type.
 */
package com.prisalin.app.function.home.bean;

/**
 * 获取消息列表  req
 */
public class MessageListReq {

    private String accountId;
    private String accountSrc;
    private String msgType;
    /**
     * currentPage and pageSize are primitive ints, so they default to 0 when never set. Nothing
     * here checks that they are positive, or that currentPage stays within any page count.
     */
    private int currentPage;
    private int pageSize;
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

    public int getCurrentPage() {
        return currentPage;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getPageSize() {
        return pageSize;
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

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }
}
