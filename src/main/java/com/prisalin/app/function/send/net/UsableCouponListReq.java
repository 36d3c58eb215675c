/*
 * Gathers the fifteen string inputs of a usable-coupon lookup into one mutable holder: account,
 * branch, order amount, sender and receiver location, sender mobile, send and settle ways, and
 * ywyCode. Each setter stores its argument and each getter returns it with no checks, so any field
 * left unset is null.
 */
package com.prisalin.app.function.send.net;

public class UsableCouponListReq {

    /**
     * accountId and accountSrc travel together here, as they do in the other request types of this
     * package; neither is checked.
     */
    private String accountId;
    private String accountSrc;
    private String branchCode;
    /**
     * Kept as a String rather than a number, so the caller decides the text format, such as the
     * number of decimal places; nothing here parses or checks it.
     */
    private String orderAmount;
    private String receiverArea;
    private String receiverCity;
    private String receiverProvince;
    /**
     * Plain text with no enforced format; whatever string the caller sets is what the getter
     * returns.
     */
    private String reqTime;
    /**
     * sendWay and settleWay are free strings; this class defines no allowed values for them.
     */
    private String sendWay;
    private String senderArea;
    private String senderCity;
    /**
     * Stored verbatim, with no format or length check.
     */
    private String senderMobile;
    private String senderProvince;
    private String settleWay;
    private String ywyCode;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getSendWay() {
        return sendWay;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderProvince() {
        return senderProvince;
    }

    public String getSettleWay() {
        return settleWay;
    }

    public String getYwyCode() {
        return ywyCode;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderProvince(String senderProvince) {
        this.senderProvince = senderProvince;
    }

    public void setSettleWay(String settleWay) {
        this.settleWay = settleWay;
    }

    public void setYwyCode(String ywyCode) {
        this.ywyCode = ywyCode;
    }
}
