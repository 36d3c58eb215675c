/*
 * Advertising-image response on ResponseBean, parameterized by its nested Response. Response
 * mirrors a code, a message and a list of DataBean entries. Each DataBean describes one
 * advertisement by its description, link, picture, sequence, title and script text, all as
 * strings.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * 广告图片
 */

public class AdvertisingRes extends ResponseBean<AdvertisingRes.Response> {

    /**
     * code is a primitive int, so if it is never set it reads 0 rather than null, while data and
     * message read null.
     */
    public static class Response {

        private int code;
        /**
         * getData returns this same list reference, so check it for null before iterating.
         */
        private List<DataBean> data;
        private String message;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * adSeq is kept as a string, so any ordering by it must parse or compare text; no field
         * here is converted or validated.
         */
        public static class DataBean {

            private String adDesc;
            private String adLink;
            private String adPicture;
            private String adSeq;
            private String adTitle;
            private String scriptTxt;

            public String getAdDesc() {
                return adDesc;
            }

            public String getAdLink() {
                return adLink;
            }

            public String getAdPicture() {
                return adPicture;
            }

            public String getAdSeq() {
                return adSeq;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public String getScriptTxt() {
                return scriptTxt;
            }

            public void setAdDesc(String adDesc) {
                this.adDesc = adDesc;
            }

            public void setAdLink(String adLink) {
                this.adLink = adLink;
            }

            public void setAdPicture(String adPicture) {
                this.adPicture = adPicture;
            }

            public void setAdSeq(String adSeq) {
                this.adSeq = adSeq;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public void setScriptTxt(String scriptTxt) {
                this.scriptTxt = scriptTxt;
            }
        }
    }
}
