/*
 * Request for the levels config whose payload type is an empty class with no fields.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

public class GetLevelsConfigReq extends RequestBean<GetLevelsConfigReq.Request> {
    public static class Request {
        /**
         * 这里不传任何东西
         */
    }
}
