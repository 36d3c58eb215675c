/*
 * Supplies the area and street address for a collection-service request. The four values are set
 * through setters and leave the object only by serialization.
 */
package com.prisalin.app.function.send.bean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CollectServiceReq extends BaseVerifyReq<String> {
    public static class DataBean {
        /**
         * Any part of the area that is never set stays null.
         */
        private String province;
        private String city;
        private String county;
        private String address;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
