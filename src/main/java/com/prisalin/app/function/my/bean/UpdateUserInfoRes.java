/*
 * Maps the profile-update reply: a BodyBean with a message and data holding only the faceBig value
 * the server returns.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class UpdateUserInfoRes extends BaseVerifyRes<UpdateUserInfoRes.BodyBean> {
    public static class BodyBean {
        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public static class DataBean {
            /**
             * Null when the reply carries no data or no faceBig key.
             */
            private String faceBig;

            public String getFaceBig() {
                return faceBig;
            }
        }
    }
}
