/*
 * Process-wide singleton holding the current user model and a mutable string-to-int map, plus the
 * logout sequence that clears the stored session, unbinds push, opens the login screen and shows
 * an expiry toast.
 */
package com.prisalin.app.manager

import com.prisalin.app.common.manager.ActivityStartManger
import com.prisalin.app.common.manager.SPManager
import com.prisalin.app.common.ui.BaseApplication
import com.prisalin.app.common.utils.UIUtils
import com.prisalin.app.function.my.bean.UserInfo
import com.prisalin.app.function.push.PushManager

/**
 *
 *  APP相关的信息管理类（用户信息等）
 */
object AppManager {

    var userModel: UserInfo? = null

    val everyOpenApp = mutableMapOf<String, Int>()

    // Exit登录
    fun logout() {
        // The account ID must be read before clearUser runs, so the push unbinding below still
        // receives it.
        val userId = SPManager.getInstance().user.accountId
        SPManager.getInstance().clearUser() // 移除用户身份的ID
        SPManager.getPublicSP().putBoolean("public_auto_login", false) // 移除用户自动登录标记
        PushManager.getInstance().unBindAlias(BaseApplication.getApplication(), userId, true) // 反绑定推送
        // 跳转到登录界面
        ActivityStartManger.goToLoginActivityForLogout(BaseApplication.getApplication())
        UIUtils.showToastSafe("登录信息已过期，请重新登录")
    }

    fun getAdInfo() {
    }
}
