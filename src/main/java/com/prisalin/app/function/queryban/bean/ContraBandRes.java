/*
 * Contraband reply with a code and a DataBean holding one title and one content string.
 */
package com.prisalin.app.function.queryban.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ContraBandRes extends BaseVerifyRes<ContraBandRes.BodyBean> {
    public static class BodyBean {
        private int code;
        /**
         * Null if the body has no data key, so callers check it before reading title or content.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            /**
             * Text as the server sends it; no formatting is applied here.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
