package com.prisalin.app.model

/**
 * 快递员（业务员）信息
 */
data class YwyInfoBean(
    // 业务员编码
    val ywyBm: String? = null,
    // 网点编码
    val branchCode: String? = null,
    val name: String? = null,
    val mobile: String? = null
)
