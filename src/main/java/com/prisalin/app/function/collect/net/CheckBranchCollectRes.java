/*
 * The reply wraps a result flag, a remark and a DataBean holding isAttention and level, all read
 * through getters only.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CheckBranchCollectRes extends ResponseBean<CheckBranchCollectRes.Response> {
    public static class DataBean {
        /**
         * Both are kept as the strings received, so callers compare text rather than booleans or
         * numbers, and a key missing from the JSON leaves its field null.
         */
        private String isAttention;
        private String level;

        public String getIsAttention() {
            return isAttention;
        }

        public String getLevel() {
            return level;
        }
    }

    public static class Response {
        private boolean result;
        private DataBean data;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }
    }
}
