/*
 * Lets the user cancel an order with a reason. On start it asks the shared OrderViewModel for the
 * cancel reasons and lists them; tapping a row records its index and recolours the rows. The
 * cancel button sends an order cancel request carrying the chosen reason text. Both replies come
 * back through LiveData observers registered in initViewModel. The reasons list, selectedIndex and
 * the adapter are the state shared by the loader, the click handlers and cancelOrder.
 */
package com.prisalin.app.function.order.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivityOrderCancelBinding;
import com.prisalin.app.databinding.ItemOrderCancelReasonTwoBinding;
import com.prisalin.app.function.order.event.CancelOrderEvent;
import com.prisalin.app.function.order.net.CancelOrderReq;
import com.prisalin.app.function.order.net.CancelOrderRes;
import com.prisalin.app.function.order.net.GetCancelReasonReq;
import com.prisalin.app.function.order.net.GetCancelReasonRes;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单: the user picks one of the cancel reasons the server offers and cancels the order
 * (extras "extra_order_id", "extra_mail_no", "isPayed"). On success a CancelOrderEvent closes the
 * order detail screen and this screen finishes.
 */
public class OrderCancelActivity extends BaseLifecycleActivity {

    private ActivityOrderCancelBinding binding;
    private OrderViewModel viewModel;
    /**
     * Backs the adapter directly; each load refills this same list in place, so the adapter always
     * reads the current reasons.
     */
    private final List<String> reasons = new ArrayList<>();
    private final ReasonAdapter reasonAdapter = new ReasonAdapter();
    /**
     * -1 means no reason is chosen yet; cancelOrder refuses to send until a row is tapped.
     */
    private int selectedIndex = -1;
    private String orderId;
    /**
     * Only chooses the wording of the success toast.
     */
    private boolean isPayed;

    /**
     * Kept as a field so one instance is registered; it only forwards each reply to
     * onReasonsLoaded.
     */
    private final Observer<GetCancelReasonRes.Response> reasonObserver = new Observer<GetCancelReasonRes.Response>() {
        @Override
        public void onChanged(@Nullable GetCancelReasonRes.Response response) {
            onReasonsLoaded(response);
        }
    };

