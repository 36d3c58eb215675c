/*
 * Payment detail data for an order: monetary fields are Doubles defaulting to 0.0, while names and
 * cities are nullable Strings.
 */
package com.prisalin.app.model

/**
 * pointInfo has no default, so each construction must pass a PointInfo; orderId is non-null and
 * has a default.
 */
data class PayInfoDetailBean(
    val accountId: String? = null,
    val auditFreight: Double = 0.0,
    val cardAmount: Double = 0.0,
    val codAmount: Double = 0.0,
    val codPrice: Double = 0.0,
    val freight: Double = 0.0,
    val insuredPrice: Double = 0.0,
    val insuredStatement: Double = 0.0,
    val orderId: String = "",
    val payStatus: String? = null,
    val pointInfo: PointInfo,
    val receiverCity: String? = null,
    val receiverName: String? = null,
    val returnCost: Double = 0.0,
    val senderCity: String? = null,
    val senderName: String? = null,
    val weight: String? = null,
    val ywyBm: String? = null,
    val ywyBranch: String? = null,
    val ywyMobile: String? = null,
    val ywyName: String? = null
)
