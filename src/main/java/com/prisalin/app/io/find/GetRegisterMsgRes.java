/*
 * Response to the verification-code request: isResult tells whether the request succeeded and
 * getRemark gives the server's message.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 获取短信验证码返回bean
 */
public class GetRegisterMsgRes extends ResponseBean<GetRegisterMsgRes.GetRegisterMsgResponse> {
    public static class GetRegisterMsgResponse {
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
