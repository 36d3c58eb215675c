package com.prisalin.app.function.order.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CancelOrderRes {
}
