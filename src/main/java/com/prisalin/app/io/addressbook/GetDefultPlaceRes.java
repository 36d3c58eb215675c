/*
 * Response for fetching a default address: the outer GetDefultPlaceResponse holds the result flag
 * and a nested data object, and GetDefultPlaceResponseBean carries the address itself.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 获取默认地址返回bean
 */
public class GetDefultPlaceRes extends ResponseBean<GetDefultPlaceRes.GetDefultPlaceResponse> {
    /**
     * remark has no getter, so callers see only isResult and getData; data is an object reference
     * that stays null unless filled, so check it before reading its fields.
     */
    public static class GetDefultPlaceResponse {
        private boolean result;
        private String remark;
        private GetDefultPlaceResponseBean data;

        public boolean isResult() {
            return result;
        }

        public GetDefultPlaceResponseBean getData() {
            return data;
        }
    }

    /**
     * Its id, name, mobile, province, city and area codes and free-text address match fields of
     * AddressUpdateRequest, so a default address can be copied field by field into an update
     * request.
     */
    public static class GetDefultPlaceResponseBean {
        private String id;
        private String customerName;
        private String mobile;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        private String address;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAddress() {
            return address;
        }
    }
}
