/*
 * Keeps the parent's click handling but sends isSigned "1" and from "SendMeHasFragment" to the
 * detail screen.
 */
package com.prisalin.app.fragment;

import android.view.View;

/**
 * 点发给我的已签收订单：打开运单详情
 */
class HasSignItemClickListener extends NotSignItemClickListener2 {

    HasSignItemClickListener(View fragment) {
        super(fragment);
    }

    @Override
    String from() {
        return "SendMeHasFragment";
    }

    @Override
    String isSigned() {
        return "1";
    }
}
