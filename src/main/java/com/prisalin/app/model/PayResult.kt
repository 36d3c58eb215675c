/*
 * Parcelable result of a payment attempt; @Parcelize generates the Parcel write and read code.
 */
package com.prisalin.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayResult(
    var orderId: String,
    // 表示是否支付成功
    var result: Boolean,
    // 错误信息
    var message: String,
    // 支付金额
    var amount: String? = null
) : Parcelable
