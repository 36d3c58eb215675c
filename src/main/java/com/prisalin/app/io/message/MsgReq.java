/*
 * Message list request built with setters; accountId, currentPage and pageSize are all Strings, so
 * numbers must be converted before setting, and fields left unset stay null in the request.
 */
package com.prisalin.app.io.message;

import com.prisalin.app.common.net.RequestBean;

/**
 * 消息列表请求bean
 */
public class MsgReq extends RequestBean<MsgReq.MsgReqBean> {
    public static class MsgReqBean {
        private String accountId;
        private String currentPage;
        private String pageSize;

        public MsgReqBean() {
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }
}
