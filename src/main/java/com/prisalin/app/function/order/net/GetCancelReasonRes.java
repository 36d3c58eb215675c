/*
 * Nests the reply under ResponseBean, with the cancel reasons as a list of strings.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Reply to GetCancelReasonReq; OrderViewModel hands on the Response itself, whose data lists the
 * cancel reasons to offer.
 */
public class GetCancelReasonRes extends ResponseBean<GetCancelReasonRes.Response> {

    public static class Response {
        /**
         * False unless the server sets it; remark then carries the server's text.
         */
        private boolean result;
        private String remark;
        /**
         * Null if the reply has no list, so an empty choice must be handled by the reader.
         */
        private List<String> data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getData() {
            return data;
        }
    }
}
