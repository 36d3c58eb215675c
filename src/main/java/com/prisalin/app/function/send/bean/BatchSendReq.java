/*
 * Holds a batch send request as plain mutable beans: Request carries order-level options and one
 * Contact, Contact carries a single sender and receiver plus a list of Receiver entries, and each
 * Receiver nests an AddValueBean and a list of Item lines. The outer class only binds Request as
 * the type argument of RequestBean. Nothing is validated or defaulted, so Strings start null, ints
 * start 0, and each field keeps whatever the last setter stored. Calls can come in any order, but
 * reading request.getContact().getReceiver() needs setContact and setReceiver to have run first,
 * or it hits null.
 */
package com.prisalin.app.function.send.bean;

import com.prisalin.app.common.net.RequestBean;

import java.io.Serializable;
import java.util.List;

/**
 * The class adds nothing beyond binding Request as the RequestBean type argument, and the nested
 * classes are static, so each one is created on its own without an outer BatchSendReq instance.
 */
public class BatchSendReq extends RequestBean<BatchSendReq.Request> {

    /**
     * Order-level settings for the whole batch. Fields are package-private with no annotations, so
     * any reflection-based mapper sees exactly these Java names, and renaming one changes the key
     * it reads or writes. Unlike Receiver, AddValueBean and Item, this class does not implement
     * Serializable.
     */
    public static class Request {

        String sessionTimestamp;
        String type;

        String extendBm;
        String arrivalType;
        String validCode;
        String remark;
        /**
         * Flags such as isInsured and isCollect are Strings, so nothing parses them as booleans
         * and any text, including null, passes through unchanged.
         */
        String isInsured;
        /**
         * Amounts differ in type: freight, premium, collectionValue, faceValue and otherCharges
         * are Strings, while insuredPrice and prefreight are ints. An int amount that is never set
         * therefore reads 0 rather than null.
         */
        String freight;
        String premium;
        String isCollect;
        String collectionValue;


        /**
         * Delivery and service times are plain Strings, and nothing here checks that a start comes
         * before its end or that serviceDate matches either of them.
         */
        String deliveryStartTime;
        String deliveryEndTime;
        String serviceType;
        String serviceStartTime;
        String serviceEndTime;
        String serviceDate;

        String otherCharges;
        String expectArrivalTime;
        /**
         * insuredPrice is an int here but a double in AddValueBean, so an (int) cast when copying
         * 12.5 from there into this field truncates it to 12.
         */
        int insuredPrice;
        String faceValue;
        int prefreight;
        int insuredStatement;
        /**
         * isPrivacyOrder exists both here and on each Receiver, as a String in both places. The
         * fields are independent, and nothing in these classes keeps them in agreement.
         */
        String isPrivacyOrder;
        String cardId;
        /**
         * vipOrderFlag is a primitive int, so a flag that was never set and an explicit 0 look the
         * same.
         */
        int vipOrderFlag;

        String accountId;
        String accountSrc;
        String createTm;

