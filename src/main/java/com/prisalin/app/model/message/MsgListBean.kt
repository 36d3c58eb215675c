package com.prisalin.app.model.message

/**
 * isRead, loginName, msgId, msgType, statusType, title and url have no defaults, so every
 * construction must pass them.
 */
data class MsgListBean (
    val content: String = "",//推送内容
    val createTm: String = "",
    val isRead: Int,//阅读标识
    val loginName: String?,//用户名
    val mailNo: String? = "",//运单号，非必传
    val msgId: String,//消息ID
    val msgType: String,// 消息类型
    val orderId: String? = "",
    val statusType: String?,//单据详情状态
    val title: String,//标题
    val url: String//跳转H5的url
)
