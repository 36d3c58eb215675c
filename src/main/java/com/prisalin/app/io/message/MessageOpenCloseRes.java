/*
 * Response to the push switch: result and remark report the call, while data is a separate String
 * flag, so success is checked by comparing data as text rather than by result alone.
 */
package com.prisalin.app.io.message;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 短信推送开关返回bean：data 为 "true" 时成功
 */
public class MessageOpenCloseRes extends ResponseBean<MessageOpenCloseRes.MessageOpenCloseResponse> {
    public static class MessageOpenCloseResponse {
        private boolean result;
        private String remark;
        private String data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public String getData() {
            return data;
        }
    }
}
