package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetCancelReasonRes extends ResponseBean<GetCancelReasonRes.Response> {
    public static class Response {
    }
}
