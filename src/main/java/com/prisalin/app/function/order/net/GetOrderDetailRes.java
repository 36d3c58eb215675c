/*
 * Holds the typed payload of an order-detail response. GetOrderDetailRes binds ResponseBean to its
 * nested Response, which carries a result flag, a code, a remark and one DataBean. DataBean
 * gathers the order's flat text fields plus three structured parts: a ContactBean with sender and
 * receiver details, an OrderYwyPositionBean with coordinates and a time, and a list of ItemBean
 * entries. Each nested class is a plain holder with a default constructor and paired getters and
 * setters, with no checks and no logic beyond toString. Amounts, times and flags are all kept as
 * String, so any parsing is left to the callers.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument fixes Response as the payload type carried by ResponseBean. This level adds no
 * members, so every field lives in the nested static classes, which can be built without an outer
 * instance.
 */
public class GetOrderDetailRes extends ResponseBean<GetOrderDetailRes.Response> {

    /**
     * Outer envelope of the payload. Unlike the other nested classes it does not implement
     * Serializable, so passing a Response itself to ObjectOutputStream.writeObject throws
     * NotSerializableException; only its DataBean, and what that holds, can be written that way.
     */
    public static class Response {

        /**
         * Null until setData is called, so a chain such as getData().getOrderId() needs a null
         * check on getData() first.
         */
        private DataBean data;
        /**
         * A primitive, so it reads false both when set to false and when never set; this field
         * alone cannot tell those two cases apart.
         */
        private boolean result;
        /**
         * Separate from DataBean.remark; this code never copies either one into the other.
         */
        private String remark;
        /**
         * Held as a String, so compare it with equals rather than ==, since two equal codes can be
         * distinct String objects.
         */
        private String code;

