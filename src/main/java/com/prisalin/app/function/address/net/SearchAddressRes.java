/*
 * Holds an address search reply whose data is a list of AddressModel records, each giving
 * province, city and county both as a name and as an id.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SearchAddressRes extends BaseVerifyRes<SearchAddressRes.BodyBean> {
    public static class BodyBean {
        /**
         * Primitive int, so a reply with no code key reads as 0.
         */
        private int code;
        /**
         * Null when data is absent; an empty JSON array gives an empty list instead.
         */
        private List<AddressModel> data;

        public int getCode() {
            return code;
        }

        public List<AddressModel> getData() {
            return data;
        }

        /**
         * Only the names have setters and the ids do not, so a caller can relabel a record while
         * its ids stay as received from the server.
         */
        public static class AddressModel {
            private String provinceName;
            private String cityName;
            private String countyName;
            private String provinceId;
            private String cityId;
            private String countyId;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCountyName() {
                return countyName;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCountyId() {
                return countyId;
            }
        }
    }
}
