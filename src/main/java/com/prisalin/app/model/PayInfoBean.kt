/*
 * Holds one payment response as a mutable data class read through Gson. The first seven strings
 * carry request fields such as the nonce, timestamp and sign. The remaining properties describe
 * the bill and order.
 */
package com.prisalin.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields
 * missing from the JSON keep these defaults. The JSON key package, a Kotlin keyword, maps to
 * packageValue. Each Any? field holds whatever shape Gson parses.
 */
data class PayInfoBean(
    var appid: String = "",
    var noncestr: String = "",
    @SerializedName("package")
    var packageValue: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var sign: String = "",
    var timestamp: String = "",

    var amount: Double = 0.0,
    var payInfo: String = "",
    var userId: String = "",
    var status: String = "",
    var billNo: String = "",
    var businessNo: String = "",
    var channel: String = "",
    var pbType: String = "",
    var accountNo: Any? = null,
    var actualAmount: Any? = null,
    var appId: Any? = null,
    var appKey: Any? = null,
    var content: Any? = null,
    var createTime: Any? = null,
    var dealId: Any? = null,
    var dealTitle: Any? = null,
    var extra: Any? = null,
    var notifyUrl: Any? = null,
    var payTime: Any? = null,
    var remark: Any? = null,
    var rsaSign: Any? = null,
    var signFieldsRange: Any? = null,
    var systemId: Any? = null,
    var thirdNo: Any? = null,
    var totalAmount: Any? = null,
    var tpOrderId: Any? = null,
    var type: Any? = null
)
