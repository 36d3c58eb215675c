/*
 * Binds BaseVerifyRes's type argument to BodyBean, which holds an int code, a boolean data flag
 * and two String texts, all set and read through plain accessors.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

public class OrderPrivacyRes extends BaseVerifyRes<OrderPrivacyRes.BodyBean> {

    public static class BodyBean {
        private int code;
        /**
         * data and code are primitives, so an unset body reads false and 0, and a caller cannot
         * tell an unset value from a set false or 0.
         */
        private boolean data;
        private String message;
        private String remark;

        public int getCode() {
            return code;
        }

        public boolean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public String getRemark() {
            return remark;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(boolean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
