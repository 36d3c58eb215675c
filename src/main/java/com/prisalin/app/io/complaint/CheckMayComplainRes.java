/*
 * Response to the complaint check; result has no getter, so the outcome is read only from the text
 * in data, with remark alongside it.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 查询运单能否投诉返回bean：data 为 "true" 时不能投诉，remark 为说明
 */
public class CheckMayComplainRes extends ResponseBean<CheckMayComplainRes.CheckMayComplainResponse> {
    public static class CheckMayComplainResponse {
        private boolean result;
        private String data;
        private String remark;

        public String getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }
    }
}
