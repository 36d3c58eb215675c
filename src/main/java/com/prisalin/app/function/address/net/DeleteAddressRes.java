/*
 * Holds the delete-address reply as a single Response object that carries an int code, a message,
 * a result flag and a remark.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson). The body is read as a Response,
 * which is also a BodyBean, so the gateway screens (BodyBean) and the older address screens
 * (Response) both take getBody().
 */
public class DeleteAddressRes extends BaseVerifyRes<DeleteAddressRes.Response> {
    public static class BodyBean {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * One parse fills code, message, result and remark together; keys missing from a reply leave
     * 0, null or false in their fields.
     */
    public static class Response extends BodyBean {
        private boolean result;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }
    }
}
