/*
 * Carries a server result code with its message when a response reports failure.
 */
package com.prisalin.app.network

class RespException(val errCode: Int, message: String) : Exception(message) {
}
