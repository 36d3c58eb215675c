/*
 * Freight quote reply: BodyBean holds code, message and a DataBean with three fee amounts.
 */
package com.prisalin.app.function.query.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class FreightQueryRes extends BaseVerifyRes<FreightQueryRes.BodyBean> {
    public static class BodyBean {
        private int code;
        /**
         * Null when the body has no data, for example when code reports a failure.
         */
        private DataBean data;
        private String message;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public static class DataBean {
            /**
             * Doubles that read as 0.0 when the key is absent, so a zero fee and a missing one
             * look the same.
             */
            private double totalFee;
            private double firstWeightFee;
            private double addWeightFee;

            public double getTotalFee() {
                return totalFee;
            }

            public double getFirstWeightFee() {
                return firstWeightFee;
            }

            public double getAddWeightFee() {
                return addWeightFee;
            }
        }
    }
}
