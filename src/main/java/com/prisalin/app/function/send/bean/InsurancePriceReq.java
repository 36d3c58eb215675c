/*
 * Insurance price request typed on String. The nested DataBean carries the goods name and value.
 */
package com.prisalin.app.function.send.bean;

/**
 * 获取保险费用
 */
public class InsurancePriceReq extends BaseVerifyReq<String> {

    /**
     * "data":{
     * "goodSName":'测试',  //商品种类
     * "goodsValue":100  //商品价值
     */

    public static class DataBean {

        private String goodSName;
        /**
         * Goods value is a String, so the sample amount 100 stays as the text "100" and is never
         * parsed or range-checked here.
         */
        private String goodsValue;
        public String getGoodsName() {
            return goodSName;
        }

        public String getGoodsValue() {
            return goodsValue;
        }

        public void setGoodsName(String goodSName) {
            this.goodSName = goodSName;
        }

        public void setGoodsValue(String goodsValue) {
            this.goodsValue = goodsValue;
        }
    }
}
