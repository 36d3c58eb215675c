/*
 * Models the reply to a batch send. Response holds a boolean result and a DataBean, and DataBean
 * splits the outcome into successOrder, a list of plain Strings, and failureOrder plus
 * contactList, both lists of ContactListBean records. The outer class only binds Response as the
 * ResponseBean type argument. Inside these classes the only writers are the setters, so a Response
 * that was never filled reads result false and null for every list. A consumer should check result
 * and null-check each list before iterating.
 */
package com.prisalin.app.function.send.bean;

import com.prisalin.app.common.net.ResponseBean;

import java.io.Serializable;
import java.util.List;

public class BatchSendRes  extends ResponseBean<BatchSendRes.Response> {
    public static class Response {

        private DataBean data;
        /**
         * result is a primitive boolean, so a Response whose setResult was never called reads
         * false, the same as an explicit false.
         */
        private boolean result;

        public DataBean getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }

        /**
         * Stores the DataBean reference itself; passing null leaves getData returning null.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * Outcome lists for the batch. failureOrder and contactList keep whole ContactListBean
         * records, so each entry's sender and receiver data is at hand, while successes are bare
         * Strings.
         */
        public static class DataBean {
            private List<ContactListBean> contactList;
            private List<ContactListBean> failureOrder;
            /**
             * successOrder holds Strings rather than ContactListBean, so mapping a success back to
             * its addresses needs some other key the caller already holds.
             */
            private List<String> successOrder;

            public List<ContactListBean> getContactList() {
                return contactList;
            }

            public List<ContactListBean> getFailureOrder() {
                return failureOrder;
            }

            public List<String> getSuccessOrder() {
                return successOrder;
            }

            public void setContactList(List<ContactListBean> contactList) {
                this.contactList = contactList;
            }

            public void setFailureOrder(List<ContactListBean> failureOrder) {
                this.failureOrder = failureOrder;
            }

            public void setSuccessOrder(List<String> successOrder) {
                this.successOrder = successOrder;
            }

            /**
             * Flat record of one order's parties. Compared with BatchSendReq.Contact it lacks the
             * company fields, rlat and rlon, and adds goods and orderId. It implements
             * Serializable with no serialVersionUID, so changing its fields changes the computed
             * version and breaks reading back copies stored earlier.
             */
            public static class ContactListBean implements Serializable{

                /**
                 * goods is a single String rather than a list of BatchSendReq.Item, so this record
                 * does not keep separate item names and counts.
                 */
                private String goods;
                /**
                 * orderId is a String with no format check and stays null until setOrderId runs.
                 */
                private String orderId;
                private String receiverAddress;
                private String receiverArea;
                private String receiverCity;
                private String receiverMobile;
                private String receiverName;
                private String receiverProvince;
                private String senderAddress;
                private String senderArea;
                private String senderCity;
                private String senderMobile;
                private String senderName;
                private String senderProvince;
                private String slat;
                private String slon;

                public String getGoods() {
                    return goods;
                }

                public String getOrderId() {
                    return orderId;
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

                public String getReceiverMobile() {
                    return receiverMobile;
                }

                public String getReceiverName() {
                    return receiverName;
                }

                public String getReceiverProvince() {
                    return receiverProvince;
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

                public void setGoods(String goods) {
                    this.goods = goods;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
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

                public void setReceiverMobile(String receiverMobile) {
                    this.receiverMobile = receiverMobile;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public void setReceiverProvince(String receiverProvince) {
                    this.receiverProvince = receiverProvince;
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
        }
    }
}
