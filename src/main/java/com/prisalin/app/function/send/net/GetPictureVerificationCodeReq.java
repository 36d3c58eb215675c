/*
 * Request type whose only key is dataStr, set through the setter and carried as the RequestBean
 * payload for the picture verification code call.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetPictureVerificationCodeReq extends RequestBean<GetPictureVerificationCodeReq.Request> {
    public static class Request {
        private String dataStr;

        public void setDataStr(String dataStr) {
            this.dataStr = dataStr;
        }
    }
}
