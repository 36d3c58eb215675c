/*
 * Reply type for the default-address lookup: ResponseBean carries a Response whose result flag and
 * DataBean describe one saved address.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetDefaultAddressRes extends ResponseBean<GetDefaultAddressRes.Response> {
    /**
     * One address record; every value, including the region codes and isDefault, is a String
     * exactly as the server sent it, and a key absent from the reply leaves its getter returning
     * null.
     */
    public static class DataBean {
        private String id;
        private String customerName;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        private String address;
        private String mobile;
        private String isDefault;
        private String type;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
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

        public String getMobile() {
            return mobile;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * result is a primitive, so a reply without that key reads as false; data is null when the
     * reply has no data object, so check it before reading the address.
     */
    public static class Response {
        private boolean result;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }
    }
}
