/*
 * Payload for adding an address: AddressCreateRequest carries the account, contact details and
 * region codes as Strings, filled by setters and wrapped by RequestBean.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.RequestBean;

/**
 * 新增地址请求bean
 */
public class AddressCreateReq extends RequestBean<AddressCreateReq.AddressCreateRequest> {
    /**
     * Its keys match the address record in GetDefaultAddressRes.DataBean except that it has no id
     * and adds accountId and phone, so a fetched address can be copied field by field.
     */
    public static class AddressCreateRequest {
        private String accountId;
        private String address;
        private String areaCode;
        private String customerName;
        private String mobile;
        private String type;
        private String provinceCode;
        private String cityCode;
        /**
         * isDefault and type are Strings like every other field here; nothing converts them, so
         * the caller must pass the text the server expects.
         */
        private String isDefault;
        private String phone;

        /**
         * The only constructor; every field starts null, and keys never set stay null.
         */
        public AddressCreateRequest() {
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setType(String type) {
            this.type = type;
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

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
