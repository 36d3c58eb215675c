package com.prisalin.app.function.order.net;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class CancelOrderReq {
}
