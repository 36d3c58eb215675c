/*
 * Request body for the fee query. PrescriptionReq sets its nested Request as the RequestBean type
 * argument, and Request carries a start city, an end city and a type as free-form strings. The
 * class computes nothing and checks nothing, so null or empty cities are kept as the caller set
 * them.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 计算费用
 */
public class PrescriptionReq extends RequestBean<PrescriptionReq.Request> {
    public static class Request {
        /**
         * 出发地
         */
        private String startCity;
        /**
         * 目的地
         */
        private String endCity;
        /**
         * 类型
         */
        private String type;

        public String getEndCity() {
            return endCity;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getType() {
            return type;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
