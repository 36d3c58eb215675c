package com.prisalin.app.function.home.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ScanLoginNotifyRes {
}
