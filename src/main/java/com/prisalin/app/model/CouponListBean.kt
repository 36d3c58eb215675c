/*
 * Mutable coupon list with a top discount, counts, and unavailable coupons kept apart.
 */
package com.prisalin.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so CouponBean must itself be parcelable.
 */
@Parcelize
data class CouponListBean(
        var items: ArrayList<CouponBean> = ArrayList(),
        var maxAvailableDiscount: Double = 0.0,
        var totalCount: Int = 0,
        var unavailableCount: Int = 0,
        var unavailableCouponList: ArrayList<CouponBean> = ArrayList()
):Parcelable
