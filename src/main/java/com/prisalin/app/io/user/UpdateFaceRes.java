/*
 * Avatar upload response. Check isResult before using getData, since getRemark carries the
 * server's message when the result is false.
 */
package com.prisalin.app.io.user;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 上传头像返回bean：data 为新头像地址
 */
public class UpdateFaceRes extends ResponseBean<UpdateFaceRes.UpdateFaceResponse> {
    public static class UpdateFaceResponse {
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
