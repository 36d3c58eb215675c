/*
 * Specializes RequestBean with a body that carries the single string promptCode.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

public class GetCancelReasonReq extends RequestBean<GetCancelReasonReq.Request> {

    public static class Request {

        private String promptCode;

        public String getPromptCode() {
            return promptCode;
        }

        public void setPromptCode(String promptCode) {
            this.promptCode = promptCode;
        }
    }


}
