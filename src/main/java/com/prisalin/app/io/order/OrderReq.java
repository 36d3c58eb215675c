/*
 * Request model for placing an order. OrderRequest carries the order and nests a Contact with
 * sender and receiver, so both are sent as one object. Each class is filled through a long
 * positional constructor. After construction, only contact and sendCodePhone can still change. The
 * Contact getters expose only names, regions, addresses and mobiles, and OrderIdDetailBean reuses
 * them when an order is shown.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.RequestBean;

/**
 * 下单请求bean：订单信息和收寄件人信息
 */
public class OrderReq extends RequestBean<OrderReq.OrderRequest> {
    /**
     * 订单信息；未登录下单时 sendCodePhone 为接收验证码的手机号
     */
    public static class OrderRequest {
        /**
         * orderId and partnerOrderId are separate String identifiers. isCollect, isInsured and
         * orderStatus are Strings rather than booleans or enums, so no value is checked before
         * sending.
         */
        private String orderId;
        private String partnerOrderId;
        private String customerId;
        private String isCollect;
        private String isInsured;
        private String mailNo;
        private String deliveryStartTime;
        private String deliveryEndTime;
        private String validCode;
        /**
         * weight and price are primitive floats while freight, premium, otherCharges and
         * collectionValue are Strings. These two can never be null, so a caller with no value must
         * still pass a number such as 0.
         */
        private float weight;
        private String size;
        private float price;
        private String freight;
        private String premium;
        private String otherCharges;
        private String collectionCurrency;
        private String collectionValue;
        private String special;
        private String orderStatus;
        private String remark;
        private String createTm;
        private String cargoName;
        private Contact contact;
        /**
         * This field is not among the constructor parameters. It stays null unless
         * setSendCodePhone is called after construction.
         */
        private String sendCodePhone;

        /**
         * The parameters are positional and mostly Strings, so two swapped String arguments still
         * compile. The order must match the field list above.
         */
        public OrderRequest(String orderId, String partnerOrderId, String customerId, String isCollect, String isInsured, String mailNo, String deliveryStartTime, String deliveryEndTime, String validCode, float weight, String size, float price, String freight, String premium, String otherCharges, String collectionCurrency, String collectionValue, String special, String orderStatus, String remark, String createTm, String cargoName, Contact contact) {
            this.orderId = orderId;
            this.partnerOrderId = partnerOrderId;
            this.customerId = customerId;
            this.isCollect = isCollect;
            this.isInsured = isInsured;
            this.mailNo = mailNo;
            this.deliveryStartTime = deliveryStartTime;
            this.deliveryEndTime = deliveryEndTime;
            this.validCode = validCode;
            this.weight = weight;
            this.size = size;
            this.price = price;
            this.freight = freight;
            this.premium = premium;
            this.otherCharges = otherCharges;
            this.collectionCurrency = collectionCurrency;
            this.collectionValue = collectionValue;
            this.special = special;
            this.orderStatus = orderStatus;
            this.remark = remark;
            this.createTm = createTm;
            this.cargoName = cargoName;
            this.contact = contact;
        }

        /**
         * Lets the contact be passed as null to the constructor and attached later; the last call
         * wins.
         */
        public void setContact(Contact contact) {
            this.contact = contact;
        }

        public void setSendCodePhone(String sendCodePhone) {
            this.sendCodePhone = sendCodePhone;
        }
    }

    /**
     * 收寄件人信息
     */
    public static class Contact {
        private String contactId;
        private String orderId;
        private String senderName;
        private String senderCompany;
        private String senderProvince;
        private String senderCity;
        private String senderArea;
        private String senderPostcode;
        private String senderAddress;
        private String senderMobile;
        private String senderPhone;
        private String receiverName;
        private String receiverCompany;
        private String receiverProvince;
        private String receiverCity;
        private String receiverArea;
        private String receiverPostcode;
        private String receiverAddress;
        private String receiverMobile;
        private String receiverPhone;
        private String updateTm;

        /**
         * All 21 parameters are Strings. The sender fields come first, then the receiver fields in
         * the same order (name, company, province, city, area, postcode, address, mobile, phone),
         * then updateTm. The compiler cannot catch a misplaced argument.
         */
        public Contact(String contactId, String orderId, String senderName, String senderCompany, String senderProvince, String senderCity, String senderArea, String senderPostcode, String senderAddress, String senderMobile, String senderPhone, String receiverName, String receiverCompany, String receiverProvince, String receiverCity, String receiverArea, String receiverPostcode, String receiverAddress, String receiverMobile, String receiverPhone, String updateTm) {
            this.contactId = contactId;
            this.orderId = orderId;
            this.senderName = senderName;
            this.senderCompany = senderCompany;
            this.senderProvince = senderProvince;
            this.senderCity = senderCity;
            this.senderArea = senderArea;
            this.senderPostcode = senderPostcode;
            this.senderAddress = senderAddress;
            this.senderMobile = senderMobile;
            this.senderPhone = senderPhone;
            this.receiverName = receiverName;
            this.receiverCompany = receiverCompany;
            this.receiverProvince = receiverProvince;
            this.receiverCity = receiverCity;
            this.receiverArea = receiverArea;
            this.receiverPostcode = receiverPostcode;
            this.receiverAddress = receiverAddress;
            this.receiverMobile = receiverMobile;
            this.receiverPhone = receiverPhone;
            this.updateTm = updateTm;
        }

        /**
         * Only name, province, city, area, address and mobile have getters for each side. Company,
         * postcode, phone, contactId, orderId and updateTm cannot be read back from Java.
         */
        public String getSenderName() {
            return senderName;
        }

        public String getSenderProvince() {
            return senderProvince;
        }

        public String getSenderCity() {
            return senderCity;
        }

        public String getSenderArea() {
            return senderArea;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }
    }
}
