/*
 * Declares a request extending BaseVerifyReq parameterized with its own nested DataBean, which
 * pairs a mapUrl String with a ParamsBean of eleven String parameters. A caller fills ParamsBean
 * through its setters, attaches it with setParams and sets mapUrl. Each level is a mutable holder
 * that neither builds nor checks the URL or its parameters.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class SearchAddressDetailReq extends BaseVerifyReq<SearchAddressDetailReq.DataBean> {

    public static class DataBean {
        private String mapUrl;
        /**
         * params is null on a new DataBean, so getParams().getQuery() throws a
         * NullPointerException until setParams has run.
         */
        private ParamsBean params;

        public String getMapUrl() {
            return mapUrl;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setMapUrl(String mapUrl) {
            this.mapUrl = mapUrl;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        /**
         * ParamsBean keeps underscore field names such as coord_type and ret_coordtype, and its
         * accessors follow them, so JavaBeans introspection reports properties named coord_type
         * and ret_coordtype. Renaming a field or accessor changes that name.
         */
        public static class ParamsBean {

            private String address;
            private String coord_type;
            private String filter;
            private String location;
            private String output;
            private String query;
            /**
             * Every parameter, radius included, is a String. A value set as "500" comes back as
             * "500" unchanged, with no parsing or range check.
             */
            private String radius;
            private String region;
            private String ret_coordtype;
            private String scope;
            private String tag;

            public String getAddress() {
                return address;
            }

            public String getCoord_type() {
                return coord_type;
            }

            public String getFilter() {
                return filter;
            }

            public String getLocation() {
                return location;
            }

            public String getOutput() {
                return output;
            }

            public String getQuery() {
                return query;
            }

            public String getRadius() {
                return radius;
            }

            public String getRegion() {
                return region;
            }

            public String getRet_coordtype() {
                return ret_coordtype;
            }

            public String getScope() {
                return scope;
            }

            public String getTag() {
                return tag;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCoord_type(String coord_type) {
                this.coord_type = coord_type;
            }

            public void setFilter(String filter) {
                this.filter = filter;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setOutput(String output) {
                this.output = output;
            }

            public void setQuery(String query) {
                this.query = query;
            }

            public void setRadius(String radius) {
                this.radius = radius;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setRet_coordtype(String ret_coordtype) {
                this.ret_coordtype = ret_coordtype;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
