package com.prisalin.app.function.certification.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SaveIdCardInfoRes {
}
