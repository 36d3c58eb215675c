/*
 * Request for editing an existing address, built with the no-arg constructor and one setter per
 * field; like AddressDeleteRequest, it uses id to name the address record and accountId to name
 * its owner.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.RequestBean;

/**
 * 修改地址请求bean
 */
public class AddressUpdateReq extends RequestBean<AddressUpdateReq.AddressUpdateRequest> {
    /**
     * Fields no setter touches stay null, and none of the setters check their values, so type, the
     * province, city and area codes, and the mobile go out exactly as given.
     */
    public static class AddressUpdateRequest {
        private String accountId;
        private String address;
        private String areaCode;
        private String customerName;
        private String mobile;
        private String type;
        private String id;
        private String provinceCode;
        private String cityCode;

        public AddressUpdateRequest() {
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

        public void setId(String id) {
            this.id = id;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
