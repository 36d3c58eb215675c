/*
 * Response shape for the ad-info call. ADInfoRes passes ADInfoResponse as the ResponseBean type
 * argument. ADInfoResponse holds a numeric code, a message and a list of DataBean entries, and
 * each DataBean carries one ad's description, link, picture, sequence, title and script text as
 * strings. No setter here validates its input, so any field the payload leaves out stays null, or
 * 0 for the code.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

import java.io.Serializable;
import java.util.List;

public class ADInfoRes extends ResponseBean<ADInfoRes.ADInfoResponse> {

    public static class ADInfoResponse {
        /**
         * An int, unlike the String code in PrescriptionRes.Respones, so it reads 0 until set.
         */
        private int code;
        /**
         * Has no initializer, so it stays null until setData runs; readers must treat a null list
         * and an empty list as separate states.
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
         * Implements Serializable so entries can pass through Java serialization; every field is a
         * String, which is serializable too.
         */
        public static class DataBean implements Serializable {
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
