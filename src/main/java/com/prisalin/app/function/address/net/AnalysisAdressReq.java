/*
 * Holds the fields of an address-analysis request: an account pair, a request time and a block of
 * receiver text, in a mutable bean with one getter and setter per field. Nothing is validated or
 * derived, and an unset field stays null.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class AnalysisAdressReq extends BaseVerifyReq<String>
{
    public static class DataBean
    {
        private String accountId;
        private String accountSrc;
        private String reqTime;
        /**
         * The receiver text is stored exactly as given, with no trimming or splitting done by the
         * bean.
         */
        private String receiverInfo;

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

        public String getReceiverInfo()
        {
            return receiverInfo;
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

        public void setReceiverInfo(String receiverInfo)
        {
            this.receiverInfo = receiverInfo;
        }
    }
}
