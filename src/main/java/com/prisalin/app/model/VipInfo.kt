/*
 * Holds VIP status and usable count, defaulting to non-VIP and zero.
 */
package com.prisalin.app.model

data class VipInfo(
    var isVip: Boolean = false,
    val usableNum: Int = 0
)
