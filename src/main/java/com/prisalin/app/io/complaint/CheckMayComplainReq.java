/*
 * Request asking whether a waybill can be complained about; the mail number is fixed at
 * construction and has no setter.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.RequestBean;

/**
 * 查询运单能否投诉请求bean
 */
public class CheckMayComplainReq extends RequestBean<CheckMayComplainReq.CheckMayComplainRequest> {
    public static class CheckMayComplainRequest {
        private String mailNo;

        public CheckMayComplainRequest(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
