package com.prisalin.app.model

/**
 * Every field defaults, so an instance can be built empty and filled field by field.
 */
data class RealNameBean(
        var accountId: String? = null,//授信id
        var isLogin: Boolean = false,//是否登陆
        var isReal: Boolean = false,//是否实名
        var loginMobile: String? = null,//手机号
        var realName: String? = null,//实名
        var realNum: String? = null,//身份证号
)
