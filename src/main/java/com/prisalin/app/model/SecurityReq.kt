/*
 * Builds a request map of action, payload, account, app, version and timestamp fields; init stores
 * each under a fixed key, skipping nulls and blank strings. getSign adds a signature computed over
 * the entries present at that call, so later additions are not covered.
 */
package com.prisalin.app.model

import com.google.gson.annotations.Expose
import com.prisalin.app.common.config.Config
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.PackageUtils
import com.prisalin.app.network.NetworkUtil

class SecurityReq<T>(
    action: String, data: T, openid: String? =
            SPManager.getInstance().user.accountId ?: "123", appver:
    String = PackageUtils.getVersionName(), appid: String =
            "ydapp",
    sign_method: String? = Config.getConfig("sign_method"), version:
    String = "V1.0", req_time: Long = System.currentTimeMillis(), token: String? = null, needSecurity: Boolean = false,
) : HashMap<String, Any?>() {
    /**
     * Held as a property, not a map entry, so it is not among the request fields.
     */
    @Expose(serialize = false, deserialize = false)
    var needSecurity = needSecurity
    init {
        addParam("action", action);
        addParam("data", data);
        addParam("openid", openid);
        addParam("appver", appver);
        addParam("appid", appid);
        addParam("sign_method", sign_method);
        addParam("version", version);
        addParam("req_time", req_time);
        addParam("token", token);
    }

    /**
     * Reads the map back, so data skipped for being null or blank yields null.
     */
    @Suppress("UNCHECKED_CAST")
    val data : T
        get() {
            return this["data"] as T
        }

    // Blank strings and nulls are not sent
    private fun addParam(key: String, value: Any?) {
        if (value == null || value is String && value.isBlank()) {
            return
        }
        this[key] = value
    }
    fun getSign(): SecurityReq<T> {
        addParam("sign", NetworkUtil.getSign(this))
        return this
    }


}
