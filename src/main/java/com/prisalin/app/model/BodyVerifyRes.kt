/*
 * Adds body checks on top of BaseVerifyRes: the outer verification must pass before BodyBean is
 * consulted.
 */
package com.prisalin.app.model

import com.prisalin.app.function.send.bean.BaseVerifyRes

class BodyVerifyRes<T> : BaseVerifyRes<BodyBean<T>>() {

    override fun reqMessage(): String {
        // The outer message is used on outer failure, otherwise the body's message; null becomes
        // empty.
        return (if (!super.reqSuccess()) super.reqMessage() else body.message)
                ?: ""
    }

    override fun reqSuccess(): Boolean {
        if (!super.reqSuccess()) return false
        return body.reqSuccess()
    }

    override fun resCode(): Int = body.code
}
