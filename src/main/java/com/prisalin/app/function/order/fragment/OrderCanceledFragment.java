/*
 * Shows the cancellation reason in the order detail screen. initData casts context to
 * OrderDetailActivity, so the fragment only works inside that activity. It takes the order detail
 * from the activity and makes the activity's top-right view visible.
 */
package com.prisalin.app.function.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.net.GetOrderDetailRes;

/**
 * 订单已取消的详情展示
 */
public class OrderCanceledFragment extends BaseFragment {

    private OrderDetailActivity activity;

    private GetOrderDetailRes.DataBean orderDetail;

    private TextView reasonView;

    @Override
    protected View inflateLayout() {
        return UIUtils.inflate(context, R.layout.fragment_order_canceled);
    }

    @Override
    protected void initData() {
        activity = (OrderDetailActivity) context;
        activity.mTopRight.setVisibility(View.VISIBLE);
        orderDetail = activity.getOrderDetail();
    }

    @Override
    protected void initView(View view) {
        reasonView = (TextView) view.findViewById(R.id.tv_reason);
    }

    @Override
    protected void onFirstShow(Bundle savedInstanceState) {
        if (orderDetail != null) {
            // The reason, passed through checkString, is appended to the text the view already
            // holds from the layout. A null order detail leaves that text untouched.
            reasonView.setText(reasonView.getText() + StringUtils.checkString(orderDetail.getReason()));
        }
    }

}
