package com.prisalin.app.model.message

/**
 * 是否有未读消息
 */
data class IsExitUnreadMsg(
    val isExist: Boolean = false
)
