/*
 * Builds the payload for placing a send order: Request gathers the sender and receiver details in
 * ContactBean, the goods in ItemsBean, extra service amounts in AddValue and a freight quote typed
 * from the query package, and RequestBean wraps it as the typed body. Every member is a plain
 * field with a setter, so callers create the nested objects first and attach them with setContact,
 * setItems, setAddValue and setOrderFreight. The JSON keys are bound to the field names, so
 * renaming a field renames its key.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.query.net.FreightQueryRes;

import java.util.List;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class MakeOrderReq extends RequestBean<MakeOrderReq.Request> {
    /**
     * Extra service block: two amounts as ints and a String flag, so the amounts go out as JSON
     * numbers while isCod goes out as text; it only reaches the request once passed to
     * setAddValue.
     */
    public static class AddValue {
        /**
         * Unset int fields hold 0 rather than null, so an attached AddValue whose amount setters
         * were never called still carries zero amounts.
         */
        private int codGoodsValue;
        private int codServicePrice;
        private String isCod;

        public void setCodGoodsValue(int codGoodsValue) {
            this.codGoodsValue = codGoodsValue;
        }

        public void setCodServicePrice(int codServicePrice) {
            this.codServicePrice = codServicePrice;
        }

        public void setIsCod(String isCod) {
            this.isCod = isCod;
        }
    }

    /**
     * Sender and receiver details grouped by side, with province, city, area, address, name,
     * mobile and company, plus slat, slon, rlat and rlon, all stored as Strings, so any number
     * formatting is up to the caller.
     */
    public static class ContactBean {
        private String receiverProvince;
        private String receiverCity;
        private String receiverArea;
        private String receiverAddress;
        private String receiverName;
        private String receiverMobile;
        private String senderProvince;
        private String senderCity;
        private String senderArea;
        private String senderAddress;
        private String senderName;
        private String senderMobile;
        private String receiverCompany;
        private String senderCompany;
        private String slat;
        private String slon;
        private String rlat;
        private String rlon;
        /**
         * The only numeric field in the contact block; it stays 0 until setChargeFlag is called.
         */
        private int chargeFlag;

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setSenderProvince(String senderProvince) {
            this.senderProvince = senderProvince;
        }

        public void setSenderCity(String senderCity) {
            this.senderCity = senderCity;
        }

        public void setSenderArea(String senderArea) {
            this.senderArea = senderArea;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setReceiverCompany(String receiverCompany) {
            this.receiverCompany = receiverCompany;
        }

        public void setSenderCompany(String senderCompany) {
            this.senderCompany = senderCompany;
        }

        public void setSlat(String slat) {
            this.slat = slat;
        }

        public void setSlon(String slon) {
            this.slon = slon;
        }

        public void setRlat(String rlat) {
            this.rlat = rlat;
        }

        public void setRlon(String rlon) {
            this.rlon = rlon;
        }

        public void setChargeFlag(int chargeFlag) {
            this.chargeFlag = chargeFlag;
        }
    }

    /**
     * Adds no fields, so a DataBean carries exactly the ContactBean keys; being a subclass, it can
     * be passed to setContact wherever a ContactBean is expected.
     */
    public static class DataBean extends ContactBean {
    }

    /**
     * One goods line with a name and a number; number is a String, not an int, and only name has a
     * getter, so code reading the list back after building can see names only.
     */
    public static class ItemsBean {
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Top-level payload mixing Strings, a double, ints and nested objects; the Java type decides
     * whether a value goes out as text or as a number, for example freight as a String while
     * weight is a double.
     */
    public static class Request {
        private ContactBean contact;
        private String customerId;
        /**
         * A double holding 0.0 until setWeight is called; the setter stores the value as given, so
         * 1.5 stays 1.5.
         */
        private double weight;
        private String freight;
        private String remark;
        private String createTm;
        private String deliveryStartTime;
        private String deliveryEndTime;
        private String special;
        /**
         * The courierinfo_ywy_ prefix is part of the key names, so these fields must keep their
         * exact spelling, underscores included.
         */
        private String courierinfo_ywy_name;
        private String courierinfo_ywy_courierno;
        private String courierinfo_ywy_courierphone;
        /**
         * Holds the caller's list itself; nothing here copies it.
         */
        private List<ItemsBean> items;
        private String readonlyTags;
        /**
         * vipOrderFlag and, further down, insuredStatement are ints defaulting to 0, while flags
         * such as isPrivacyOrder, isInsured and isCollect are Strings that stay null until set.
         */
        private int vipOrderFlag;
        private String isPrivacyOrder;
        private String isInsured;
        private String insuredPrice;
        private int insuredStatement;
        private String hdCode;
        private String mailNo;
        private String isCollect;
        /**
         * Typed with the freight query reply's DataBean, so a quote fetched through that query can
         * be attached as it is; its fields define the keys of this nested object, and changing
         * that class changes this request too.
         */
        private FreightQueryRes.BodyBean.DataBean orderFreight;
        private String accountId;
        private String accountSrc;
        private String premium;
        private String otherCharges;
        private String collectionValue;
        private String sessionTimestamp;
        private String expectArrivalTime;
        private String arrivalType;
        private String serviceDate;
        private String serviceStartTime;
        private String serviceEndTime;
        private String serviceType;
        private String cardId;
        private String faceValue;
        /**
         * null until setAddValue is called; the AddValue amounts are carried only when an instance
         * is attached.
         */
        private AddValue addValue;
        private String prefreight;
        /**
         * guoguoCode, guoguoServiceType and guoguoVersion are plain Strings set independently;
         * nothing here ties them together or requires any of them.
         */
        private String guoguoCode;
        private String guoguoServiceType;
        private String guoguoVersion;
        private String validCode;
        private String type;
        private String extendBm;

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTm(String createTm) {
            this.createTm = createTm;
        }

        public void setDeliveryStartTime(String deliveryStartTime) {
            this.deliveryStartTime = deliveryStartTime;
        }

        public void setDeliveryEndTime(String deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setCourierinfo_ywy_name(String courierinfo_ywy_name) {
            this.courierinfo_ywy_name = courierinfo_ywy_name;
        }

        public void setCourierinfo_ywy_courierno(String courierinfo_ywy_courierno) {
            this.courierinfo_ywy_courierno = courierinfo_ywy_courierno;
        }

        public void setCourierinfo_ywy_courierphone(String courierinfo_ywy_courierphone) {
            this.courierinfo_ywy_courierphone = courierinfo_ywy_courierphone;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing ItemsBean entries through it
         * changes what this request carries; it is null until setItems is called.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the reference as given, so later changes the caller makes to the same list show
         * up in this request.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setReadonlyTags(String readonlyTags) {
            this.readonlyTags = readonlyTags;
        }

        public void setVipOrderFlag(int vipOrderFlag) {
            this.vipOrderFlag = vipOrderFlag;
        }

        public void setIsPrivacyOrder(String isPrivacyOrder) {
            this.isPrivacyOrder = isPrivacyOrder;
        }

        public void setIsInsured(String isInsured) {
            this.isInsured = isInsured;
        }

        public void setInsuredPrice(String insuredPrice) {
            this.insuredPrice = insuredPrice;
        }

        public void setInsuredStatement(int insuredStatement) {
            this.insuredStatement = insuredStatement;
        }

        public void setHdCode(String hdCode) {
            this.hdCode = hdCode;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setOrderFreight(FreightQueryRes.BodyBean.DataBean orderFreight) {
            this.orderFreight = orderFreight;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setOtherCharges(String otherCharges) {
            this.otherCharges = otherCharges;
        }

        public void setCollectionValue(String collectionValue) {
            this.collectionValue = collectionValue;
        }

        public void setSessionTimestamp(String sessionTimestamp) {
            this.sessionTimestamp = sessionTimestamp;
        }

        public void setExpectArrivalTime(String expectArrivalTime) {
            this.expectArrivalTime = expectArrivalTime;
        }

        public void setArrivalType(String arrivalType) {
            this.arrivalType = arrivalType;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setFaceValue(String faceValue) {
            this.faceValue = faceValue;
        }

        public void setAddValue(AddValue addValue) {
            this.addValue = addValue;
        }

        public void setPrefreight(String prefreight) {
            this.prefreight = prefreight;
        }

        public void setGuoguoCode(String guoguoCode) {
            this.guoguoCode = guoguoCode;
        }

        public void setGuoguoServiceType(String guoguoServiceType) {
            this.guoguoServiceType = guoguoServiceType;
        }

        public void setGuoguoVersion(String guoguoVersion) {
            this.guoguoVersion = guoguoVersion;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setExtendBm(String extendBm) {
            this.extendBm = extendBm;
        }
    }
}
