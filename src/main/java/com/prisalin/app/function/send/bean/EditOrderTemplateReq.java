/*
 * Holds one send-order template to add or edit: sender and receiver contacts, addresses and region
 * codes, item details, two flags and a tag, plus the account pair and a request time. Each field
 * has a getter and setter that store and return the value with no checks or defaults, so callers
 * can fill it in any order. It extends no base request class, so whatever wrapper other requests
 * get from BaseVerifyReq is not part of this bean.
 */
package com.prisalin.app.function.send.bean;

/**
 * 新增或编辑寄件模板
 */
public class EditOrderTemplateReq {

    /**
     * The accountId and accountSrc pair also appears in most request beans of this package. Both
     * are plain Strings and stay null until set.
     */
    private String accountId;
    private String accountSrc;
    /**
     * Primitive int defaulting to 0, so a bean that never had setId called cannot be told apart
     * from one explicitly set to 0.
     */
    private int id;
    /**
     * insuredStatement, isPrivacyOrder and itemsType are int codes that also default to 0 when
     * unset. The bean gives them no meaning and accepts any int.
     */
    private int insuredStatement;
    private int isPrivacyOrder;
    private String itemsName;
    private int itemsType;
    /**
     * Weight is a whole int, so a fractional weight such as 1.5 must be converted before
     * setItemsWeight. The setter takes only ints and cannot hold the fraction.
     */
    private int itemsWeight;
    /**
     * The receiver block keeps a free-text address beside separate province, city and area codes.
     * The codes are Strings, so any leading zeros are kept as given.
     */
    private String receiverAddress;
    private String receiverAreaCode;
    private String receiverCityCode;
    private String receiverMobile;
    private String receiverName;
    private String receiverProvinceCode;
    private String remark;
    /**
     * Request time is kept as text. Its format is never parsed or checked.
     */
    private String reqTime;
    /**
     * The sender block mirrors the receiver fields one for one.
     */
    private String senderAddress;
    private String senderAreaCode;
    private String senderCityCode;
    private String senderMobile;
    private String senderName;
    private String senderProvinceCode;
    /**
     * Free-text tag with no length or format check.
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

    /**
     * The flag is an int rather than a boolean, so values other than 0 and 1 are stored unchanged.
     */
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
