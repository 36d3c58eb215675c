/*
 * Carries the entries of a feedback submission. SuggestComplainRequest wraps a list of SuggestBean
 * items and is RequestBean's type argument, and each SuggestBean holds its own title, type,
 * description and account id.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.RequestBean;

import java.util.List;

/**
 * 建议反馈请求bean
 */
public class SuggestComplainReq extends RequestBean<SuggestComplainReq.SuggestComplainRequest> {
    /**
     * 请求数据：本次提交的建议条目
     */
    public static final class SuggestComplainRequest {
        /**
         * Holds the reference that was passed in, not a copy, so later changes to that list show
         * through. There is no getter or setter, so from outside the enclosing class the
         * constructor is the only way to set it.
         */
        private List<SuggestBean> suggestions;

        public SuggestComplainRequest(List<SuggestBean> suggestions) {
            this.suggestions = suggestions;
        }
    }

    /**
     * One suggestion entry, filled through its setters. It has only the implicit no-argument
     * constructor, so every field starts as null.
     */
    public static final class SuggestBean {
        /*
         *suggestTitle : 建议标题
         *suggestType : 建议类型
         *suggestDesc : 问题描述
         *accountId : 用户id
         */

        private String suggestTitle;
        private String suggestType;
        private String suggestDesc;
        /**
         * The account id is stored on each entry rather than on the wrapper, so one list can mix
         * accounts; nothing here checks that they match.
         */
        private String accountId;

        public String getSuggestTitle() {
            return suggestTitle;
        }

        public void setSuggestTitle(String suggestTitle) {
            this.suggestTitle = suggestTitle;
        }

        public String getSuggestType() {
            return suggestType;
        }

        public void setSuggestType(String suggestType) {
            this.suggestType = suggestType;
        }

        public String getSuggestDesc() {
            return suggestDesc;
        }

        public void setSuggestDesc(String suggestDesc) {
            this.suggestDesc = suggestDesc;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
