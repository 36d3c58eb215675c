/*
 * Holds the profile display reply. Response has a success flag, a remark and a DataBean with full
 * name, nickname, mobile, ID card, email and gender. Callers read isResult, then getData, then the
 * profile getters.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class UserInfoDisplayRes extends ResponseBean<UserInfoDisplayRes.Response> {
    public static class DataBean {
        private String fullName;
        private String nickName;
        private String mobile;
        private String idCard;
        private String email;
        /**
         * Gender is kept as the String the server sent; nothing here maps it to a fixed set of
         * values.
         */
        private String gender;

        public String getFullName() {
            return fullName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }
    }

    public static class Response {
        private boolean result;
        private String remark;
        /**
         * Null when the reply has no data key, so check it before using any profile getter.
         */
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
