/*
 * Carries one page request for system messages: a RequestBean whose Request holds the account id
 * and the two paging values.
 */
package com.prisalin.app.function.message.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class SystemMsgReq extends RequestBean<SystemMsgReq.Request> {
    public static class Request {
        private String accountId;
        /**
         * Both paging values are strings, so callers pass page numbers already turned into text,
         * such as "10" and "1".
         */
        private String pageSize;
        private String currentPage;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }
    }
}
