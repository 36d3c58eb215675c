/*
 * Generic response body exposing code, message, flags and typed data through IResult.
 */
package com.prisalin.app.model

import com.prisalin.app.function.send.bean.IResult

class BodyBean<T> : IResult {
    var code: Int = 0
    var message: String? = null
    var result: Boolean = false
    var success: Boolean = false
    var data: T? = null

    override fun reqMessage(): String = message ?: ""

    /**
     * Any one signal is enough: code 500 with success true still counts as success.
     */
    override fun reqSuccess(): Boolean = code == 200 || result || success

    override fun tokenExpired(): Boolean = false

    override fun resCode(): Int = code
}
