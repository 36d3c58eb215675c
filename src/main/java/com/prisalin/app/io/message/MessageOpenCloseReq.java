/*
 * Request to switch SMS push for an account; state is a String fixed at construction, so a value
 * other than the two listed ones is not rejected here.
 */
package com.prisalin.app.io.message;

import com.prisalin.app.common.net.RequestBean;

/**
 * 短信推送开关请求bean：state "0" 开、"1" 关
 */
public class MessageOpenCloseReq extends RequestBean<MessageOpenCloseReq.MessageOpenCloseRequest> {
    public static class MessageOpenCloseRequest {
        private String accountId;
        private String state;

        public MessageOpenCloseRequest(String accountId, String state) {
            this.accountId = accountId;
            this.state = state;
        }
    }
}
