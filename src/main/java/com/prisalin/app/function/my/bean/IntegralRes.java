/*
 * Maps the integral reply. BaseVerifyRes carries a BodyBean with a status code, a message and a
 * DataBean holding two integral totals.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class IntegralRes extends BaseVerifyRes<IntegralRes.BodyBean> {
    public static class BodyBean {
        /**
         * The body's own status, separate from the BaseVerifyRes wrapper.
         */
        private int code;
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
             * Both values read 0 when their keys are missing, so a real 0 cannot be told apart
             * from an absent value.
             */
            private int integral;
            private int totalIntegral;

            public int getIntegral() {
                return integral;
            }

            public int getTotalIntegral() {
                return totalIntegral;
            }
        }
    }
}
