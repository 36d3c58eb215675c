/*
 * Collects request parameters in a string-keyed map that turns itself into JSON and encrypts it
 * with the appid read from config. Builder fills one instance through addParam, which drops null
 * values, and adds the common parameters after any constructor pairs. It returns that same map or
 * its encrypted string.
 */
package com.prisalin.app.model

import com.prisalin.app.common.config.Config
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.CryptoUtil
import com.prisalin.app.common.utils.PackageUtils
import com.prisalin.app.util.toJsonString

/**
 * 用于核查信息的数据结构
 */
class VerifyData() : HashMap<String, Any>() {

    /**
     * Pairs are stored in order, so a later duplicate key overwrites an earlier one.
     */
    constructor(vararg params: Pair<String, Any>) : this() {
        params.forEach {
            put(it.first, it.second)
        }
    }

    fun encrypt(): String {
        val appid = Config.getConfig("config_wutong_appid")
        // Only entries present at call time are serialized and encrypted.
        return CryptoUtil.encryptData(appid, this.toJsonString())
    }

    class Builder {

        /**
         * build returns this same instance, so later addParam calls still change a map already
         * built.
         */
        private val params = VerifyData()

        /**
         * @param addBase 是否添加默认的公共参数:
         * - appVersion 应用版本号
         * - accountId 账户id
         * - accountSrc 账户来源
         * - reqTime 当前请求的时间戳
         * - 其他参数从构造器传入
         */
        constructor(addBase: Boolean, vararg params: Pair<String, Any?>) {
            params.forEach {
                addParam(it.first, it.second)
            }
            // Runs after the given pairs, so a passed appVersion, accountId, accountSrc or reqTime
            // is overwritten when addBase is true.
            initNormalParams(addBase)
        }

        constructor(addBase: Boolean) {
            initNormalParams(addBase)
        }

        constructor() {
            initNormalParams(true)
        }

        private fun initNormalParams(addBase: Boolean) {
            if (addBase) {
                addParam("appVersion", "V${PackageUtils.getVersionName()}")
                addParam("accountId", SPManager.getInstance().getUser().accountId)
                addParam("accountSrc", "ydapp")
                addParam("reqTime", System.currentTimeMillis().toString())
            }
        }

        fun addParam(key: String, value: Any?): Builder {
            // A null value is skipped, so an existing entry for that key keeps its old value.
            if (value != null) params[key] = value
            return this
        }

        fun addParams(params: Map<String, Any>): Builder {
            params.forEach {
                addParam(it.key, it.value)
            }
            return this
        }

        fun build(): VerifyData = params

        fun buildEncrypt(): String = params.encrypt()
    }
}
