/*
 * Request whose inner body has no fields, so only the envelope is sent.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class IsExistNotReadMsgReq extends RequestBean<IsExistNotReadMsgReq.Request> {
    public static class Request {
    }
}
