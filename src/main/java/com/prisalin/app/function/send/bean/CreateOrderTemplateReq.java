/*
 * Carries one template's sender and receiver names, mobiles, addresses and region codes, the item
 * name, type and weight, and account, version and request-time fields. Unlike the
 * BaseVerifyReq-based requests alongside it, it has no superclass, and every field is private with
 * a plain getter and setter. Nothing is validated or defaulted: Strings start null and the three
 * ints start 0.
 */
package com.prisalin.app.function.send.bean;

public class CreateOrderTemplateReq {

    /**
     * accountId : <ACCOUNT_ID>
     * accountSrc : APP
     * appVersion : 1
     * insuredStatement : 170
     * isPrivacyOrder : 8
     * itemsName : 物品
     * itemsType : 文件
     * itemsWeight : 6
     * receiverAddress : 潼川路
     * receiverAreaCode : 350822
     * receiverCityCode : 350800
     * receiverMobile : 13900000000
     * receiverName : 科创中心
     * receiverProvinceCode : 350000
     * remark : 这是一个备注
     * reqTime : 12345
     * senderAddress : 深圳市
     * senderAreaCode : 6
     * senderCityCode : 5
     * senderMobile : 13800000000
     * senderName : 啊啊啊啊啊啊
     * senderProvinceCode : 4
     * templateTag : 3
     */

    private String accountId;
    private String accountSrc;
    private String appVersion;
    /**
     * insuredStatement, isPrivacyOrder and itemsWeight are ints, so an unset value reads 0 and no
     * fraction can be stored; an (int) cast of a weight of 6.5 stores 6.
     */
    private int insuredStatement;
    /**
     * isPrivacyOrder is an int here but a String in BatchSendReq, so copying between them needs an
     * explicit conversion. Integer.parseInt, for example, throws NumberFormatException on null or
     * non-numeric text.
     */
    private int isPrivacyOrder;
    private String itemsName;
    private String itemsType;
    private int itemsWeight;
    private String receiverAddress;
    /**
     * Region codes are Strings stored without lookup, so nothing checks that the province, city
     * and area codes belong together. BatchSendReq.Contact uses receiverProvince, receiverCity and
     * receiverArea without the Code suffix, so the two beans do not share these field names.
     */
    private String receiverAreaCode;
    private String receiverCityCode;
    private String receiverMobile;
    private String receiverName;
    private String receiverProvinceCode;
    private String remark;
    /**
     * reqTime is a String that the caller must produce, because nothing in this class fills it in.
     */
    private String reqTime;
    private String senderAddress;
    private String senderAreaCode;
    private String senderCityCode;
    private String senderMobile;
    private String senderName;
    private String senderProvinceCode;
    /**
     * templateTag is a String even though the sample shows a digit, so it is passed through
     * verbatim, and "3" and "03" stay distinct values.
     */
    private String templateTag;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getInsuredStatement() {
        return insuredStatement;
    }

    public int getIsPrivacyOrder() {
        return isPrivacyOrder;
    }

    public String getItemsName() {
        return itemsName;
    }

    public String getItemsType() {
        return itemsType;
    }

    public int getItemsWeight() {
        return itemsWeight;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverAreaCode() {
        return receiverAreaCode;
    }

    public String getReceiverCityCode() {
        return receiverCityCode;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverProvinceCode() {
        return receiverProvinceCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderAreaCode() {
        return senderAreaCode;
    }

    public String getSenderCityCode() {
        return senderCityCode;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderProvinceCode() {
        return senderProvinceCode;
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

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setInsuredStatement(int insuredStatement) {
        this.insuredStatement = insuredStatement;
    }

    public void setIsPrivacyOrder(int isPrivacyOrder) {
        this.isPrivacyOrder = isPrivacyOrder;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public void setItemsType(String itemsType) {
        this.itemsType = itemsType;
    }

    public void setItemsWeight(int itemsWeight) {
        this.itemsWeight = itemsWeight;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverAreaCode(String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public void setReceiverCityCode(String receiverCityCode) {
        this.receiverCityCode = receiverCityCode;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverProvinceCode(String receiverProvinceCode) {
        this.receiverProvinceCode = receiverProvinceCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderAreaCode(String senderAreaCode) {
        this.senderAreaCode = senderAreaCode;
    }

    public void setSenderCityCode(String senderCityCode) {
        this.senderCityCode = senderCityCode;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderProvinceCode(String senderProvinceCode) {
        this.senderProvinceCode = senderProvinceCode;
    }

    public void setTemplateTag(String templateTag) {
        this.templateTag = templateTag;
    }

}
