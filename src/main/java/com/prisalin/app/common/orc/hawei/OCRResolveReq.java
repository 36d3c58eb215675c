/*
 * Holds the request payload for the OCR call. The nested Request carries the Base64 image and the
 * list of extraction types that getOCRImageText serializes with Gson.
 */
package com.prisalin.app.common.orc.hawei;

import com.prisalin.app.common.net.RequestBean;

import java.util.List;

/**
 * Description：orc识别请求对象
 */
public class OCRResolveReq extends RequestBean<OCRResolveReq.Request> {

    public static class Request {

        private String image;

        /**
         * Gson reads fields directly, so this field's own name, not the underscore getter and
         * setter names, becomes the JSON key.
         */
        private List<String> extractType;

        /**
         * The list is stored as given, without copying. getOCRImageText passes a fixed one-element
         * list.
         */
        public Request(String image, List<String> extractType) {
            this.image = image;
            this.extractType = extractType;
        }

        public List<String> getExtract_type() {
            return extractType;
        }

        public String getImage() {
            return image;
        }

        public void setExtract_type(List<String> extractType) {
            this.extractType = extractType;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
