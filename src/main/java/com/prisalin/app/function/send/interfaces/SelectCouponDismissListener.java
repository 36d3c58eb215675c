/*
 * Implementers must accept a null coupon, which means the dialog closed with no coupon chosen.
 */
package com.prisalin.app.function.send.interfaces;

import com.prisalin.app.function.send.net.UsableCouponListRes;

/**
 * Result of CouponListDialog: the chosen coupon, or null.
 */
public interface SelectCouponDismissListener {

    void onDismiss(UsableCouponListRes.DataBean.ItemsBean coupon);
}
