/*
 * Response for adding a follow: the outer object exposes only getData, so result and remark are
 * never read through it, and the outcome is the String addAttention inside
 * AddAttentionResponseBean.
 */
package com.prisalin.app.io.attention;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 添加关注返回bean
 */
public class AddAttentionRes extends ResponseBean<AddAttentionRes.AddAttentionResponse> {
    public static class AddAttentionResponse {
        private boolean result;
        private String remark;
        private AddAttentionResponseBean data;

        public AddAttentionResponseBean getData() {
            return data;
        }
    }

    /**
     * addAttention 为 "true" 时成功，type 为 "S" 寄出或 "R" 收到
     */
    public static class AddAttentionResponseBean {
        /**
         * Held as a String, not a boolean, so compare it as text with "true".
         */
        private String addAttention;
        private String type;

        public String getAddAttention() {
            return addAttention;
        }

        public String getType() {
            return type;
        }
    }
}
