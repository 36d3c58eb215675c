/*
 * Reply type for the picture verification code call, unwrapped from ResponseBean as Response.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Legacy reply with a picture captcha: body.data.image is the image as an encoded string.
 */
public class GetPictureVerificationCodeRes extends ResponseBean<GetPictureVerificationCodeRes.Response> {
    public static class Response {
        /**
         * result reads false when the key is missing, and data stays null without a data object,
         * so call getImage only after checking getData.
         */
        private boolean result;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
