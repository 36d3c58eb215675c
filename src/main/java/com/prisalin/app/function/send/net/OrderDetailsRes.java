/*
 * Holds one order's details as a tree of plain mutable objects. A Response envelope carries code,
 * remark and a result flag, and its data field points at one DataBean, which in turn holds a
 * ContactBean and a list of ItemsBean. The outer class binds ResponseBean's type argument to
 * Response, so that envelope is the payload type handed to the base class. Each nested type is
 * static, so a DataBean, ContactBean or ItemsBean can be built on its own without an enclosing
 * instance. No method here computes anything: every accessor reads or writes one field, with no
 * copying or checking along the way.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Declares no members of its own, so everything reachable from it goes through the Response type
 * argument; changing that argument changes the payload type given to ResponseBean.
 */
public class OrderDetailsRes extends ResponseBean<OrderDetailsRes.Response> {

    /**
     * Envelope around a single DataBean, with two loosely typed status fields and one primitive
     * flag beside it.
     */
    public static class Response {
        /**
         * code and remark are typed Object, so they keep whatever value was assigned, whether a
         * number, a string or null. Callers must check the runtime type before using them.
         */
        private Object code;
        private DataBean data;
        private Object remark;
        /**
         * A primitive, so it reads false until setResult(true) is called, and no "unset" state is
         * distinguishable from false.
         */
        private boolean result;

        public Object getCode() {
            return code;
        }

        /**
         * Returns the DataBean reference last passed to setData, or null if setData was never
         * called. Code that walks on into contact or items needs a null check here first.
         */
        public DataBean getData() {
            return data;
        }

        public Object getRemark() {
            return remark;
        }

