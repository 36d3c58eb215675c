/*
 * Score-record page request. DataBean holds the account id, source and request time plus paging
 * and a trade-type filter. The outer class passes String as the type argument of BaseVerifyReq.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetScoreRecordReq extends BaseVerifyReq<String> {
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String reqTime;
        /**
         * Page number and page size are ints here, unlike the string paging values of
         * SystemMsgReq.
         */
        private int curPage;
        private int pageSize;
        /**
         * Sent exactly as the caller sets it; this class does no checking of its value.
         */
        private String tradeType;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }
}
