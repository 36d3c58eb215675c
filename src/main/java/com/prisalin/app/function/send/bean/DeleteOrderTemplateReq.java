/*
 * Plain bean with no superclass that names one template by templateId, together with account
 * fields and a request time.
 */
package com.prisalin.app.function.send.bean;

public class DeleteOrderTemplateReq {

    /**
     * accountId : <ACCOUNT_ID>
     * accountSrc : APP
     * reqTime : 12345
     * templateId : 117
     */

    private String accountId;
    private String accountSrc;
    private String reqTime;
    /**
     * templateId is an int, so an instance whose setter was never called carries 0 rather than
     * null.
     */
    private int templateId;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getReqTime() {
        return reqTime;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
