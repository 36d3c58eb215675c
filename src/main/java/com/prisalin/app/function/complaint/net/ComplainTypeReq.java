/*
 * Complaint type query whose filters sit on the top-level bean beside the inherited RequestBean
 * fields, while the nested Request payload is empty.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @Description: 投诉类型查询
 * 两个页面共用：OrderComplaintActivity 用下面的平铺字段经 Retrofit 发 getComplainType；
 * MakeComplaintActivity 经 HttpTask 发旧接口 member.complain.complainType（action、version、data 来自 RequestBean）。
 */
public class ComplainTypeReq extends RequestBean<ComplainTypeReq.Request> {

    // 平铺的账号字段（appVersion 在 RequestBean 里）
    private String accountSrc;
    private String accountId;
    private String reqTime;

    /**
     * complainType and orderStatus are optional filters with getters and setters, and they stay
     * null when left unset.
     */
    private String complainType;
    private String orderStatus;

    public String getComplainType() {
        return complainType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * accountSrc, accountId and reqTime have setters but no getters, so nothing in this class
     * reads them back. They stay null unless set before sending.
     */
    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * 旧接口的 data：不带查询条件
     */
    public static class Request {
    }
}
