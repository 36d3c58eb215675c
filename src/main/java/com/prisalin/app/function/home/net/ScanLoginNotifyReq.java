/*
 * Request with an option and a key, sent inside RequestBean.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class ScanLoginNotifyReq extends RequestBean<ScanLoginNotifyReq.Request> {
    public static class Request {
        private String option;
        private String key;

        public void setOption(String option) {
            this.option = option;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
