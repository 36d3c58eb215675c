/*
 * Reply to the order detail request: BaseVerifyRes carries a BodyBean whose code and message
 * report the outcome and whose data is one order in full, with its contact block, goods names,
 * courier info, charges, times and pick code. All nested order types are Serializable, and a few
 * setters let callers overwrite identifying and courier fields after parsing while everything else
 * keeps the parsed value.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class OrderDetailRes extends BaseVerifyRes<OrderDetailRes.BodyBean> {
    /**
     * code is an int that reads 0 when missing; data is null without a data object, so check
     * getData before reading the order.
     */
    public static class BodyBean {
        private DataBean data;
        private int code;
        private String message;

        public DataBean getData() {
            return data;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Serializable, like every nested type it holds, so the whole order can go through Java
         * serialization; a new field of a type that is not Serializable would make that fail at
         * runtime.
         */
        public static class DataBean implements Serializable {
            /**
             * null when the reply has no contact object; check it before reading sender or
             * receiver fields.
             */
            private ContactBean contact;
            /**
             * orderId, mailNo and ludanno are separate Strings; any of them is null when the reply
             * omits it, and the setters below can fill them in afterwards.
             */
            private String orderId;
            private String orderStatus;
            private String mailNo;
            private String ludanno;
            private String courierinfo_ywy_name;
            private String courierinfo_ywy_courierno;
            private String courierinfo_ywy_courierphone;
            private String accountId;
            private String productType;
            private String type;
            /**
             * createTm, deliveryEndTime and updateTime are Strings passed through unparsed, so
             * their format is whatever the server sent.
             */
            private String createTm;
            /**
             * canOnlinePay and, further down, useCard are primitives, so a reply without those
             * keys reads as false.
             */
            private boolean canOnlinePay;
            private String payStatus;
            private ExtraOrderDetailBean extraOrderDetail;
            private List<ItemsBean> items;
            /**
             * weight is a String here while the order request sends a double, and insuredStatement
             * is a double here while the request sends an int, so values read from this object
             * need converting before they go into a MakeOrderReq.
             */
            private String weight;
            private boolean useCard;
            private String faceValue;
            private String isCollect;
            private String freight;
            private String isInsured;
            /**
             * Missing numeric keys read as 0.0 in these double fields, so an absent insuredPrice
             * or codAmount cannot be told apart from a zero one.
             */
            private double insuredStatement;
            private double insuredPrice;
            private double codPrice;
            private double codAmount;
            private double returnCost;
            private String remark;
            private String deliveryEndTime;
            private String updateTime;
            private String reason;
            private String source;
            private String storeType;
            private String hdCode;
            private String isPrivacyOrder;

            public ContactBean getContact() {
                return contact;
            }

            public String getOrderId() {
                return orderId;
            }

            /**
             * Setters exist only for orderId, mailNo, ludanno, the three courierinfo_ywy_ fields
             * and accountId; every other field keeps the value Gson parsed.
             */
            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getLudanno() {
                return ludanno;
            }

            public void setLudanno(String ludanno) {
                this.ludanno = ludanno;
            }

            public String getCourierinfo_ywy_name() {
                return courierinfo_ywy_name;
            }

            public void setCourierinfo_ywy_name(String courierinfo_ywy_name) {
                this.courierinfo_ywy_name = courierinfo_ywy_name;
            }

            public String getCourierinfo_ywy_courierno() {
                return courierinfo_ywy_courierno;
            }

            public void setCourierinfo_ywy_courierno(String courierinfo_ywy_courierno) {
                this.courierinfo_ywy_courierno = courierinfo_ywy_courierno;
            }

            public String getCourierinfo_ywy_courierphone() {
                return courierinfo_ywy_courierphone;
            }

            public void setCourierinfo_ywy_courierphone(String courierinfo_ywy_courierphone) {
                this.courierinfo_ywy_courierphone = courierinfo_ywy_courierphone;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getProductType() {
                return productType;
            }

            public String getType() {
                return type;
            }

            public String getCreateTm() {
                return createTm;
            }

            public boolean isCanOnlinePay() {
                return canOnlinePay;
            }

            public String getPayStatus() {
                return payStatus;
            }

            /**
             * null when the reply has no extraOrderDetail object, so check it before calling
             * getPickCode.
             */
            public ExtraOrderDetailBean getExtraOrderDetail() {
                return extraOrderDetail;
            }

            /**
             * Returns the parsed list itself, or null when the key is absent; each entry exposes
             * only a name.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public String getWeight() {
                return weight;
            }

            public boolean isUseCard() {
                return useCard;
            }

            public String getFaceValue() {
                return faceValue;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getFreight() {
                return freight;
            }

            public String getIsInsured() {
                return isInsured;
            }

            public double getInsuredStatement() {
                return insuredStatement;
            }

            public double getInsuredPrice() {
                return insuredPrice;
            }

            public double getCodPrice() {
                return codPrice;
            }

            public double getCodAmount() {
                return codAmount;
            }

            public double getReturnCost() {
                return returnCost;
            }

            public String getRemark() {
                return remark;
            }

            public String getDeliveryEndTime() {
                return deliveryEndTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getReason() {
                return reason;
            }

            public String getSource() {
                return source;
            }

            public String getStoreType() {
                return storeType;
            }

            public String getHdCode() {
                return hdCode;
            }

            public String getIsPrivacyOrder() {
                return isPrivacyOrder;
            }

            /**
             * A separate type from MakeOrderReq.ContactBean with only the name, mobile and address
             * fields of both sides, read-only, so copying into a request means setting each field
             * by hand.
             */
            public static class ContactBean implements Serializable {
                private String senderName;
                private String senderMobile;
                private String senderProvince;
                private String senderCity;
                private String senderArea;
                private String senderAddress;
                private String receiverName;
                private String receiverMobile;
                private String receiverProvince;
                private String receiverCity;
                private String receiverArea;
                private String receiverAddress;

                public String getSenderName() {
                    return senderName;
                }

                public String getSenderMobile() {
                    return senderMobile;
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

                public String getReceiverName() {
                    return receiverName;
                }

                public String getReceiverMobile() {
                    return receiverMobile;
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
            }

            /**
             * Only the goods name is read from each entry; Gson skips the entry's other keys.
             */
            public static class ItemsBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * pickCode is the only value taken from the extraOrderDetail object.
             */
            public static class ExtraOrderDetailBean implements Serializable {
                private String pickCode;

                public String getPickCode() {
                    return pickCode;
                }
            }
        }
    }
}
