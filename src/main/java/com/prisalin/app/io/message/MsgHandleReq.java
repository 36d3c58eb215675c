/*
 * Request to mark or delete a message, built with setters; message_id keeps snake_case like
 * MsgBean's msg_id, and type is a free String, so a misspelled action value is not caught here.
 */
package com.prisalin.app.io.message;

import com.prisalin.app.common.net.RequestBean;

/**
 * 消息已读/删除请求bean：type 为 "isRead" 或 "isDelete"
 */
public class MsgHandleReq extends RequestBean<MsgHandleReq.MsgHandleReqBean> {
    public static class MsgHandleReqBean {
        private String accountId;
        private String message_id;
        private String type;

        public MsgHandleReqBean() {
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
