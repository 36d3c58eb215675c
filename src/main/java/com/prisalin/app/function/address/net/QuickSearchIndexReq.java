/*
 * Holds the account id, account source and request time for a quick-search index call in a nested
 * DataBean. All three are strings that stay null until set, and the outer class binds
 * BaseVerifyReq to String.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class QuickSearchIndexReq extends BaseVerifyReq<String>
{
    public static class DataBean
    {
        private String accountId;
        private String accountSrc;
        private String reqTime;

        public String getAccountId()
        {
            return accountId;
        }

        public String getAccountSrc()
        {
            return accountSrc;
        }

        public String getReqTime()
        {
            return reqTime;
        }

        public void setAccountId(String accountId)
        {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc)
        {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(String reqTime)
        {
            this.reqTime = reqTime;
        }
    }
}
