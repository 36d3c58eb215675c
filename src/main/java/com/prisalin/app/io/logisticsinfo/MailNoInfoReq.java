/*
 * Tracking query request: create MailNoDetailReqBean, then call setMailNo with the waybill number,
 * since the field otherwise stays null.
 */
package com.prisalin.app.io.logisticsinfo;

import com.prisalin.app.common.net.RequestBean;

/**
 * 运单物流查询请求bean
 */
public class MailNoInfoReq extends RequestBean<MailNoInfoReq.MailNoDetailReqBean> {
    public static class MailNoDetailReqBean {
        private String mailNo;

        public MailNoDetailReqBean() {
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
