/*
 * Response for fetching an avatar: result and remark report the outcome, and data holds the
 * avatar's address as a plain String with no parsing done here.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 获取头像返回bean：data 为头像地址
 */
public class FindFaceRes extends ResponseBean<FindFaceRes.FindFaceResponse> {
    public static class FindFaceResponse {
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
