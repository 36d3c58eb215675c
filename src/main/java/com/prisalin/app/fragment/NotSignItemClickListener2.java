/*
 * Opens OrderDetailFocusActivity for the tapped order, passing its mail number plus the values of
 * isSigned() and from(). Subclasses override those two methods to change what the detail screen is
 * told.
 */
package com.prisalin.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prisalin.app.OrderDetailFocusActivity;
import com.prisalin.app.io.order.GetReceiveOrderListRes.ReceiveOrderBean;

/**
 * 点发给我的未签收订单：打开运单详情
 */
class NotSignItemClickListener2 implements AdapterView.OnItemClickListener {

    private final View fragment;

    NotSignItemClickListener2(View fragment) {
        this.fragment = fragment;
    }

    /** 运单详情页按此值配置底部按钮 */
    String from() {
        return "SendMeNotSignFragment";
    }

    String isSigned() {
        return "0";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must hold ReceiveOrderBean items, because the item is cast directly.
        // The held View supplies the context that starts the activity.
        ReceiveOrderBean order = (ReceiveOrderBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getContext(), OrderDetailFocusActivity.class);
        intent.putExtra("mailno", order.getMailNo());
        intent.putExtra("isSigned", isSigned());
        intent.putExtra("from", from());
        fragment.getContext().startActivity(intent);
    }
}
