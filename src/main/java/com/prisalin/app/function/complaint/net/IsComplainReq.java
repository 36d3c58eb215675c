/*
 * Request asking whether a complaint exists for a mailNo, which is the only field of its nested
 * payload.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @Description: 是否投诉接口请求
 */
public class IsComplainReq extends RequestBean<IsComplainReq.Request> {

    public static class Request {
        private String mailNo;

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
