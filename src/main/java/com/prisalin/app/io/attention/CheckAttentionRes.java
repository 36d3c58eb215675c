/*
 * Response for checking whether something is already followed; only data is exposed, and
 * isAttention is a String, so a text comparison such as "true".equals(value) also copes with a
 * missing value.
 */
package com.prisalin.app.io.attention;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 查询是否已关注返回bean
 */
public class CheckAttentionRes extends ResponseBean<CheckAttentionRes.CheckAttentionResponse> {
    public static class CheckAttentionResponse {
        private boolean result;
        private String remark;
        private CheckAttentionResponseBean data;

        public CheckAttentionResponseBean getData() {
            return data;
        }
    }

    /**
     * isAttention 为 "true" 或 "false"
     */
    public static class CheckAttentionResponseBean {
        private String isAttention;

        public String getIsAttention() {
            return isAttention;
        }
    }
}
