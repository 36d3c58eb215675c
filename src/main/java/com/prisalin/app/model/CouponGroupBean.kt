/*
 * Mutable group of coupons under a title, usable by default.
 */
package com.prisalin.app.model

data class CouponGroupBean(
    var items: ArrayList<CouponBean> = ArrayList(),
    var title: String = "",
    var subTitle: String? = null,
    var canUse: Boolean = true
)
