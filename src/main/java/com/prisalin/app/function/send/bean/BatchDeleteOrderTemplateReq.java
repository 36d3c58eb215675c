/*
 * Request that names one order template to delete, together with the account id and source that
 * own it and the request time as a string. It does not extend BaseVerifyReq, so it has none of the
 * envelope fields such as appid or token.
 */
package com.prisalin.app.function.send.bean;

/**
 * 描述：删除模板请求
 */

public class BatchDeleteOrderTemplateReq {

    /**
     * 账户ID
     */
    private String accountId;
    /**
     * 账户来源
     */
    private String accountSrc;
    /**
     * 请求时间
     */
    private String reqTime;
    /**
     * 模板Id
     */
    private String templateId;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getTemplateId() {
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

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
