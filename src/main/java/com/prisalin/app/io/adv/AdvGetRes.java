/*
 * Response for the advertisement list; unlike most responses here its body is a bare List of
 * AdvInfoBean, with no result flag or remark wrapped around it.
 */
package com.prisalin.app.io.adv;

import com.prisalin.app.common.net.ResponseBean;
import java.util.List;

/**
 * 广告列表返回bean
 */
public class AdvGetRes extends ResponseBean<List<AdvGetRes.AdvInfoBean>> {
    /**
     * 一条广告：图片地址和点击链接
     */
    public static class AdvInfoBean {
        private String src;
        private String link;

        public String getSrc() {
            return src;
        }

        public String getLink() {
            return link;
        }
    }
}
