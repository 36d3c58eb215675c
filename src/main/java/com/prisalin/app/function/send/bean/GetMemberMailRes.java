/*
 * Reports a code and a mail flag. The flag sits one level down in data, which may be null, and it
 * reads false when its key is absent.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetMemberMailRes extends BaseVerifyRes<GetMemberMailRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private boolean mail;

            public boolean isMail() {
                return mail;
            }
        }
    }
}
