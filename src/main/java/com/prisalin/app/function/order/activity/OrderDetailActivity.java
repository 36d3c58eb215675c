/*
 * Displays one order, either straight from a serialized order in the intent or, when the intent
 * holds only an id string, after loading it through the shared OrderViewModel. Both paths end in
 * showOrder. showOrder fills the route, the contact block, the time, goods, weight, remark and
 * privacy fields, and the payment, discount and insurance rows. An extra of any other type, or an
 * empty id, leaves the screen unfilled.
 */
package com.prisalin.app.function.order.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivityNewOrderDetailBinding;
import com.prisalin.app.function.order.net.GetOrderDetailRes;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;

import java.util.List;

/**
 * 订单详情: the order's route, sender and receiver, goods, weight, insurance, payment and
 * remark. The "extra_order_id" extra is either the order (OrderDetailRes.BodyBean.DataBean) or
 * just its id, in which case the order is loaded by id first.
 */
public class OrderDetailActivity extends BaseActivity {

    private ActivityNewOrderDetailBinding binding;
    private OrderViewModel viewModel;

    /**
     * Held in a field so one instance is registered; it passes each reply to onDetailLoaded.
     */
    private final Observer<OrderDetailRes> detailObserver = new Observer<OrderDetailRes>() {
        @Override
        public void onChanged(@Nullable OrderDetailRes res) {
            onDetailLoaded(res);
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_new_order_detail);
        // The layout is inflated into the base class's mContentView, so the binding is made from
        // its first child.
        binding = ActivityNewOrderDetailBinding.bind(mContentView.getChildAt(0));
        viewModel = LViewModelProviders.of(this, OrderViewModel.class);
        // With this activity as owner, replies arrive only while the screen is at least started,
        // and the observer detaches when it is destroyed.
        viewModel.getOrderDetailLiveData().observe(this, detailObserver);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.order_detail));
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        // The same key holds either type, and instanceof picks the path; a null extra fails both
        // checks and nothing is shown.
        Object extra = getIntent().getSerializableExtra("extra_order_id");
        if (extra instanceof OrderDetailRes.BodyBean.DataBean) {
            showOrder((OrderDetailRes.BodyBean.DataBean) extra);
        } else if (extra instanceof String && !TextUtils.isEmpty((String) extra)) {
            requestOrder((String) extra);
        }
    }

    /**
     * Read by the older order fragments (OrderToAcceptFragment and the like), which this screen
     * does not host; it loads orders as OrderDetailRes, so there is no GetOrderDetailRes order
     * and this returns null.
     */
    public GetOrderDetailRes.DataBean getOrderDetail() {
        return null;
    }

    private void requestOrder(String orderId) {
        // forOrder builds the request from this context and the id; the reply comes back through
        // detailObserver.
        viewModel.getOrderDetail(OrderDetailReq.forOrder(this, orderId), true);
    }

    private void onDetailLoaded(OrderDetailRes res) {
        // Four failures end here: no reply, no body, a code other than 200, or no data. Only a
        // body can supply a message, and the fixed busy text is used when it has none. The screen
        // then stays unfilled.
        if (res == null || res.getBody() == null || res.getBody().getCode() != 200 || res.getBody().getData() == null) {
            String message = res == null || res.getBody() == null ? null : res.getBody().getMessage();
            UIUtils.showToastSafe(TextUtils.isEmpty(message) ? "服务器繁忙, 请稍候再试" : message);
            return;
        }
        showOrder(res.getBody().getData());
    }

    private void showOrder(OrderDetailRes.BodyBean.DataBean order) {
        // Without a contact, the route cities and both contact rows keep their layout text, but
        // the rest of the order is still filled.
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = order.getContact();
        if (contact != null) {
            binding.tvStartCity.setText(StringUtils.checkString(contact.getSenderCity()));
            binding.tvEndCity.setText(StringUtils.checkString(contact.getReceiverCity()));
            binding.sendReceiveInfo.senderNameAndPhone.setText(StringUtils.checkString(contact.getSenderName())
                    + " " + StringUtils.checkString(contact.getSenderMobile()));
            binding.sendReceiveInfo.senderAddress.setText(StringUtils.checkString(contact.getSenderProvince())
                    + StringUtils.checkString(contact.getSenderCity()) + StringUtils.checkString(contact.getSenderArea())
                    + StringUtils.checkString(contact.getSenderAddress()));
            binding.sendReceiveInfo.receiverNameAndPhone.setText(StringUtils.checkString(contact.getReceiverName())
                    + " " + StringUtils.checkString(contact.getReceiverMobile()));
            binding.sendReceiveInfo.receiverAddress.setText(StringUtils.checkString(contact.getReceiverProvince())
                    + StringUtils.checkString(contact.getReceiverCity()) + StringUtils.checkString(contact.getReceiverArea())
                    + StringUtils.checkString(contact.getReceiverAddress()));
        }
        binding.tvTime.setText(DateFormatUtils.getStringByFormat(order.getCreateTm(), "yyyy-MM-dd HH:mm:ss"));
        List<OrderDetailRes.BodyBean.DataBean.ItemsBean> items = order.getItems();
        // Only the first item's name is shown; an empty list or a null first item gives empty
        // text.
        binding.tvType.setText(items != null && !items.isEmpty() && items.get(0) != null
                ? StringUtils.checkString(items.get(0).getName()) : "");
        // A missing weight is shown as 1kg, as on the order map screen.
        binding.tvWeight.setText(TextUtils.isEmpty(order.getWeight()) ? "1kg" : order.getWeight() + "kg");
        binding.tvRemark.setText(StringUtils.checkString(order.getRemark()));
        // Only the string "1" marks a private order; null or any other value shows 否.
        binding.tvPrivate.setText("1".equals(order.getIsPrivacyOrder()) ? "是" : "否");
        // "Y" means the receiver pays; anything else counts as paid by the sender.
        binding.tvPayWay.setText("Y".equals(order.getIsCollect()) ? "到付" : "寄件现结");
        // Visibility and text are set separately, so the amount is written even while the row is
        // hidden.
        showOrHide(order.isUseCard(), binding.textDiscount, binding.tvDiscount);
        binding.tvDiscount.setText(String.format("¥%s", order.getFaceValue()));
        // Both insurance rows share one flag; any value but "Y", null included, hides them.
        boolean insured = "Y".equals(order.getIsInsured());
        showOrHide(insured, binding.textProtectValue, binding.tvProtectValue);
        showOrHide(insured, binding.textProtectPrice, binding.tvProtectPrice);
        binding.tvProtectValue.setText(String.format("¥%s", order.getInsuredStatement()));
        binding.tvProtectPrice.setText(String.format("¥%s", order.getInsuredPrice()));
    }

    /**
     * Label and value are toggled together so a caption never shows without its amount; GONE also
     * removes the space they would take.
     */
    private static void showOrHide(boolean show, View label, View value) {
        label.setVisibility(show ? View.VISIBLE : View.GONE);
        value.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
