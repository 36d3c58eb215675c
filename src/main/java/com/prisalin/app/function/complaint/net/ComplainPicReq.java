/*
 * Complaint picture upload request; the nested payload holds the image in img as a String, with
 * type and accountId beside it.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @Description: 投诉图片上传接口
 */
public class ComplainPicReq extends RequestBean<ComplainPicReq.Request> {

    public static class Request {
        /**
         * Each field is a plain String with no checks, so unset fields stay null and img goes out
         * exactly as the caller encoded it.
         */
        private String img;
        private String type;
        private String accountId;

        public String getAccountId() {
            return accountId;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
