/*
 * Response with personal info: FindResponse exposes only getData, and FindResponseBean exposes
 * only the mobile, so accountId is carried in the bean but has no getter.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 个人信息返回bean
 */
public class FindRes extends ResponseBean<FindRes.FindResponse> {
    public static class FindResponse {
        private boolean result;
        private String remark;
        private FindResponseBean data;

        public FindResponseBean getData() {
            return data;
        }
    }

    public static class FindResponseBean {
        private String accountId;
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
