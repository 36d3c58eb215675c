/*
 * Response after submitting a complaint: result says whether it was accepted and remark carries
 * the server's message.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 投诉提交返回bean
 */
public class ComplainRes extends ResponseBean<ComplainRes.ComplainResponse> {
    public static class ComplainResponse {
        private boolean result;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }
    }
}
