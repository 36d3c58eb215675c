/*
 * Plain data holder for saving a user's ID card number and real name, with account id, account
 * source and request time, all as strings behind getters and setters.
 */
package com.prisalin.app.function.certification.bean;

public class SaveIdCardInfoReq {
    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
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

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Fields start null and no setter validates or trims, so values go out exactly as set.
     */
    private String accountId;//用户code
    private String accountSrc; //定义标识
    private String idCard;//代表身份证号
    private String realName;//代表用户的真实姓名
    private String reqTime;//请求时间
}
