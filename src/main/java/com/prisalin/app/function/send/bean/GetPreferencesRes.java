package com.prisalin.app.function.send.bean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetPreferencesRes extends BaseVerifyRes<GetPreferencesRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String province;
            private String city;
            private String county;
            private String address;
            private String preferId;
            private String restSet;
            private String workSet;
            private String needContact;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPreferId() {
                return preferId;
            }

            public String getRestSet() {
                return restSet;
            }

            public String getWorkSet() {
                return workSet;
            }

            public String getNeedContact() {
                return needContact;
            }
        }
    }
}
