package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * Flat request carrying only the common account fields (BaseRetrofitRequest).
 */
public class CommonReq extends BaseRetrofitRequest {
}
