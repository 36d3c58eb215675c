/*
 * Order complaint submission sent by ComplainDataSource.submitComplain. Unlike the RequestBean
 * types, it extends BaseRetrofitRequest and keeps its fields on the top-level object with no
 * nested payload. It carries the order number, complaint type, codes and status, the complainant's
 * name and contact, the complaint text and a validCode.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * @Description: 订单投诉提交
 */
public class OrderComplainReq extends BaseRetrofitRequest {

    /**
     * complainCode and subComplainCode sit beside complainType and complainStatus as independent
     * strings. The class neither ties a sub code to its code nor sets any default.
     */
    private String complainCode;
    private String complainContact;
    private String complainContent;
    private String complainName;
    private String complainStatus;
    private String complainType;
    private String orderNo;
    private String subComplainCode;
    /**
     * validCode is carried unchanged; this class neither produces nor checks it.
     */
    private String validCode;

    public String getComplainCode() {
        return complainCode;
    }

    public String getComplainContact() {
        return complainContact;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public String getComplainName() {
        return complainName;
    }

    public String getComplainStatus() {
        return complainStatus;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSubComplainCode() {
        return subComplainCode;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setComplainCode(String complainCode) {
        this.complainCode = complainCode;
    }

    public void setComplainContact(String complainContact) {
        this.complainContact = complainContact;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public void setComplainName(String complainName) {
        this.complainName = complainName;
    }

    public void setComplainStatus(String complainStatus) {
        this.complainStatus = complainStatus;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSubComplainCode(String subComplainCode) {
        this.subComplainCode = subComplainCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
