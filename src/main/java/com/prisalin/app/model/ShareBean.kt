/*
 * Carries a share target's path, type, title, description and image address.
 */
package com.prisalin.app.model

data class ShareBean(
        var path: String = "",//跳转地址
        var type: String = "",
        var title: String? = null,
        var content: String? = null,//描述
        var imageUrl: String? = null,//图片地址
)
