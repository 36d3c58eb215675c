/*
 * BottomAdvReq only sets its nested Request as the RequestBean type argument. Request is a plain
 * holder of seven string fields that callers fill through setters before the request is used.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/** 底部tab广告位数据*/
public class BottomAdvReq extends RequestBean<BottomAdvReq.Request> {

    public static class Request {
        /**
         * The snake_case field names are kept as written; if the body is serialized by field name,
         * renaming them changes the keys that are sent.
         */
        private String bury_id;
        private String bury_key;
        private String format;
        /**
         * Plain text with no format check, so whatever string the caller sets is stored as is.
         */
        private String req_time;
        /**
         * sign and sign_method are opaque strings here, because nothing in this class computes or
         * checks a signature and callers must supply both.
         */
        private String sign;
        private String sign_method;
        private String version;

        public String getBury_id() {
            return bury_id;
        }

        public String getBury_key() {
            return bury_key;
        }

        public String getFormat() {
            return format;
        }

        public String getReq_time() {
            return req_time;
        }

        public String getSign() {
            return sign;
        }

        public String getSign_method() {
            return sign_method;
        }

        public String getVersion() {
            return version;
        }

        public void setBury_id(String bury_id) {
            this.bury_id = bury_id;
        }

        public void setBury_key(String bury_key) {
            this.bury_key = bury_key;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setReq_time(String req_time) {
            this.req_time = req_time;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSign_method(String sign_method) {
            this.sign_method = sign_method;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
