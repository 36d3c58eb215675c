package com.prisalin.app.function.pay.model;

/**
 * Data holder.
 */
public class AuthResult {
}
