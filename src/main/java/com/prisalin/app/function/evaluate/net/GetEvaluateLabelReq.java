/*
 * Request for the evaluation label list. The inner Request has no fields, so only the envelope's
 * content is sent.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetEvaluateLabelReq extends RequestBean<GetEvaluateLabelReq.Request> {
    public static class Request {
    }
}
