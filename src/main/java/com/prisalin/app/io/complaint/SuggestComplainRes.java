/*
 * Response for submitting feedback; only isResult is exposed, remark has no getter, and the
 * explicit no-arg constructor allows plain instantiation.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 意见反馈返回bean
 */
public class SuggestComplainRes extends ResponseBean<SuggestComplainRes.SuggestComplainResponse> {
    public static class SuggestComplainResponse {
        private boolean result;
        private String remark;

        public SuggestComplainResponse() {
        }

        public boolean isResult() {
            return result;
        }
    }
}
