/*
 * Request payload carrying a mail number and a role, sent inside the shared RequestBean envelope.
 * Callers fill the inner Request through its setters.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CannotEvaluateReq extends RequestBean<CannotEvaluateReq.Request> {
    public static class Request {
        private String mailNo;
        private String role;

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
