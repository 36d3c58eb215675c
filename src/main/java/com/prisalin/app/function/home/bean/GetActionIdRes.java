/*
 * Reply carrying an activity id and its link URL inside the BaseVerifyRes envelope.
 */
package com.prisalin.app.function.home.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetActionIdRes extends BaseVerifyRes<GetActionIdRes.BodyBean> {
    public static class BodyBean {
        /**
         * Null when absent, so check it before calling getActId or getActLinkUrl.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String actId;
            private String actLinkUrl;

            public String getActId() {
                return actId;
            }

            public String getActLinkUrl() {
                return actLinkUrl;
            }
        }
    }
}
