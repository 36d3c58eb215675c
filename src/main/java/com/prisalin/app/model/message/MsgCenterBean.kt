package com.prisalin.app.model.message

/**
 * 消息中心的一类消息：是否有新消息，最新一条的时间和内容
 */
data class MsgCenterBean(
    var haveNew: Boolean = false,
    var time: String? = null,
    var content: String? = null
)
