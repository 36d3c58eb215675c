package com.prisalin.app.function.pay.model;

/**
 * Result of an Alipay authorisation handed to PayHelper.AuthCallback.
 */
public class AuthResult {
}