        /**
         * The single nested Contact stays null until setContact is called.
         */
        Contact contact;


        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getArrivalType() {
            return arrivalType;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCollectionValue() {
            return collectionValue;
        }

        public Contact getContact() {
            return contact;
        }

        public String getCreateTm() {
            return createTm;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public String getDeliveryStartTime() {
            return deliveryStartTime;
        }

        public String getExpectArrivalTime() {
            return expectArrivalTime;
        }

        public String getExtendBm() {
            return extendBm;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public String getFreight() {
            return freight;
        }

        public int getInsuredPrice() {
            return insuredPrice;
        }

        public int getInsuredStatement() {
            return insuredStatement;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public String getIsInsured() {
            return isInsured;
        }

        public String getIsPrivacyOrder() {
            return isPrivacyOrder;
        }

        public String getOtherCharges() {
            return otherCharges;
        }

        public int getPrefreight() {
            return prefreight;
        }

        public String getPremium() {
            return premium;
        }

        public String getRemark() {
            return remark;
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

        public String getSessionTimestamp() {
            return sessionTimestamp;
        }

        public String getType() {
            return type;
        }

        public String getValidCode() {
            return validCode;
        }

        public int getVipOrderFlag() {
            return vipOrderFlag;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setArrivalType(String arrivalType) {
            this.arrivalType = arrivalType;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCollectionValue(String collectionValue) {
            this.collectionValue = collectionValue;
        }

        /**
         * Keeps the caller's reference rather than a copy, so later changes made through that
         * Contact show up in this request.
         */
        public void setContact(Contact contact) {
            this.contact = contact;
        }

        public void setCreateTm(String createTm) {
            this.createTm = createTm;
        }

        public void setDeliveryEndTime(String deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public void setDeliveryStartTime(String deliveryStartTime) {
            this.deliveryStartTime = deliveryStartTime;
        }

        public void setExpectArrivalTime(String expectArrivalTime) {
            this.expectArrivalTime = expectArrivalTime;
        }

        public void setExtendBm(String extendBm) {
            this.extendBm = extendBm;
        }

        public void setFaceValue(String faceValue) {
            this.faceValue = faceValue;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setInsuredPrice(int insuredPrice) {
            this.insuredPrice = insuredPrice;
        }

        public void setInsuredStatement(int insuredStatement) {
            this.insuredStatement = insuredStatement;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsInsured(String isInsured) {
            this.isInsured = isInsured;
        }

        public void setIsPrivacyOrder(String isPrivacyOrder) {
            this.isPrivacyOrder = isPrivacyOrder;
        }

        public void setOtherCharges(String otherCharges) {
            this.otherCharges = otherCharges;
        }

        public void setPrefreight(int prefreight) {
            this.prefreight = prefreight;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public void setSessionTimestamp(String sessionTimestamp) {
            this.sessionTimestamp = sessionTimestamp;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }

        public void setVipOrderFlag(int vipOrderFlag) {
            this.vipOrderFlag = vipOrderFlag;
        }
    }

    /**
     * Sender and receiver details. Besides the flat receiver fields it holds a Receiver list, so
     * one Contact can describe one receiver inline and others through receiver. The two are
     * separate, and nothing copies values between them.
     */
    public static class Contact {
        String senderCompany;
        //寄件人信息
        String senderName;
        String senderMobile;
        String senderProvince;
        String senderCity;
        String senderArea;
        String senderAddress;

        //收件人信息
        String receiverCompany;
        String receiverName;
        String receiverMobile;

        String receiverProvince;
        String receiverCity;
        String receiverArea;
        String receiverAddress;

        /**
         * slat, slon, rlat and rlon are Strings, so they are kept as text and never parsed or
         * range-checked.
         */
        String slat;
        String slon;
        String rlat;
        String rlon;

        /**
         * This stays null until setReceiver is called. A null list and an empty list are different
         * states, and a consumer has to handle both before iterating.
         */
        List<Receiver> receiver;

        public List<Receiver> getReceiver() {
            return receiver;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public String getReceiverCompany() {
            return receiverCompany;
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

        public String getRlat() {
            return rlat;
        }

        public String getRlon() {
            return rlon;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public String getSenderArea() {
            return senderArea;
        }

        public String getSenderCity() {
            return senderCity;
        }

        public String getSenderCompany() {
            return senderCompany;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderProvince() {
            return senderProvince;
        }

        public String getSlat() {
            return slat;
        }

        public String getSlon() {
            return slon;
        }

        /**
         * Stores the given list reference itself, so entries the caller adds or removes later are
         * visible through getReceiver.
         */
        public void setReceiver(List<Receiver> receiver) {
            this.receiver = receiver;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public void setReceiverCompany(String receiverCompany) {
            this.receiverCompany = receiverCompany;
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

        public void setRlat(String rlat) {
            this.rlat = rlat;
        }

        public void setRlon(String rlon) {
            this.rlon = rlon;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public void setSenderArea(String senderArea) {
            this.senderArea = senderArea;
        }

        public void setSenderCity(String senderCity) {
            this.senderCity = senderCity;
        }

        public void setSenderCompany(String senderCompany) {
            this.senderCompany = senderCompany;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderProvince(String senderProvince) {
            this.senderProvince = senderProvince;
        }

        public void setSlat(String slat) {
            this.slat = slat;
        }

        public void setSlon(String slon) {
            this.slon = slon;
        }
    }

    /**
     * One receiver entry. It implements Serializable, and so do its nested AddValueBean and Item,
     * so a Receiver can go through Java serialization as long as the List assigned to items is a
     * serializable implementation such as ArrayList. No serialVersionUID is declared, so adding or
     * removing a field changes the computed version, and previously serialized Receivers then fail
     * to deserialize. Upper-case names like ADDRESS and CITY_NAME sit next to camel-case ones, and
     * a reflection-based mapper sees these exact spellings.
     */
    public static class Receiver implements Serializable {

        /**
         * weight is a String here, while CreateOrderTemplateReq stores itemsWeight as an int.
         */
        String weight;
        String ADDRESS;
        String CITY_NAME;
        String COUNTY_NAME;
        String PROVINCE_NAME;
        String CUSTOMER_NAME;
        String special;
        String isPrivacyOrder;
        String COUNTRY_ID;
        String MOBILE;
        AddValueBean addValue;
        List<Item> items;
        /**
         * chargeFlag is the only private field in Receiver. As an int it reads 0 until
         * setChargeFlag is called.
         */
        private int chargeFlag;

        public String getADDRESS() {
            return ADDRESS;
        }

        public AddValueBean getAddValue() {
            return addValue;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public String getCOUNTRY_ID() {
            return COUNTRY_ID;
        }

        public String getCOUNTY_NAME() {
            return COUNTY_NAME;
        }

        public String getCUSTOMER_NAME() {
            return CUSTOMER_NAME;
        }

        public int getChargeFlag() {
            return chargeFlag;
        }

        public String getIsPrivacyOrder() {
            return isPrivacyOrder;
        }

        public List<Item> getItems() {
            return items;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public String getSpecial() {
            return special;
        }

        public String getWeight() {
            return weight;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public void setAddValue(AddValueBean addValue) {
            this.addValue = addValue;
        }

        public void setCITY_NAME(String CITY_NAME) {
            this.CITY_NAME = CITY_NAME;
        }

        public void setCOUNTRY_ID(String COUNTRY_ID) {
            this.COUNTRY_ID = COUNTRY_ID;
        }

        public void setCOUNTY_NAME(String COUNTY_NAME) {
            this.COUNTY_NAME = COUNTY_NAME;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public void setChargeFlag(int chargeFlag) {
            this.chargeFlag = chargeFlag;
        }

        public void setIsPrivacyOrder(String isPrivacyOrder) {
            this.isPrivacyOrder = isPrivacyOrder;
        }

        /**
         * Stores the list reference as given; a null list is accepted, and getItems then returns
         * null.
         */
        public void setItems(List<Item> items) {
            this.items = items;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public void setPROVINCE_NAME(String PROVINCE_NAME) {
            this.PROVINCE_NAME = PROVINCE_NAME;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Value-added options for one Receiver. insuredPrice is the only double, so it alone can hold
     * a fraction, while codGoodsValue, codServicePrice and insuredStatement are ints and isCod is
     * a String flag.
     */
    public static class AddValueBean implements Serializable {

        /**
         * insuredPrice : 12
         * insuredStatement : 110
         * isCod : 0
         */
        private int codGoodsValue;
        private int codServicePrice;
        private double insuredPrice;
        private int insuredStatement;
        private String isCod;

        public int getCodGoodsValue() {
            return codGoodsValue;
        }

        public int getCodServicePrice() {
            return codServicePrice;
        }

        public double getInsuredPrice() {
            return insuredPrice;
        }

        public int getInsuredStatement() {
            return insuredStatement;
        }

        public String getIsCod() {
            return isCod;
        }

        public void setCodGoodsValue(int codGoodsValue) {
            this.codGoodsValue = codGoodsValue;
        }

        public void setCodServicePrice(int codServicePrice) {
            this.codServicePrice = codServicePrice;
        }

        public void setInsuredPrice(double insuredPrice) {
            this.insuredPrice = insuredPrice;
        }

        public void setInsuredStatement(int insuredStatement) {
            this.insuredStatement = insuredStatement;
        }

        public void setIsCod(String isCod) {
            this.isCod = isCod;
        }
    }

    /**
     * One goods line inside a Receiver. The two-argument constructor is the only one declared, so
     * there is no no-arg constructor, and code that builds an Item must supply both values; for
     * example, new Item(name, 3) yields getNumber() equal to 3.
     */
    public static class Item implements Serializable {

        String name;//商品名称
        int number;//商品数量

        /**
         * Stores both arguments unchecked, so a null name or a number of 0 or less is accepted as
         * given.
         */
        public Item(String name, int number) {
            this.name = name;
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
