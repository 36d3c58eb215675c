/*
 * Request parameters for fetching express details: the generic RequestBean carries a Request body
 * that holds only the mail number.
 */
package com.prisalin.app.function.query.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取快递详细信息请求参数
 */
public class GetExpressInfoReq extends RequestBean<GetExpressInfoReq.Request> {

    public static class Request{
        public String mailNo;

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
