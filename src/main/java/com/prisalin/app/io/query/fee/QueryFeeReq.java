/*
 * Request for a freight lookup between two cities. The body is built with the no-arg constructor
 * and one setter per field. Weight is a String here, unlike OrderReq's float weight, and any field
 * not set stays null.
 */
package com.prisalin.app.io.query.fee;

import com.prisalin.app.common.net.RequestBean;

/**
 * 运费查询请求bean
 */
public class QueryFeeReq extends RequestBean<QueryFeeReq.QueryFeeBean> {
    public static class QueryFeeBean {
        private String startCity;
        private String endCity;
        private String weight;
        private String type;

        public QueryFeeBean() {
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
