/*
 * Holds an OCR reply: a result flag and a DataBean of contact fields, namely name, phone,
 * province, city, district and detail_address, all kept as strings. A field stays null when the
 * reply omits its key.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class OCRRes extends ResponseBean<OCRRes.Response> {
    public static class Response {
        private boolean result;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String phone;
            private String province;
            private String city;
            private String district;
            /**
             * The only snake_case field in the bean; no serialised-name mapping is declared, so
             * the field name must match the JSON key exactly.
             */
            private String detail_address;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getDetail_address() {
                return detail_address;
            }
        }
    }
}
