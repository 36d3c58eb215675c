/*
 * Mutable filter state with a block flag and type, nullable strings and an AddressTipsBean,
 * defaulting to false, zero or null.
 */
package com.prisalin.app.model

import com.prisalin.app.function.address.net.AddressTipsBean

data class PartnerFilterBean(
    var blockFlag: Boolean = false,
    var blockType: Int = 0,
    var businessBlockId: String? = null,
    var partnerMsg: String? = null,
    var rsHintPageHelper: AddressTipsBean? = null
)
