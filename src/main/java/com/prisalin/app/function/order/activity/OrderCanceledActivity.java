/*
 * Shows a read-only summary of a cancelled order from intent extras. No view model is used and
 * nothing is loaded. The cancel reason is always shown. Every other field needs the serialized
 * order, and each text passes through StringUtils.checkString before display.
 */
package com.prisalin.app.function.order.activity;

import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.databinding.ActivityOrderCanceledBinding;
import com.prisalin.app.function.send.net.OrderDetailRes;

/**
 * Summary of a cancelled order: number, order time, goods, both addresses and the cancel reason
 * (extras "extra_order_id" = the order, "order_cancel_reason").
 */
public class OrderCanceledActivity extends BaseLifecycleActivity {

    private ActivityOrderCanceledBinding binding;

    @Override
    protected ViewModel initViewModel() {
        // This screen makes no requests, so it creates no view model.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_order_canceled);
        // The layout sits inside the base class's contentLayout, so the binding comes from its
        // first child.
        binding = ActivityOrderCanceledBinding.bind(contentLayout.getChildAt(0));
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.already_cancel));
        leftView.setOnClickListener(v -> finish());
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        OrderDetailRes.BodyBean.DataBean order =
                (OrderDetailRes.BodyBean.DataBean) getIntent().getSerializableExtra("extra_order_id");
        binding.cancelReasonText.setText(StringUtils.checkString(getIntent().getStringExtra("order_cancel_reason")));
        if (order == null) {
            return;
        }
        // mailNo is shown when present; when it is empty, the order id is shown instead.
        binding.orderNoText.setText(StringUtils.isEmpty(order.getMailNo()) ? order.getOrderId() : order.getMailNo());
        binding.orderTimeText.setText(StringUtils.checkString(order.getCreateTm()));
        // Only the first item's name is shown. An empty or missing list, or a null first item,
        // leaves the layout's own text.
        if (order.getItems() != null && !order.getItems().isEmpty() && order.getItems().get(0) != null) {
            binding.goodsTypeText.setText(StringUtils.checkString(order.getItems().get(0).getName()));
        }
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = order.getContact();
        if (contact != null) {
            // Each address joins province, city, area and street with no separator.
            binding.sendOrderAddressText.setText(StringUtils.checkString(contact.getSenderProvince())
                    + StringUtils.checkString(contact.getSenderCity()) + StringUtils.checkString(contact.getSenderArea())
                    + StringUtils.checkString(contact.getSenderAddress()));
            binding.receiverAddressText.setText(StringUtils.checkString(contact.getReceiverProvince())
                    + StringUtils.checkString(contact.getReceiverCity()) + StringUtils.checkString(contact.getReceiverArea())
                    + StringUtils.checkString(contact.getReceiverAddress()));
        }
    }
}
