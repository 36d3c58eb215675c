/*
 * Implementers must handle a null card, which arrives together with position -1 and "N".
 */
package com.prisalin.app.function.send.interfaces;

import com.prisalin.app.function.send.net.CardListRes;

/**
 * Result of CouponDialogFragment: the chosen card, its position and "Y", or null, -1 and "N".
 */
public interface CouponDismissListener {

    void onDismiss(CardListRes.Response.DataBean.ListBean card, int position, String selected);
}
