/*
 * Base for request bodies that carry the app version, the account id, a fixed source tag and the
 * request time.
 */
package com.prisalin.app.model

import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.utils.PackageUtils

/**
 * Defaults are evaluated when a subclass instance is built, so reqTime is creation time, not send
 * time.
 */
abstract class BaseReqData(
    /**
     * 版本号
     */
    var appVersion: String = PackageUtils.getVersionName(),
    /**
     * 账号登录id
     */
    var accountId: String = SPManager.getInstance().user.accountId,
    var accountSrc: String = "ydapp",
    /**
     * 请求时间
     */
    var reqTime: String = System.currentTimeMillis().toString()
)
