package com.prisalin.app.model

import com.prisalin.app.common.config.Config
import com.prisalin.app.common.manager.SPManager

/**
 * 用于合并核查成员信息
 * @param action 核查接口名
 * @param data 核查成员信息
 * @param appid 核查接口用的appid
 * @param token 用户token
 * @param version 接口版本号
 * @param req_time 时间戳
 */
data class VerifyReq<T>(
    var action: String,
    var data: T? = null,
    var appid: String = Config.getConfig("config_wutong_appid"),
    var token: String? = SPManager.getInstance().getUser().token,
    var version: String = "V2.0",
    var req_time: Long = System.currentTimeMillis(),
    var option: Boolean = false
)
