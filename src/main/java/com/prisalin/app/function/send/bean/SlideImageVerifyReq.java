/*
 * A BaseVerifyReq whose payload DataBean carries a client kind, a slide image width and a type
 * string, each with a getter and setter.
 */
package com.prisalin.app.function.send.bean;

public class SlideImageVerifyReq extends BaseVerifyReq<SlideImageVerifyReq.DataBean>{
    /**
     * accountId : 215
     * accountSrc : 1
     * client : mobile
     * params : 289b2e           屏幕宽度 根据dip
     * reqTime : 1555492488
     * type : slide_image_verify
     */

    public static class DataBean {
        /**
         * 本次请求端类型
         * mobile=移动端
         * pc=PC端
         */
        private String client = "mobile";

        /**
         * An int width that reads 0 until setSlideImageWidth is called; the setter accepts any
         * int, negatives included.
         */
        private int slideImageWidth;

        private String type;

        public String getClient() {
            return client;
        }

        public int getSlideImageWidth() {
            return slideImageWidth;
        }

        public String getType() {
            return type;
        }


        /**
         * Overwrites the "mobile" default; passing null leaves client null rather than restoring
         * the default.
         */
        public void setClient(String client) {
            this.client = client;
        }

        public void setSlideImageWidth(int slideImageWidth) {
            this.slideImageWidth = slideImageWidth;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
