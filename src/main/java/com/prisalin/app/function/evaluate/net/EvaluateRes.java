/*
 * Reply to an evaluation inside the BaseVerifyRes envelope, with a numeric code, a remark and a
 * string data field.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class EvaluateRes extends BaseVerifyRes<EvaluateRes.BodyBean> {
    public static class BodyBean {
        /**
         * A primitive, so it is 0 when absent.
         */
        private int code;
        private String remark;
        private String data;

        public int getCode() {
            return code;
        }

        public String getRemark() {
            return remark;
        }

        public String getData() {
            return data;
        }
    }
}