        /**
         * Returns the stored DataBean itself, so setters called on the result change the data this
         * Response holds.
         */
        public DataBean getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public String getCode() {
            return code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Location snapshot reached through DataBean.orderYwyPosition, with three further text fields
     * whose names are kept as they stand. Serializable, so any change to its fields changes its
     * serialized form wherever instances are stored or passed as bytes.
     */
    public static class OrderYwyPositionBean implements Serializable {

        /**
         * Coordinates are text, so a map or distance step must parse them:
         * Double.parseDouble("31.23") gives 31.23, but an empty string throws
         * NumberFormatException and null throws NullPointerException.
         */
        private String latitude;
        /**
         * No format is enforced here; whatever text was set is returned unchanged.
         */
        private String locationCreateTime;
        private String longitude;
        private String ywy_mc;
        private String ywy_dh;
        private String branch_mc;

        /**
         * Returns the raw text with no trimming or parsing; a null or empty value must be handled
         * before any numeric use.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLocationCreateTime() {
            return locationCreateTime;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getYwy_mc() {
            return ywy_mc;
        }

        public String getYwy_dh() {
            return ywy_dh;
        }

        public String getBranch_mc() {
            return branch_mc;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocationCreateTime(String locationCreateTime) {
            this.locationCreateTime = locationCreateTime;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setYwy_mc(String ywy_mc) {
            this.ywy_mc = ywy_mc;
        }

        public void setYwy_dh(String ywy_dh) {
            this.ywy_dh = ywy_dh;
        }

        public void setBranch_mc(String branch_mc) {
            this.branch_mc = branch_mc;
        }

        /**
         * Lists all six fields in declaration order, each wrapped in single quotes. A null field
         * prints as the word null inside the quotes, so a latitude of null and a longitude of
         * "120.1" give latitude='null', longitude='120.1', which looks like the text "null" was
         * stored.
         */
        @Override
        public String toString() {
            return "OrderYwyPositionBean{" +
                    "latitude='" + latitude + '\'' +
                    ", locationCreateTime='" + locationCreateTime + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", ywy_mc='" + ywy_mc + '\'' +
                    ", ywy_dh='" + ywy_dh + '\'' +
                    ", branch_mc='" + branch_mc + '\'' +
                    '}';
        }
    }

    /**
     * Main order record. Most fields are String even when they hold amounts, flags or times, so
     * any arithmetic or comparison needs parsing first. Three fields are structured: contact,
     * orderYwyPosition and items. It has no toString override, so printing it shows Object's class
     * name and hash code rather than its contents. Serializable, so adding or removing a field
     * changes its serialized form.
     */
    public static class DataBean implements Serializable {

        /**
         * Field names mix camelCase and snake_case; each accessor copies its field name verbatim
         * (getOperate_tm, getIs_got_evaluate), so renaming a field means renaming both of its
         * accessors to keep them paired.
         */
        private String accountId;
        private String accountSrc;
        private String branchCode;
        private String branchName;
        private String cargo;
        /**
         * Kept next to collectionCurrency, but nothing here ties the two together or checks that
         * one is set when the other is.
         */
        private String collectionValue;
        private String collectionCurrency;
        /**
         * One ContactBean per order; null until setContact is called.
         */
        private ContactBean contact;
        /**
         * Amounts are text. To combine them, parse first, for example new
         * BigDecimal("12.50").add(new BigDecimal("3")) gives 15.50; plain + on the Strings would
         * give "12.503" instead.
         */
        private String discount;
        private String couponMoney;
        private String couponCode;
        private String createTm;
        private String ip;
        private String ludanno;
        private String mailNo;
        /**
         * Independent of ContactBean.orderId; this code never keeps the two in step, so they can
         * differ.
         */
        private String orderId;
        private String orderStatus;
        private String orders;
        private String partnerOrderId;
        private String reason;
        /**
         * A third remark besides Response.remark and ItemBean.remark; each is set and read on its
         * own.
         */
        private String remark;
        private String source;
        /**
         * freight, premium and otherCharges are amounts held as text, so summing them needs the
         * same parsing as discount and couponMoney, and an empty string fails to parse.
         */
        private String freight;
        private String premium;
        private String otherCharges;
        /**
         * Times are held as text in whatever layout was supplied; String.compareTo orders them
         * correctly only when both use the same fixed-width layout.
         */
        private String operate_tm;
        private String got_time;
        /**
         * Null until setOrderYwyPosition is called, so callers reading coordinates must check it
         * first.
         */
        private OrderYwyPositionBean orderYwyPosition;
        /**
         * Flags such as this and isPrivacyOrder, isExpedited, isToInter, isCollect and isInsured
         * are Strings. Boolean.parseBoolean returns true only for "true" in any case, so a flag
         * stored as "1" would read as false; compare against the exact expected text instead.
         */
        private String is_got_evaluate;
        private String order_area;
        private String courierinfo_ywy_name;
        private String courierinfo_ywy_courierphone;
        private String courierinfo_ywy_courierno;
        private String embrace_id;
        private String point_id;
        private String dev_id;
        private String isPrivacyOrder;
        private String inviteId;
        private String isExpedited;
        private String isToInter;
        private String complainStatus;

        /**
         * Null until setItems is called; an unset list and an empty list differ, so loops need a
         * null check before iterating.
         */
        private List<ItemBean> items;
        /**
         * Order-level price, weight and size sit apart from the per-item weight and size in
         * ItemBean; this code never totals or compares the two levels.
         */
        private String price;
        private String weight;
        private String size;
        private String validCode;
        private String rsInfos;
        /**
         * With text times, "09:00" compares before "10:00", but "9:00" compares after "10:00",
         * since comparison is character by character.
         */
        private String deliveryStartTime;
        private String deliveryEndTime;
        private String sendCodePhone;
        private String customerId;
        private String enterpriseId;
        private String extendBm;
        private String product_type;
        private String hdCode;
        private String isCollect;
        private String isInsured;
        private String type;
        private String special;
        private String storeId;
        private String partnerid;
        private String opendId;
        private String friendId;
        private String againOrderId;
        private String mailcode;
        private String session_timestamp;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCargo() {
            return cargo;
        }

        public String getCollectionValue() {
            return collectionValue;
        }

        public String getCollectionCurrency() {
            return collectionCurrency;
        }

        /**
         * Returns the stored ContactBean itself, or null when none was set.
         */
        public ContactBean getContact() {
            return contact;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCreateTm() {
            return createTm;
        }

        public String getIp() {
            return ip;
        }

        public String getLudanno() {
            return ludanno;
        }

        public String getMailNo() {
            return mailNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrders() {
            return orders;
        }

        public String getPartnerOrderId() {
            return partnerOrderId;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getSource() {
            return source;
        }

        public String getFreight() {
            return freight;
        }

        public String getPremium() {
            return premium;
        }

        public String getOtherCharges() {
            return otherCharges;
        }

        public String getOperate_tm() {
            return operate_tm;
        }

        public String getGot_time() {
            return got_time;
        }

        /**
         * May return null; check before reading coordinates or calling toString on it.
         */
        public OrderYwyPositionBean getOrderYwyPosition() {
            return orderYwyPosition;
        }

        public String getIs_got_evaluate() {
            return is_got_evaluate;
        }

        public String getOrder_area() {
            return order_area;
        }

        public String getCourierinfo_ywy_name() {
            return courierinfo_ywy_name;
        }

        public String getCourierinfo_ywy_courierphone() {
            return courierinfo_ywy_courierphone;
        }

        public String getCourierinfo_ywy_courierno() {
            return courierinfo_ywy_courierno;
        }

        public String getEmbrace_id() {
            return embrace_id;
        }

        public String getPoint_id() {
            return point_id;
        }

        public String getDev_id() {
            return dev_id;
        }

        public String getIsPrivacyOrder() {
            return isPrivacyOrder;
        }

        public String getInviteId() {
            return inviteId;
        }

        public String getIsExpedited() {
            return isExpedited;
        }

        public String getIsToInter() {
            return isToInter;
        }

        public String getComplainStatus() {
            return complainStatus;
        }

        /**
         * Returns the stored list itself, with no copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<ItemBean> getItems() {
            return items;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Order-level weight as text; it is a separate value from any ItemBean weight and is not
         * derived from them here.
         */
        public String getWeight() {
            return weight;
        }

        public String getSize() {
            return size;
        }

        public String getValidCode() {
            return validCode;
        }

        public String getRsInfos() {
            return rsInfos;
        }

        public String getDeliveryStartTime() {
            return deliveryStartTime;
        }

        public String getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public String getSendCodePhone() {
            return sendCodePhone;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getExtendBm() {
            return extendBm;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getHdCode() {
            return hdCode;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public String getIsInsured() {
            return isInsured;
        }

        public String getType() {
            return type;
        }

        public String getSpecial() {
            return special;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getOpendId() {
            return opendId;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getAgainOrderId() {
            return againOrderId;
        }

        public String getMailcode() {
            return mailcode;
        }

        public String getSession_timestamp() {
            return session_timestamp;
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

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCargo(String cargo) {
            this.cargo = cargo;
        }

        public void setCollectionValue(String collectionValue) {
            this.collectionValue = collectionValue;
        }

        public void setCollectionCurrency(String collectionCurrency) {
            this.collectionCurrency = collectionCurrency;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCreateTm(String createTm) {
            this.createTm = createTm;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLudanno(String ludanno) {
            this.ludanno = ludanno;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        public void setPartnerOrderId(String partnerOrderId) {
            this.partnerOrderId = partnerOrderId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setOtherCharges(String otherCharges) {
            this.otherCharges = otherCharges;
        }

        public void setOperate_tm(String operate_tm) {
            this.operate_tm = operate_tm;
        }

        public void setGot_time(String got_time) {
            this.got_time = got_time;
        }

        public void setOrderYwyPosition(OrderYwyPositionBean orderYwyPosition) {
            this.orderYwyPosition = orderYwyPosition;
        }

        public void setIs_got_evaluate(String is_got_evaluate) {
            this.is_got_evaluate = is_got_evaluate;
        }

        public void setOrder_area(String order_area) {
            this.order_area = order_area;
        }

        public void setCourierinfo_ywy_name(String courierinfo_ywy_name) {
            this.courierinfo_ywy_name = courierinfo_ywy_name;
        }

        public void setCourierinfo_ywy_courierphone(String courierinfo_ywy_courierphone) {
            this.courierinfo_ywy_courierphone = courierinfo_ywy_courierphone;
        }

        public void setCourierinfo_ywy_courierno(String courierinfo_ywy_courierno) {
            this.courierinfo_ywy_courierno = courierinfo_ywy_courierno;
        }

        public void setEmbrace_id(String embrace_id) {
            this.embrace_id = embrace_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

        public void setDev_id(String dev_id) {
            this.dev_id = dev_id;
        }

        public void setIsPrivacyOrder(String isPrivacyOrder) {
            this.isPrivacyOrder = isPrivacyOrder;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }

        public void setIsExpedited(String isExpedited) {
            this.isExpedited = isExpedited;
        }

        public void setIsToInter(String isToInter) {
            this.isToInter = isToInter;
        }

        public void setComplainStatus(String complainStatus) {
            this.complainStatus = complainStatus;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * show through getItems.
         */
        public void setItems(List<ItemBean> items) {
            this.items = items;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }

        public void setRsInfos(String rsInfos) {
            this.rsInfos = rsInfos;
        }

        public void setDeliveryStartTime(String deliveryStartTime) {
            this.deliveryStartTime = deliveryStartTime;
        }

        public void setDeliveryEndTime(String deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }

        public void setSendCodePhone(String sendCodePhone) {
            this.sendCodePhone = sendCodePhone;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setExtendBm(String extendBm) {
            this.extendBm = extendBm;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setHdCode(String hdCode) {
            this.hdCode = hdCode;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsInsured(String isInsured) {
            this.isInsured = isInsured;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setOpendId(String opendId) {
            this.opendId = opendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public void setAgainOrderId(String againOrderId) {
            this.againOrderId = againOrderId;
        }

        public void setMailcode(String mailcode) {
            this.mailcode = mailcode;
        }

        public void setSession_timestamp(String session_timestamp) {
            this.session_timestamp = session_timestamp;
        }
    }

    /**
     * Sender and receiver details for one order. The two sides are not fully parallel: the
     * receiver side also has receiverCountryNm and receiverMailbox, the sender side has
     * senderIdCard, and idcard and realName carry no side prefix. Serializable, so any change to
     * its fields changes its serialized form.
     */
    public static class ContactBean implements Serializable {

        private String contactId;
        private String idcard;
        /**
         * Distinct from DataBean.orderId and not kept in step with it by this code.
         */
        private String orderId;
        private String realName;
        private String receiverAddress;
        private String receiverArea;
        private String receiverCity;
        private String receiverCompany;
        private String receiverCountry;
        private String receiverCountryNm;
        private String receiverMailbox;
        /**
         * Mobile and phone are separate fields on each side, and nothing here requires either one
         * to be set.
         */
        private String receiverMobile;
        private String receiverName;
        private String receiverPhone;
        private String receiverPostcode;
        private String receiverProvince;
        private String senderAddress;
        private String senderArea;
        private String senderCity;
        private String senderCompany;
        private String senderCountry;
        private String senderMobile;
        private String senderName;
        private String senderPhone;
        private String senderPostcode;
        private String senderProvince;
        private String updateTm;
        /**
         * Declared after updateTm; toString prints it among the sender fields rather than at the
         * end.
         */
        private String senderIdCard;

        public String getContactId() {
            return contactId;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRealName() {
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

        public String getReceiverPhone() {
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

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public String getSenderPostcode() {
            return senderPostcode;
        }

        public String getSenderProvince() {
            return senderProvince;
        }

        public String getUpdateTm() {
            return updateTm;
        }

        public String getSenderIdCard() {
            return senderIdCard;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRealName(String realName) {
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

        public void setReceiverPhone(String receiverPhone) {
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

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }

        public void setSenderPostcode(String senderPostcode) {
            this.senderPostcode = senderPostcode;
        }

        public void setSenderProvince(String senderProvince) {
            this.senderProvince = senderProvince;
        }

        public void setUpdateTm(String updateTm) {
            this.updateTm = updateTm;
        }

        public void setSenderIdCard(String senderIdCard) {
            this.senderIdCard = senderIdCard;
        }

        /**
         * Covers all 28 fields, grouped sender first, then receiver, then updateTm, idcard and
         * realName, rather than in declaration order. A field added later appears only if it is
         * also added here by hand. Null fields print as 'null' inside the quotes, like the other
         * toString.
         */
        @Override
        public String toString() {
            return "ContactBean{" +
                    "contactId='" + contactId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", senderName='" + senderName + '\'' +
                    ", senderIdCard='" + senderIdCard + '\'' +
                    ", senderCompany='" + senderCompany + '\'' +
                    ", senderCountry='" + senderCountry + '\'' +
                    ", senderProvince='" + senderProvince + '\'' +
                    ", senderCity='" + senderCity + '\'' +
                    ", senderArea='" + senderArea + '\'' +
                    ", senderPostcode='" + senderPostcode + '\'' +
                    ", senderAddress='" + senderAddress + '\'' +
                    ", senderMobile='" + senderMobile + '\'' +
                    ", senderPhone='" + senderPhone + '\'' +
                    ", receiverName='" + receiverName + '\'' +
                    ", receiverCompany='" + receiverCompany + '\'' +
                    ", receiverCountry='" + receiverCountry + '\'' +
                    ", receiverCountryNm='" + receiverCountryNm + '\'' +
                    ", receiverProvince='" + receiverProvince + '\'' +
                    ", receiverCity='" + receiverCity + '\'' +
                    ", receiverArea='" + receiverArea + '\'' +
                    ", receiverPostcode='" + receiverPostcode + '\'' +
                    ", receiverAddress='" + receiverAddress + '\'' +
                    ", receiverMobile='" + receiverMobile + '\'' +
                    ", receiverPhone='" + receiverPhone + '\'' +
                    ", receiverMailbox='" + receiverMailbox + '\'' +
                    ", updateTm='" + updateTm + '\'' +
                    ", idcard='" + idcard + '\'' +
                    ", realName='" + realName + '\'' +
                    '}';
        }
    }

    /**
     * One entry of DataBean.items. It has no toString override, and every field is text.
     * Serializable, so changing its fields changes its serialized form.
     */
    public static class ItemBean implements Serializable {
        private String size;
        /**
         * A count held as text: Integer.parseInt("3") gives 3, but an empty string or null throws
         * NumberFormatException.
         */
        private String number;
        private String remark;
        private String name;
        /**
         * Kept alongside name; neither is filled in from the other.
         */
        private String englishName;
        private String weight;

        public String getSize() {
            return size;
        }

        public String getNumber() {
            return number;
        }

        public String getRemark() {
            return remark;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }

        /**
         * Declared to return Object while the field is a String, so callers must cast, as in
         * (String) item.getWeight(), or call String.valueOf, which turns null into the text
         * "null".
         */
        public Object getWeight() {
            return weight;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        /**
         * Accepts only a String, so through this class the Object returned by getWeight is always
         * a String or null.
         */
        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
