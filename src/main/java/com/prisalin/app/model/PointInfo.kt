/*
 * Points hint text, an explanation, and a flag for point use, false by default.
 */
package com.prisalin.app.model

data class PointInfo(
        // 提示语
        val info: String? = null,
        // 解释
        val instructions: String? = null,
        // 是否已经使用积分下单
        val useState: Boolean = false
)
