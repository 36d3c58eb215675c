/*
 * Rx map step that returns values unchanged unless they implement IResult and report failure. In
 * that case it logs out if the token expired, then throws RespException with the result code and
 * message.
 */
package com.prisalin.app.network

import com.prisalin.app.function.send.bean.IResult
import com.prisalin.app.manager.AppManager

import io.reactivex.functions.Function

class RespProcessor<T> : Function<T, T> {
    @Throws(RespException::class)
    override fun apply(it: T & Any): T {
        if (it is IResult) {
            if (!it.reqSuccess()) {
                if (it.tokenExpired()) {
                    AppManager.logout()
                }
                throw RespException(it.resCode(), it.reqMessage())
            }
        }
        return it
    }
}
