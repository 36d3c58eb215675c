/*
 * Carries the fields of a template-list request: paging through currentPage and pageSize, a
 * templateTag, a reqTime string and the account pair accountId and accountSrc. It is a plain bean
 * whose setters store values unchanged, and unlike OuterAdvReq it extends no base request class.
 */
package com.prisalin.app.function.send.bean;

public class OrderTemplateListReq {

    /**
     * The int paging fields read 0 when never set, and nothing here enforces a starting page or a
     * positive size.
     */
    private int currentPage;
    private int pageSize;
    private String templateTag;
    private String reqTime;
    private String accountId;
    private String accountSrc;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getTemplateTag() {
        return templateTag;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setTemplateTag(String templateTag) {
        this.templateTag = templateTag;
    }
}
