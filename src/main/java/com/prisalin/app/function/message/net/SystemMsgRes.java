/*
 * Maps one page of system messages: Response wraps a result flag, a remark and a DataBean, which
 * holds the ListBean entries and the page number the server returned for them.
 */
package com.prisalin.app.function.message.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SystemMsgRes extends ResponseBean<SystemMsgRes.Response> {
    public static class DataBean {
        /**
         * Null when the JSON has no list key, so check it before iterating.
         */
        private List<ListBean> list;
        /**
         * An int in the reply, while SystemMsgReq sends its page as a string.
         */
        private int currentPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }

    public static class ListBean {
        private String url;
        private String content;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }

    public static class Response {
        private boolean result;
        private String remark;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }
    }
}
