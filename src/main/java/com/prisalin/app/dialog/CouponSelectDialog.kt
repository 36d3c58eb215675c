/*
 * Inflates the coupon selection layout binding from the given context and keeps it privately.
 */
package com.prisalin.app.dialog

import android.content.Context
import android.view.LayoutInflater
import com.prisalin.app.databinding.LayoutCouponSelectBinding

class CouponSelectDialog(context: Context) {
    private val binding = LayoutCouponSelectBinding.inflate(LayoutInflater.from(context))

}
