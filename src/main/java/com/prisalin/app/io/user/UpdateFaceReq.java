/*
 * Avatar upload request. The account id and image are fixed at construction, because the body
 * class has no setters.
 */
package com.prisalin.app.io.user;

import com.prisalin.app.common.net.RequestBean;

/**
 * 上传头像请求bean：image 为 Base64 图片
 */
public class UpdateFaceReq extends RequestBean<UpdateFaceReq.UpdateFaceRequest> {
    public static class UpdateFaceRequest {
        private String accountId;
        private String image;

        public UpdateFaceRequest(String accountId, String image) {
            this.accountId = accountId;
            this.image = image;
        }
    }
}
