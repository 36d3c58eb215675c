package com.prisalin.app.function.send.net;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class OrderCourierReq {
}
