/*
 * Holds the reply to a quick address search: a message and a DataBean that wraps a list of
 * ListBean matches. Each match holds codes only for province, city and area, together with
 * accountId, addressId and rsType, and every value is a String.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class QuickSearchAddressRes extends BaseVerifyRes<QuickSearchAddressRes.BodyBean> {
    /**
     * Has no code field, unlike most sibling bodies, so message and data are all it carries.
     */
    public static class BodyBean {
        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public static class DataBean {
            /**
             * Null when the key is missing; Gson does not substitute an empty list, so guard
             * before looping.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * Present here but not in the QueryUserAddressListRes records, so code that
                 * converts between the two has no source for this value in one direction.
                 */
                private String accountId;
                private String address;
                private String areaCode;
                private String cityCode;
                private String customerName;
                private String isDefault;
                private String mobile;
                private String provinceCode;
                private String addressId;
                /**
                 * Kept exactly as received; this class does not interpret its values.
                 */
                private String rsType;

                public String getAccountId() {
                    return accountId;
                }

                public String getAddress() {
                    return address;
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

                public String getMobile() {
                    return mobile;
                }

                public String getProvinceCode() {
                    return provinceCode;
                }

                public String getAddressId() {
                    return addressId;
                }

                public String getRsType() {
                    return rsType;
                }
            }
        }
    }
}
