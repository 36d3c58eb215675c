/*
 * Reply whose inner Response declares no fields, so only the envelope's own fields carry
 * information.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class IsExistNotReadMsgRes extends ResponseBean<IsExistNotReadMsgRes.Response> {
    public static class Response {
    }
}
