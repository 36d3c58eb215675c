/*
 * A standalone holder that extends no base class, with five string fields filled through setters.
 * It groups the account identity with a mobile number, a request time and a verification code, and
 * none of them is checked.
 */
package com.prisalin.app.function.home.net;

/** 删除会员账号*/
public class DeleteAccountReq {

    /** 会员id*/
    private String accountId;

    /** 会员来源*/
    private String accountSrc;

    /**
     *手机号
     */
    private String mobile;

    /** 发送时间*/
    private String reqTime;

    /**
     *验证码
     */
    private String validCode;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Stored as given, so a null or empty code is not rejected here.
     */
    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
