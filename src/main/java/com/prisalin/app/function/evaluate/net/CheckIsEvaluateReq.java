/*
 * Request asking whether a mail number has been evaluated, filtered by a type string and wrapped
 * in RequestBean.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CheckIsEvaluateReq extends RequestBean<CheckIsEvaluateReq.Request> {
    public static class Request {
        private String mailNo;
        private String type;

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
