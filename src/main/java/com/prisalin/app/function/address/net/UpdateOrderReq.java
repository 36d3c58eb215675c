/*
 * Holds nineteen String fields with plain getters and setters as a stand-alone mutable bean.
 * Unlike SimpleReq or UserAddressReq, it extends no base class, so it carries no behaviour beyond
 * storing and returning these values.
 */
package com.prisalin.app.function.address.net;

/**
 * 描述：修改订单
 */
public class UpdateOrderReq {

    /**
     * Every field, including identifiers and flags such as orderId and isCollect, is a String that
     * starts as null and is stored exactly as passed. No setter trims, checks or rejects a value.
     */
    private String accountId;
    private String accountSrc;
    private String goodsName;
    /**
     * isCollect and payType are plain text with no allowed set of values enforced here, so any
     * string, including an empty one, is accepted.
     */
    private String isCollect;
    private String monthSettleCode;
    private String orderId;
    private String payType;
    /**
     * The receiver fields are independent: setting receiverCity does not touch receiverProvince or
     * receiverCounty, and nothing checks that they agree.
     */
    private String receiverAddress;
    private String receiverCity;
    private String receiverCounty;
    private String receiverMobile;
    private String receiverName;
    private String receiverProvince;
    /**
     * remark holds free text with no length limit or trimming applied here.
     */
    private String remark;
    /**
     * reqTime is not filled in automatically; it stays null unless the caller sets it.
     */
    private String reqTime;
    /**
     * serviceDate, serviceStartTime and serviceEndTime are separate Strings with no ordering rule.
     * An end time earlier than the start time, such as start "18:00" and end "09:00", is stored
     * without complaint.
     */
    private String serviceDate;
    private String serviceEndTime;
    private String serviceStartTime;
    private String serviceType;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getMonthSettleCode() {
        return monthSettleCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverCounty() {
        return receiverCounty;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getRemark() {
        return remark;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setMonthSettleCode(String monthSettleCode) {
        this.monthSettleCode = monthSettleCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCounty(String receiverCounty) {
        this.receiverCounty = receiverCounty;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
