/*
 * Carries the waybill number and account id for checking whether a waybill is followed, as the
 * type argument of RequestBean.
 */
package com.prisalin.app.io.attention;

import com.prisalin.app.common.net.RequestBean;

/**
 * @描述 检查运单关注状态请求bean
 */
public class CheckAttentionReq extends RequestBean<CheckAttentionReq.CheckAttentionRequest> {

    public static  final  class CheckAttentionRequest {
        private String mailNo;             //运单号
        private String accountId;           //用户ID

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        /**
         * Takes mailNo before accountId, the reverse of the order in AddAttentionRequest. Both are
         * Strings, so a swapped call still compiles.
         */
        public CheckAttentionRequest(String mailNo, String accountId) {
            this.mailNo = mailNo;
            this.accountId = accountId;
        }
    }
}
