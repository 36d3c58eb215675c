/*
 * Maps one page of score records. BaseVerifyRes carries a BodyBean with its own code and message
 * and a DataBean holding a list of entries, each with a remark, a time and an amount.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetScoreRecordRes extends BaseVerifyRes<GetScoreRecordRes.BodyBean> {
    public static class BodyBean {
        /**
         * The body's own status, kept apart from whatever the BaseVerifyRes wrapper holds.
         */
        private int code;
        private String message;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Null when the JSON has no list key, so check it before iterating.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String remark;
                private String tradeTm;
                /**
                 * Text here, while IntegralRes.DataBean holds its integral as an int.
                 */
                private String integral;

                public String getRemark() {
                    return remark;
                }

                public String getTradeTm() {
                    return tradeTm;
                }

                public String getIntegral() {
                    return integral;
                }
            }
        }
    }
}
