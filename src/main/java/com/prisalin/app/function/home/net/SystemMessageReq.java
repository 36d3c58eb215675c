/*
 * Paging request. The outer class sets its nested Request as the RequestBean type argument, and
 * Request names the account and message type and gives the page position and page size.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/** 获取系统消息*/
public class SystemMessageReq extends RequestBean<SystemMessageReq.Request> {

    public static class Request {

        /** 会员id*/
        private String accountId;

        /** 会员来源*/
        private String accountSrc;

        /** 当前页*/
        private int currentPage;

        /** 消息类型*/
        private String msgType;

        /** 当前页条数*/
        private int pageSize;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getMsgType() {
            return msgType;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        /**
         * There is no range check, so zero or negative values are stored as given. Both paging
         * ints read 0 until set, so a request built without calling setPageSize asks for a page
         * size of 0.
         */
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
