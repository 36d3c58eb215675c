/*
 * Holds the reply that gives, for one county code, the matching province, city and county codes,
 * with an int status code beside them.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetCodeByCountyCodeRes extends BaseVerifyRes<GetCodeByCountyCodeRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * All three codes are Strings, so leading zeros survive; data is null when the reply has
         * no data object, so check it before reading.
         */
        public static class DataBean {
            private String provinceCode;
            private String cityCode;
            private String countyCode;

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCountyCode() {
                return countyCode;
            }
        }
    }
}
