/*
 * Holds the payload of a complaint or suggestion request as the type argument of RequestBean: an
 * account id, a title, a description and a type, all as Strings.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

public class ComplaintSuggestReq extends RequestBean<ComplaintSuggestReq.Request> {

    /**
     * Unset fields stay null, and nothing here checks that a title or description is present
     * before the request is built.
     */
    public static class Request {
        /**
         * accountId :
         * suggestDesc : qqq
         * suggestTitle : www
         * suggestType : 1
         */

        private String accountId;
        private String suggestDesc;
        private String suggestTitle;
        /**
         * Kept as a String even though the sample value is 1, so callers pass the text form, for
         * example "1".
         */
        private String suggestType;

        public String getAccountId() {
            return accountId;
        }

        public String getSuggestDesc() {
            return suggestDesc;
        }

        public String getSuggestTitle() {
            return suggestTitle;
        }

        public String getSuggestType() {
            return suggestType;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setSuggestDesc(String suggestDesc) {
            this.suggestDesc = suggestDesc;
        }

        public void setSuggestTitle(String suggestTitle) {
            this.suggestTitle = suggestTitle;
        }

        public void setSuggestType(String suggestType) {
            this.suggestType = suggestType;
        }
    }
}
