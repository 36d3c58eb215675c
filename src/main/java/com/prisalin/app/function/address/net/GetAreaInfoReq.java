/*
 * Request wrapper whose body type, Request, declares no fields at all.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

public class GetAreaInfoReq extends RequestBean<GetAreaInfoReq.Request>
{
    public static class Request
    {
    }
}
