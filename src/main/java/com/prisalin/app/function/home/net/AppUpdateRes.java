/*
 * Reply with a code and, inside data, the URL of an APK.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class AppUpdateRes extends ResponseBean<AppUpdateRes.Response> {
    public static class Response {
        private int code;
        /**
         * Null when absent, so check it before calling getApkUrl.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String apkUrl;

            public String getApkUrl() {
                return apkUrl;
            }
        }
    }
}
