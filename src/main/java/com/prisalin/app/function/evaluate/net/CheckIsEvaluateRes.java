/*
 * Reply to the evaluated check. It holds a numeric code and remark, plus a data bean saying
 * whether the shipment was evaluated and, if so, its score, score comment and remark.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CheckIsEvaluateRes extends ResponseBean<CheckIsEvaluateRes.Response> {
    public static class Response {
        /**
         * A primitive, so it is 0 when the key is absent.
         */
        private int code;
        private String remark;
        /**
         * Null when the key is absent, so check it before calling isIsEvaluate.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private boolean isEvaluate;
            /**
             * A primitive that is 0 when absent, so a score of 0 reads the same as no score.
             */
            private int score;
            /**
             * The underscore follows the JSON key as written.
             */
            private String score_comment;
            private String remark;

            public boolean isIsEvaluate() {
                return isEvaluate;
            }

            public int getScore() {
                return score;
            }

            public String getScore_comment() {
                return score_comment;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