    private final Observer<CancelOrderRes> cancelObserver = new Observer<CancelOrderRes>() {
        @Override
        public void onChanged(@Nullable CancelOrderRes res) {
            onCancelResult(res);
        }
    };

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, OrderViewModel.class);
        // Observing with this activity as owner delivers replies only while the screen is at least
        // started and detaches the observers when it is destroyed.
        viewModel.getCancelReasonLiveData().observe(this, reasonObserver);
        viewModel.getCancelOrderLiveData().observe(this, cancelObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_order_cancel);
        // The layout is inflated into the base class's contentLayout, so the binding is made from
        // its first child rather than from the window root.
        binding = ActivityOrderCancelBinding.bind(contentLayout.getChildAt(0));
        // Null when the extra is missing; the value is copied into the cancel payload unchanged.
        orderId = getIntent().getStringExtra("extra_order_id");
        isPayed = getIntent().getBooleanExtra("isPayed", false);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.cancel_order));
        leftView.setOnClickListener(v -> finish());
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.reasonList.setAdapter(reasonAdapter);
        // Only the index is stored; notifyDataSetChanged redraws every row so the old row loses
        // its highlight and the new one gains it.
        binding.reasonList.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            reasonAdapter.notifyDataSetChanged();
        });
        binding.cancelOrderText.setOnClickListener(v -> cancelOrder());
        // The first load starts as soon as the views exist; onReasonsLoaded fills the list when
        // the reply arrives.
        loadReasons();
    }

    private void loadReasons() {
        GetCancelReasonReq req = new GetCancelReasonReq();
        GetCancelReasonReq.Request data = new GetCancelReasonReq.Request();
        data.setPromptCode("cancel_order");
        req.setData(data);
        // The action string selects the server endpoint; promptCode and version are fixed values
        // sent with every load.
        req.setAction("member.order.get_cancel_reason");
        req.setVersion("V1.0");
        viewModel.getCancelReason(req, false);
    }

    private void onReasonsLoaded(GetCancelReasonRes.Response response) {
        // Covers three failures: no reply, a false result, or no data. Each keeps the current list
        // and shows the server's remark, or a fixed retry message when the remark is empty or
        // there is no reply at all.
        if (response == null || !response.isResult() || response.getData() == null) {
            String remark = response == null ? null : response.getRemark();
            UIUtils.showToastSafe(TextUtils.isEmpty(remark) ? "获取取消原因失败，请重试" : remark);
            return;
        }
        // The selection resets because old indices may now point elsewhere. For example, index 4
        // chosen among 5 old reasons would be out of range after a reload of 3.
        reasons.clear();
        reasons.addAll(response.getData());
        selectedIndex = -1;
        reasonAdapter.notifyDataSetChanged();
    }

    private void cancelOrder() {
        // Both bounds are checked so reasons.get never sees a bad index; with 3 reasons, only 0 to
        // 2 pass.
        if (selectedIndex < 0 || selectedIndex >= reasons.size()) {
            UIUtils.showToastSafe("请选择取消原因");
            return;
        }
        // The app id comes from local config; the token and account id both come from the user
        // stored in SPManager.
        String appId = Config.getConfig("config_wutong_appid");
        CancelOrderReq req = new CancelOrderReq();
        req.setAction("ydmborder.ydorder.orderCancel");
        req.setAppid(appId);
        req.setOption(false);
        req.setToken(SPManager.getInstance().getUser().token);
        // The time is set twice: as a long on the envelope and as a decimal string in the payload.
        // Each reads the clock separately, so the two can differ by a few milliseconds.
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V1.0");
        CancelOrderReq.DataBean data = new CancelOrderReq.DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        // The version name gets a V prefix, so a name x is sent as Vx.
        data.setAppVersion("V" + PackageUtils.getVersionName());
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        data.setOrderId(orderId);
        // The reason sent is the displayed text at the chosen index, not an id.
        data.setCancelReason(reasons.get(selectedIndex));
        req.setData(data);
        viewModel.cancelOrder(req, true);
    }

    private void onCancelResult(CancelOrderRes res) {
        // Failure takes two forms. No reply or no body shows this fixed busy message. A body whose
        // code is not 200 shows its own message, or this one when that message is empty.
        String defTip = "服务器繁忙, 请稍候再试";
        if (res == null || res.getBody() == null) {
            UIUtils.showToastSafe(defTip);
            return;
        }
        CancelOrderRes.BodyBean body = res.getBody();
        if (body.getCode() != 200) {
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? defTip : body.getMessage());
            return;
        }
        // Only a 200 code gets here; the paid wording adds that the freight already paid will be
        // refunded by the original route.
        UIUtils.showToastSafe(isPayed ? "订单已取消，已付运费将原路退回" : "订单已取消");
        EventBus.getDefault().post(new CancelOrderEvent());
        finish();
    }

    /**
     * Draws rows from the enclosing activity's reasons and selectedIndex and keeps no state of its
     * own.
     */
    private class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public String getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound with bind instead of being inflated again. The text,
            // colour and visibility below are set on every call, so a reused row never keeps an
            // old highlight.
            ItemOrderCancelReasonTwoBinding item = convertView == null
                    ? ItemOrderCancelReasonTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemOrderCancelReasonTwoBinding.bind(convertView);
            item.reasonTv.setText(getItem(position));
            item.reasonTv.setTextColor(ContextCompat.getColor(parent.getContext(),
                    position == selectedIndex ? R.color.yellow_FA7700 : R.color.text_black));
            // This item layout's update section is always hidden on this screen.
            item.llUpdate.setVisibility(View.GONE);
            return item.getRoot();
        }
    }
}