        /**
         * Uses the is prefix because result is a primitive boolean; the other boolean-like flags
         * deeper in the tree are Strings and use get instead.
         */
        public boolean isResult() {
            return result;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        /**
         * Stores the reference without copying, so later changes made through the caller's
         * DataBean are also seen through getData.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * Flat record of one order's fields, split between String and Object types. A String field
         * can only hold text or null, while an Object field accepts any value, so reading an
         * Object field means an instanceof check or a cast. Several names keep underscores, and
         * their accessors repeat them verbatim (got_time with getGot_time/setGot_time), so
         * renaming a field without its accessor pair breaks the pairing.
         */
        public static class DataBean {
            private String accountId;
            private String accountSrc;
            /**
             * againOrderId is Object while orderId is String, so String.equals between them is
             * false whenever the stored againOrderId is not itself a String.
             */
            private Object againOrderId;
            private Object branchCode;
            private String branchName;
            private Object cargo;
            private Object collectionCurrency;
            private Object collectionValue;
            private Object complainStatus;
            /**
             * contact and items are the only fields holding nested beans; contact is null until
             * setContact is called, so no contact detail is reachable from a freshly made
             * DataBean.
             */
            private ContactBean contact;
            private Object couponCode;
            private Object couponMoney;
            /**
             * The three courierinfo_ywy_ fields are separate Strings with no grouping type. Each
             * is set and read on its own, and any one may be null while the others are set.
             */
            private String courierinfo_ywy_courierno;
            private String courierinfo_ywy_courierphone;
            private String courierinfo_ywy_name;
            /**
             * The time fields createTm, deliveryStartTime, deliveryEndTime, got_time and
             * operate_tm are plain Strings, so nothing here parses or orders them. Checking that
             * deliveryStartTime precedes deliveryEndTime needs the caller to parse both first.
             */
            private String createTm;
            private String customerId;
            private String deliveryEndTime;
            private String deliveryStartTime;
            private Object dev_id;
            private Object discount;
            private String embrace_id;
            private String enterpriseId;
            private Object extendBm;
            /**
             * freight and weight are Strings, not numbers, so joining two freights with +
             * concatenates text: "12" + "3" gives "123", not 15. Parse them before doing
             * arithmetic.
             */
            private String freight;
            private Object friendId;
            private String got_time;
            private String hdCode;
            private Object inviteId;
            private Object ip;
            /**
             * The flags isCollect, isExpedited, isInsured, isToInter and is_got_evaluate are
             * Strings rather than booleans. Their accessors therefore use the get prefix, and
             * testing them needs a string comparison. isPrivacyOrder is Object and may hold a
             * non-String value.
             */
            private String isCollect;
            private String isExpedited;
            private String isInsured;
            private Object isPrivacyOrder;
            private String isToInter;
            private String is_got_evaluate;
            private String ludanno;
            private String mailNo;
            private Object mailcode;
            private Object opendId;
            private String operate_tm;
            private String orderId;
            private String orderStatus;
            private Object orderYwyPosition;
            private String order_area;
            /**
             * orders, rsInfos and otherCharges are typed Object rather than a list or a number, so
             * this class says nothing about the structure of what they hold.
             */
            private Object orders;
            private Object otherCharges;
            private String partnerOrderId;
            private String partnerid;
            private String point_id;
            private Object premium;
            private Object price;
            private String product_type;
            private Object reason;
            /**
             * This remark is a String, unlike the Object remark on Response and the String remark
             * on each ItemsBean. All three are independent fields and nothing copies one into
             * another.
             */
            private String remark;
            private Object rsInfos;
            private Object sendCodePhone;
            private Object session_timestamp;
            private Object size;
            private String source;
            private String special;
            private Object storeId;
            private Object type;
            private Object validCode;
            private String weight;
            /**
             * Starts as null, not as an empty list, so iterate only after a null check.
             */
            private List<ItemsBean> items;

            public String getAccountId() {
                return accountId;
            }

            public String getAccountSrc() {
                return accountSrc;
            }

            /**
             * Returns the stored Object unchanged and needs a cast before typed use, like every
             * Object-typed getter here. For example, (String) getAgainOrderId() throws
             * ClassCastException if a Number was stored.
             */
            public Object getAgainOrderId() {
                return againOrderId;
            }

            public Object getBranchCode() {
                return branchCode;
            }

            public String getBranchName() {
                return branchName;
            }

            public Object getCargo() {
                return cargo;
            }

            public Object getCollectionCurrency() {
                return collectionCurrency;
            }

            public Object getCollectionValue() {
                return collectionValue;
            }

            public Object getComplainStatus() {
                return complainStatus;
            }

            /**
             * Returns the shared ContactBean reference, so setters called on the result change
             * this DataBean's contact directly.
             */
            public ContactBean getContact() {
                return contact;
            }

            public Object getCouponCode() {
                return couponCode;
            }

            public Object getCouponMoney() {
                return couponMoney;
            }

            public String getCourierinfo_ywy_courierno() {
                return courierinfo_ywy_courierno;
            }

            public String getCourierinfo_ywy_courierphone() {
                return courierinfo_ywy_courierphone;
            }

            public String getCourierinfo_ywy_name() {
                return courierinfo_ywy_name;
            }

            public String getCreateTm() {
                return createTm;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getDeliveryEndTime() {
                return deliveryEndTime;
            }

            public String getDeliveryStartTime() {
                return deliveryStartTime;
            }

            public Object getDev_id() {
                return dev_id;
            }

            public Object getDiscount() {
                return discount;
            }

            public String getEmbrace_id() {
                return embrace_id;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public Object getExtendBm() {
                return extendBm;
            }

            /**
             * Returns the text as stored. A caller needing a number must parse it and handle null
             * or non-numeric text itself.
             */
            public String getFreight() {
                return freight;
            }

            public Object getFriendId() {
                return friendId;
            }

            public String getGot_time() {
                return got_time;
            }

            public String getHdCode() {
                return hdCode;
            }

            public Object getInviteId() {
                return inviteId;
            }

            public Object getIp() {
                return ip;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getIsExpedited() {
                return isExpedited;
            }

            public String getIsInsured() {
                return isInsured;
            }

            public Object getIsPrivacyOrder() {
                return isPrivacyOrder;
            }

            public String getIsToInter() {
                return isToInter;
            }

            /**
             * Returns a String, not a boolean, even though the field name begins with is.
             */
            public String getIs_got_evaluate() {
                return is_got_evaluate;
            }

            public String getLudanno() {
                return ludanno;
            }

            public String getMailNo() {
                return mailNo;
            }

            public Object getMailcode() {
                return mailcode;
            }

            public Object getOpendId() {
                return opendId;
            }

            public String getOperate_tm() {
                return operate_tm;
            }

            /**
             * Returns the String order id. ContactBean keeps its own orderId as an Object, and
             * nothing here keeps the two in step.
             */
            public String getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public Object getOrderYwyPosition() {
                return orderYwyPosition;
            }

            public String getOrder_area() {
                return order_area;
            }

            /**
             * Returns the raw Object; unlike getItems, the result is not typed as a List, so a
             * cast is needed before iterating it.
             */
            public Object getOrders() {
                return orders;
            }

            public Object getOtherCharges() {
                return otherCharges;
            }

            public String getPartnerOrderId() {
                return partnerOrderId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPoint_id() {
                return point_id;
            }

            public Object getPremium() {
                return premium;
            }

            public Object getPrice() {
                return price;
            }

            public String getProduct_type() {
                return product_type;
            }

            public Object getReason() {
                return reason;
            }

            public String getRemark() {
                return remark;
            }

            public Object getRsInfos() {
                return rsInfos;
            }

            public Object getSendCodePhone() {
                return sendCodePhone;
            }

            public Object getSession_timestamp() {
                return session_timestamp;
            }

            public Object getSize() {
                return size;
            }

            public String getSource() {
                return source;
            }

            public String getSpecial() {
                return special;
            }

            public Object getStoreId() {
                return storeId;
            }

            public Object getType() {
                return type;
            }

            public Object getValidCode() {
                return validCode;
            }

            public String getWeight() {
                return weight;
            }

            /**
             * Returns the live list, not a copy, and may return null.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Every setter from here on stores its argument as given, with no null check, trimming
             * or type conversion. Passing null clears a field, and the last call wins.
             */
            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountSrc(String accountSrc) {
                this.accountSrc = accountSrc;
            }

            public void setAgainOrderId(Object againOrderId) {
                this.againOrderId = againOrderId;
            }

            public void setBranchCode(Object branchCode) {
                this.branchCode = branchCode;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }

            public void setCargo(Object cargo) {
                this.cargo = cargo;
            }

            public void setCollectionCurrency(Object collectionCurrency) {
                this.collectionCurrency = collectionCurrency;
            }

            public void setCollectionValue(Object collectionValue) {
                this.collectionValue = collectionValue;
            }

            public void setComplainStatus(Object complainStatus) {
                this.complainStatus = complainStatus;
            }

            /**
             * Replaces the whole contact reference. An earlier ContactBean still held by a caller
             * keeps its values but is no longer linked to this order.
             */
            public void setContact(ContactBean contact) {
                this.contact = contact;
            }

            public void setCouponCode(Object couponCode) {
                this.couponCode = couponCode;
            }

            public void setCouponMoney(Object couponMoney) {
                this.couponMoney = couponMoney;
            }

            public void setCourierinfo_ywy_courierno(String courierinfo_ywy_courierno) {
                this.courierinfo_ywy_courierno = courierinfo_ywy_courierno;
            }

            public void setCourierinfo_ywy_courierphone(String courierinfo_ywy_courierphone) {
                this.courierinfo_ywy_courierphone = courierinfo_ywy_courierphone;
            }

            public void setCourierinfo_ywy_name(String courierinfo_ywy_name) {
                this.courierinfo_ywy_name = courierinfo_ywy_name;
            }

            public void setCreateTm(String createTm) {
                this.createTm = createTm;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public void setDeliveryEndTime(String deliveryEndTime) {
                this.deliveryEndTime = deliveryEndTime;
            }

            public void setDeliveryStartTime(String deliveryStartTime) {
                this.deliveryStartTime = deliveryStartTime;
            }

            public void setDev_id(Object dev_id) {
                this.dev_id = dev_id;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public void setEmbrace_id(String embrace_id) {
                this.embrace_id = embrace_id;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setExtendBm(Object extendBm) {
                this.extendBm = extendBm;
            }

            /**
             * Accepts any text, including empty or non-numeric text; nothing here checks it.
             */
            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setFriendId(Object friendId) {
                this.friendId = friendId;
            }

            public void setGot_time(String got_time) {
                this.got_time = got_time;
            }

            public void setHdCode(String hdCode) {
                this.hdCode = hdCode;
            }

            public void setInviteId(Object inviteId) {
                this.inviteId = inviteId;
            }

            public void setIp(Object ip) {
                this.ip = ip;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setIsExpedited(String isExpedited) {
                this.isExpedited = isExpedited;
            }

            public void setIsInsured(String isInsured) {
                this.isInsured = isInsured;
            }

            public void setIsPrivacyOrder(Object isPrivacyOrder) {
                this.isPrivacyOrder = isPrivacyOrder;
            }

            public void setIsToInter(String isToInter) {
                this.isToInter = isToInter;
            }

            public void setIs_got_evaluate(String is_got_evaluate) {
                this.is_got_evaluate = is_got_evaluate;
            }

            public void setLudanno(String ludanno) {
                this.ludanno = ludanno;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public void setMailcode(Object mailcode) {
                this.mailcode = mailcode;
            }

            public void setOpendId(Object opendId) {
                this.opendId = opendId;
            }

            public void setOperate_tm(String operate_tm) {
                this.operate_tm = operate_tm;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            /**
             * orderStatus is free text; no set of allowed values is enforced by this setter.
             */
            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderYwyPosition(Object orderYwyPosition) {
                this.orderYwyPosition = orderYwyPosition;
            }

            public void setOrder_area(String order_area) {
                this.order_area = order_area;
            }

            public void setOrders(Object orders) {
                this.orders = orders;
            }

            public void setOtherCharges(Object otherCharges) {
                this.otherCharges = otherCharges;
            }

            public void setPartnerOrderId(String partnerOrderId) {
                this.partnerOrderId = partnerOrderId;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public void setPoint_id(String point_id) {
                this.point_id = point_id;
            }

            public void setPremium(Object premium) {
                this.premium = premium;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRsInfos(Object rsInfos) {
                this.rsInfos = rsInfos;
            }

            public void setSendCodePhone(Object sendCodePhone) {
                this.sendCodePhone = sendCodePhone;
            }

            public void setSession_timestamp(Object session_timestamp) {
                this.session_timestamp = session_timestamp;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSpecial(String special) {
                this.special = special;
            }

            public void setStoreId(Object storeId) {
                this.storeId = storeId;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setValidCode(Object validCode) {
                this.validCode = validCode;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Stores the list reference itself, so a later items.add(...) by the caller shows up
             * through getItems. Passing null makes getItems return null again.
             */
            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Sender and receiver details of one order, held in two parallel groups of fields. The
             * groups differ in type: receiverPostcode is a String while senderPostcode is an
             * Object, and receiverCountryNm has no sender counterpart. Code that copies one side
             * onto the other must convert wherever the types differ.
             */
            public static class ContactBean {
                private String contactId;
                private Object idcard;
                private Object orderId;
                private Object realName;
                private String receiverAddress;
                private String receiverArea;
                private String receiverCity;
                private String receiverCompany;
                private String receiverCountry;
                private String receiverCountryNm;
                private String receiverMailbox;
                /**
                 * receiverMobile is a String while receiverPhone is an Object; the sender side
                 * repeats the same split with senderMobile and senderPhone.
                 */
                private String receiverMobile;
                private String receiverName;
                private Object receiverPhone;
                private String receiverPostcode;
                private String receiverProvince;
                private String senderAddress;
                private String senderArea;
                private String senderCity;
                private String senderCompany;
                private String senderCountry;
                private Object senderIdCard;
                private String senderMobile;
                private String senderName;
                private Object senderPhone;
                private Object senderPostcode;
                private String senderProvince;
                /**
                 * updateTm is typed Object, unlike the String time fields on DataBean, so it
                 * cannot be passed where a String is expected without a check.
                 */
                private Object updateTm;

                public String getContactId() {
                    return contactId;
                }

                public Object getIdcard() {
                    return idcard;
                }

                /**
                 * Returns Object, not String. equals against DataBean.getOrderId() is false unless
                 * the stored value is itself a String with equal text.
                 */
                public Object getOrderId() {
                    return orderId;
                }

                public Object getRealName() {
                    return realName;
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

                public String getReceiverCountry() {
                    return receiverCountry;
                }

                public String getReceiverCountryNm() {
                    return receiverCountryNm;
                }

                public String getReceiverMailbox() {
                    return receiverMailbox;
                }

                public String getReceiverMobile() {
                    return receiverMobile;
                }

                public String getReceiverName() {
                    return receiverName;
                }

                public Object getReceiverPhone() {
                    return receiverPhone;
                }

                public String getReceiverPostcode() {
                    return receiverPostcode;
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

                public String getSenderCompany() {
                    return senderCompany;
                }

                public String getSenderCountry() {
                    return senderCountry;
                }

                public Object getSenderIdCard() {
                    return senderIdCard;
                }

                public String getSenderMobile() {
                    return senderMobile;
                }

                public String getSenderName() {
                    return senderName;
                }

                public Object getSenderPhone() {
                    return senderPhone;
                }

                public Object getSenderPostcode() {
                    return senderPostcode;
                }

                public String getSenderProvince() {
                    return senderProvince;
                }

                public Object getUpdateTm() {
                    return updateTm;
                }

                /**
                 * Like DataBean's setters, these store the argument unchanged and accept null.
                 */
                public void setContactId(String contactId) {
                    this.contactId = contactId;
                }

                public void setIdcard(Object idcard) {
                    this.idcard = idcard;
                }

                public void setOrderId(Object orderId) {
                    this.orderId = orderId;
                }

                public void setRealName(Object realName) {
                    this.realName = realName;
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

                public void setReceiverCountry(String receiverCountry) {
                    this.receiverCountry = receiverCountry;
                }

                public void setReceiverCountryNm(String receiverCountryNm) {
                    this.receiverCountryNm = receiverCountryNm;
                }

                public void setReceiverMailbox(String receiverMailbox) {
                    this.receiverMailbox = receiverMailbox;
                }

                public void setReceiverMobile(String receiverMobile) {
                    this.receiverMobile = receiverMobile;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public void setReceiverPhone(Object receiverPhone) {
                    this.receiverPhone = receiverPhone;
                }

                public void setReceiverPostcode(String receiverPostcode) {
                    this.receiverPostcode = receiverPostcode;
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

                public void setSenderCompany(String senderCompany) {
                    this.senderCompany = senderCompany;
                }

                public void setSenderCountry(String senderCountry) {
                    this.senderCountry = senderCountry;
                }

                public void setSenderIdCard(Object senderIdCard) {
                    this.senderIdCard = senderIdCard;
                }

                public void setSenderMobile(String senderMobile) {
                    this.senderMobile = senderMobile;
                }

                public void setSenderName(String senderName) {
                    this.senderName = senderName;
                }

                public void setSenderPhone(Object senderPhone) {
                    this.senderPhone = senderPhone;
                }

                /**
                 * Takes Object while setReceiverPostcode takes String, so the same postcode value
                 * may need different handling on each side.
                 */
                public void setSenderPostcode(Object senderPostcode) {
                    this.senderPostcode = senderPostcode;
                }

                public void setSenderProvince(String senderProvince) {
                    this.senderProvince = senderProvince;
                }

                public void setUpdateTm(Object updateTm) {
                    this.updateTm = updateTm;
                }
            }

            /**
             * One entry of DataBean's items list. name, number and remark are Strings, while
             * englishName, size and weight are Objects, so an item's weight can hold a different
             * runtime type from DataBean's String weight.
             */
            public static class ItemsBean {
                private Object englishName;
                private String name;
                /**
                 * number is text, so totals need parsing: Integer.parseInt("2") +
                 * Integer.parseInt("3") gives 5, and Integer.parseInt(null) throws
                 * NumberFormatException.
                 */
                private String number;
                private String remark;
                private Object size;
                private Object weight;

                public Object getEnglishName() {
                    return englishName;
                }

                public String getName() {
                    return name;
                }

                public String getNumber() {
                    return number;
                }

                public String getRemark() {
                    return remark;
                }

                public Object getSize() {
                    return size;
                }

                /**
                 * Returns Object; convert both values to one type before comparing it with the
                 * String weight on DataBean.
                 */
                public Object getWeight() {
                    return weight;
                }

                public void setEnglishName(Object englishName) {
                    this.englishName = englishName;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                /**
                 * Stores any value, including null; no unit or range is checked.
                 */
                public void setWeight(Object weight) {
                    this.weight = weight;
                }
            }
        }
    }
}
