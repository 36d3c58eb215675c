/*
 * Plain holder for a delete-message call, with six string fields and no base class. Unlike the
 * RequestBean subclasses in this package it has no nested payload type, and every field, the
 * version and the request time included, is an unchecked String.
 */
package com.prisalin.app.function.home.net;

/**
 * Has the same five fields as MessageReadReq and adds msgId, which lets it name a single message.
 */
public class DeleteMsgReq {

    /** 会员id*/
    private String accountId;

    /** 会员来源*/
    private String accountSrc;

    /** 客户端版本号*/
    private String appVersion;

    /** 消息id */
    private String msgId;

    /** 消息类型*/
    private String msgType;

    /** 发送时间*/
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

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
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

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }
}
