/*
 * Collects request fields into a map, optionally seeded with app version, account id, source tag
 * and current time; null values are skipped and every adder returns the builder for chaining.
 */
package com.prisalin.app.model

import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.PackageUtils

class ReqDataBuilder {
    private val params: HashMap<String, Any> = HashMap()

    /**
     * Base fields go in first via this(true); a same-key pair overwrites them unless null.
     */
    constructor(vararg params: Pair<String, Any?>) : this(true) {
        for (param in params) {
            addParam(param.first, param.second)
        }
    }

    /**
     * 添加默认适用字段
     */
    constructor(addBase: Boolean = true) {
        if (addBase) {
            addParam("appVersion", PackageUtils.getVersionName())//版本号
            addParam("accountId", SPManager.getInstance().getUser().accountId)
            addParam("accountSrc", "ydapp")
            addParam("reqTime", System.currentTimeMillis().toString())
        }
    }

    fun addParam(key: String, value: Any?): ReqDataBuilder {
        if (value != null)
            this.params[key] = value
        return this
    }

    fun addParams(params: Map<String, Any?>): ReqDataBuilder {
        for (param in params)
            addParam(param.key, param.value)
        return this
    }

    /**
     * Hands out the live map, not a copy.
     */
    fun build(): Map<String, Any> = this.params

}
