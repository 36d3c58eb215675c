/*
 * Carries the full set of fields for updating a saved order template. These cover the account
 * identity, the template id and tag, the item name, type and weight, insurance and privacy
 * settings, and a remark. For both sender and receiver it also holds a name, mobile, address and
 * province, city and area codes. Unlike the other request types here it extends nothing and has no
 * nested payload, so every field sits directly on the object. Callers populate it through setters,
 * and no field is validated or derived.
 */
package com.prisalin.app.function.send.bean;

public class UpdateOrderTemplateReq {

    /**
     * accountId : 122
     * accountSrc : 1
     * id : 666
     * insuredStatement : 1
     * isPrivacyOrder : 1
     * itemsName : 书籍
     * itemsType : 1
     * itemsWeight : 1
     * receiverAddress : xx888xx
     * receiverAreaCode : 316
     * receiverCityCode : 2
     * receiverProvinceCode : 20
     * remark :
     * reqTime : 0
     * senderAddress :
     * senderAreaCode : 1
     * senderCityCode : 1
     * senderProvinceCode : 11
     * templateTag : 家庭
     */

    private String accountId;
    private String accountSrc;
    /**
     * The int fields id, insuredStatement, isPrivacyOrder, itemsType and itemsWeight default to 0,
     * so an unset value cannot be told apart from an explicit 0.
     */
    private int id;
    /**
     * insuredStatement and isPrivacyOrder are ints rather than booleans, so any int can be stored;
     * the setters do not limit them to particular codes.
     */
    private int insuredStatement;
    private int isPrivacyOrder;
    private String itemsName;
    private int itemsType;
    /**
     * setItemsWeight takes an int, so a weight such as 1.5 cannot be represented and must be
     * rounded by the caller before it is set.
     */
    private int itemsWeight;
    private String receiverAddress;
    /**
     * Region codes are Strings rather than ints, so a code such as "020" keeps its leading zero,
     * and any text is accepted.
     */
    private String receiverAreaCode;
    private String receiverCityCode;
    /**
     * receiverMobile and receiverName, like their sender counterparts, are plain strings with no
     * format check, and they stay null if never set.
     */
    private String receiverMobile;
    private String receiverName;
    private String receiverProvinceCode;
    private String remark;
    /**
     * reqTime is stored as a String, so a numeric time must be turned into text by the caller.
     */
    private String reqTime;
    private String senderAddress;
    private String senderAreaCode;
    private String senderCityCode;
    private String senderMobile;
    private String senderName;
    private String senderProvinceCode;
    /**
     * templateTag accepts any text, non-ASCII characters included, with no length or content
     * limit.
     */
    private String templateTag;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public int getId() {
        return id;
    }

    public int getInsuredStatement() {
        return insuredStatement;
    }

    /**
     * The getter keeps "is" inside the property name, so bean tools see a property called
     * isPrivacyOrder paired with setIsPrivacyOrder.
     */
    public int getIsPrivacyOrder() {
        return isPrivacyOrder;
    }

    public String getItemsName() {
        return itemsName;
    }

    public int getItemsType() {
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

    public void setId(int id) {
        this.id = id;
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

    public void setItemsType(int itemsType) {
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
