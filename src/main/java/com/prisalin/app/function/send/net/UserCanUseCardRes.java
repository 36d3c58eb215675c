package com.prisalin.app.function.send.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class UserCanUseCardRes {
}
