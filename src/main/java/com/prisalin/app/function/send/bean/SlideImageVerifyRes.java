/*
 * Holds the images for a slide check, which are a flag, a y position, a shade image and a cutout
 * image, all reached through body and then data.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SlideImageVerifyRes extends BaseVerifyRes<SlideImageVerifyRes.BodyBean> {
    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String flag;
            /**
             * y is an int and reads 0 when absent. The images are strings, and nothing here checks
             * their encoding.
             */
            private int y;
            private String shadeImage;
            private String cutoutImage;

            public String getFlag() {
                return flag;
            }

            public int getY() {
                return y;
            }

            public String getShadeImage() {
                return shadeImage;
            }

            public String getCutoutImage() {
                return cutoutImage;
            }
        }
    }
}
