/*
 * The outer class declares no fields. Only the nested goods bean, with name, price and image,
 * carries data.
 */
package com.prisalin.app.function.home.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class BottomAdvRes {
    public static class DataBean {
        private String goods_name;
        /**
         * A String, so the price is kept exactly as the server sent it.
         */
        private String goods_price;
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
