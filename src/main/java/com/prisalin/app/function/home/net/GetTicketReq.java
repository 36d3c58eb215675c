/*
 * Sets an empty Request as the RequestBean type argument, so this call adds no fields of its own.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

public class GetTicketReq extends RequestBean<GetTicketReq.Request> {
    public static class Request {
    }
}
