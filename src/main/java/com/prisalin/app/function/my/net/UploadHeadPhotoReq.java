/*
 * Builds the request that uploads a head photo for an account, with the account id and the image
 * carried through write-only setters.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class UploadHeadPhotoReq extends RequestBean<UploadHeadPhotoReq.Request> {
    public static class Request {
        private String accountId;
        /**
         * The image is a String, so its encoding is whatever the caller put in.
         */
        private String img;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
