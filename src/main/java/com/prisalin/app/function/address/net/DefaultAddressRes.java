/*
 * Holds a reply that returns a single address record. The body carries a string code, a message
 * and one DataBean. Every field in the record is a String, including isDefault and type, so
 * callers compare them as text.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class DefaultAddressRes extends BaseVerifyRes<DefaultAddressRes.BodyBean> {
    /**
     * code is a String here, not an int as in several sibling replies, so a check against it must
     * use string equality and not numeric comparison.
     */
    public static class BodyBean {
        private String code;
        private String msg;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * One address record with province, city and area as codes only; no region names come with
         * it, and a key missing from the reply leaves that field null.
         */
        public static class DataBean {
            private String addressId;
            private String customerName;
            private String provinceCode;
            private String cityCode;
            private String areaCode;
            private String address;
            private String type;
            private String mobile;
            private String isDefault;

            public String getAddressId() {
                return addressId;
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

            public String getType() {
                return type;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIsDefault() {
                return isDefault;
            }
        }
    }
}
