/*
 * Request for the sender and receiver details of a waybill being complained about; mailNo is set
 * once in the constructor.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取投诉运单的收寄信息请求bean
 */
public class GetComplainMailInfoReq extends RequestBean<GetComplainMailInfoReq.GetComplainMailInfoRequest> {
    public static class GetComplainMailInfoRequest {
        private String mailNo;

        public GetComplainMailInfoRequest(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
