/*
 * Request for an SMS verification code with all three fields fixed at construction; the order is
 * type, mobile, source, so passing two of the Strings swapped compiles but sends the wrong values.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取短信验证码请求bean：type 为用途（如 "register"），source 为渠道
 */
public class GetRegisterMsgReq extends RequestBean<GetRegisterMsgReq.GetRegisterMsgRequest> {
    public static class GetRegisterMsgRequest {
        private String type;
        private String mobile;
        private String source;

        public GetRegisterMsgRequest(String type, String mobile, String source) {
            this.type = type;
            this.mobile = mobile;
            this.source = source;
        }
    }
}
