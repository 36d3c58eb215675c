/*
 * Request for one complaint's details, keyed only by mailNo in the nested Request that RequestBean
 * carries as its data type.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @Description: 我的投诉详情请求
 */
public class ComplainDetailsReq extends RequestBean<ComplainDetailsReq.Request> {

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
