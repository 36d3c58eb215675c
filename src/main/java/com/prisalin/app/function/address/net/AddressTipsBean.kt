/*
 * Holds a nullable list of address tips, each a parcelable entry of province, city, area, type,
 * content text and an integer sort value.
 */
package com.prisalin.app.function.address.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @desc　地址TIPS
 */
data class AddressTipsBean(
    var list: ArrayList<TipBean>? = null
) {
    @Parcelize
    data class TipBean(
        var province: String = "",
        val city: String = "",
        val area: String = "",
        val type: String = "",
        val content: String = "",
        val sort:Int = 0
    ) : Parcelable
}
