/*
 * Holds the reply to a user address list query. Gson fills BodyBean, whose DataBean wraps a list
 * of ListBean records. Each record carries the region codes and the matching names together, so a
 * row can be shown from this reply alone. code, msg, isDefault and type are Strings, so callers
 * compare them as text.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class QueryUserAddressListRes extends BaseVerifyRes<QueryUserAddressListRes.BodyBean> {
    /**
     * Uses msg and a String code, unlike the message key and int code of the delete and save
     * replies, so shared handling must not assume one shape.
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

        public static class DataBean {
            /**
             * Null when the reply has no list key, not an empty list; check it before iterating.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One address record. Unlike the QuickSearchAddressRes records, it carries
             * provinceName, cityName and areaName and has no accountId.
             */
            public static class ListBean {
                private String addressId;
                private String customerName;
                private String provinceCode;
                private String cityCode;
                private String areaCode;
                private String provinceName;
                private String cityName;
                private String areaName;
                private String address;
                private String mobile;
                /**
                 * Kept as a String, so a test for the default address compares text; it is null
                 * when the key is absent.
                 */
                private String isDefault;
                private String type;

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

                public String getProvinceName() {
                    return provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getAreaName() {
                    return areaName;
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
        }
    }
}
