/*
 * Declares a request extending BaseVerifyReq with String as its type argument, plus a nested
 * DataBean holding fourteen String fields with plain getters and setters. The generic argument is
 * String, not DataBean, so nothing in this class ties a DataBean instance to the request.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class SaveUpdateUserAddressReq extends BaseVerifyReq<String> {


    /**
     * Every field is a String, including lat, lon and isDefault, so numeric and flag values travel
     * as text. A setter stores its argument exactly as given, null included, and no field is
     * checked against another.
     */
    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String address;
        /**
         * addressId has no rule attached here. The class never reads it, so whether it is set or
         * left null is entirely up to the caller.
         */
        private String addressId;
        private String areaCode;
        private String cityCode;
        private String customerName;
        private String isDefault;
        private String lat;
        private String lon;
        private String mobile;
        private String provinceCode;
        /**
         * reqTime is a plain String set by the caller. The class neither fills it in nor checks
         * its format, so an unset value stays null.
         */
        private String reqTime;
        private String rsType;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getReqTime() {
            return reqTime;
        }

        public String getRsType() {
            return rsType;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setRsType(String rsType) {
            this.rsType = rsType;
        }
    }
}
