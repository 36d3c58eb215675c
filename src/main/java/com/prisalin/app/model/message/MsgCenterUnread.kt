package com.prisalin.app.model.message

/**
 * 各类消息的未读标识和最新一条：W 我的工单，NC 网点公告，A 业务通知
 */
data class MsgCenterUnread(
    val isExistW: Boolean = false,
    val isExistNC: Boolean = false,
    val isExistA: Boolean = false,
    val newMsgW: MsgListBean? = null,
    val newMsgNC: MsgListBean? = null,
    val newMsgA: MsgListBean? = null
)
