/*
 * Registration response: a success flag and the server's remark, exposed through isResult and
 * getRemark with no data payload.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 注册返回bean
 */
public class RegisterRes extends ResponseBean<RegisterRes.RegisterResponse> {
    public static class RegisterResponse {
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
