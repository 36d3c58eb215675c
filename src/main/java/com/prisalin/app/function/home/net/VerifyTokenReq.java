package com.prisalin.app.function.home.net;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class VerifyTokenReq {
}
