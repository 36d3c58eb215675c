/*
 * Carries one address as a nested Request: account, name, mobile, address text, type, province,
 * city and area codes, and a default flag. Each field is filled through its own setter, and any
 * field left unset stays null.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class AddAddressReq extends RequestBean<AddAddressReq.Request> {
    public static class Request {
        private String accountId;
        private String customerName;
        private String address;
        private String type;
        private String mobile;
        /**
         * The province, city and area codes are set separately, and nothing here checks that they
         * belong together.
         */
        private String areaCode;
        private String provinceCode;
        private String cityCode;
        /**
         * isDefault is a String, so the caller chooses the exact value that is sent.
         */
        private String isDefault;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
