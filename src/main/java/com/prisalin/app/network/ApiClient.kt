/*
 * Hands out Retrofit service instances from the RetrofitManagement singleton and picks the host
 * for each call. The gateway service reads its host from the "config_wutong_url" config key. The
 * general getters use the caller's host or fall back to "base_url".
 */
package com.prisalin.app.network

import com.prisalin.app.common.architecture.http.basic.RetrofitManagement
import com.prisalin.app.common.architecture.http.service.ApiService
import com.prisalin.app.common.architecture.http.service.DownloadService
import com.prisalin.app.common.config.Config

object ApiClient {
    /**
     * 获取用于下载文件等操作的服务
     */
    val downloadService: DownloadService
        get() = RetrofitManagement.getInstance().downloadService

    /**
     * Unlike the other getters, security defaults to true here, and the host never comes from the
     * caller.
     */
    fun getGatewayService(security: Boolean = true): ApiService {
        val hostUrl = Config.getConfig("config_wutong_url")
        return RetrofitManagement.getInstance().getService(ApiService::class.java, hostUrl, security)
    }

    /**
     * 获取指定域名的service，未指定时使用base_url
     */
    fun <T> getService(clazz: Class<T>, host: String? = null, security: Boolean = false): T {
        return RetrofitManagement.getInstance().getService(clazz, host ?: Config.getConfig("base_url"), security)
    }

    /**
     * 获取指定域名的ApiService，未指定时使用base_url
     */
    fun getService(host: String? = null, security: Boolean = false): ApiService {
        // Same fallback as the generic overload, for ApiService.
        return RetrofitManagement.getInstance().getService(ApiService::class.java, host ?: Config.getConfig("base_url"), security)
    }
}
