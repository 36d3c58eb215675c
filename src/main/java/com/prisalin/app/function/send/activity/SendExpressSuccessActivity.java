/*
 * Starts the real-name check and the order detail request in init, with both replies observed by
 * this activity. initView then fills sender and receiver from the Intent extras and hides the
 * pick-up group. When the detail reply arrives, showPickCode shows the code if there is one.
 * Leaving through detail or reorder finishes this screen. onDestroy disposes both view models.
 */
package com.prisalin.app.function.send.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivitySendSuccessBinding;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.RealNameRes;

/**
 * 下单成功: the new order's sender and receiver, its pick-up code (from the order's detail), links
 * to its detail and to send again, and a real-name prompt while the account is not verified.
 * Extras: "extra_order_id", "extra_send_address_info" and "extra_receive_address_info" (AddressInfo).
 */
public class SendExpressSuccessActivity extends BaseActivity {

    /**
     * Bound in init and used by initView and both reply handlers, so those need init to have run
     * first.
     */
    private ActivitySendSuccessBinding binding;
    private CheckRealNameViewModel checkRealNameViewModel;
    private OrderViewModel orderViewModel;
    /**
     * Read from the Intent in init; null when the extra is missing, and then passed on unchanged
     * to the detail request and the detail screen.
     */
    private String orderId;

    /**
     * The prompt is hidden only when the account is verified; a reply without data leaves it as
     * the layout has it.
     */
    private final Observer<RealNameRes> realNameObserver = new Observer<RealNameRes>() {
        // A null reply stands for a failed request, shown as a toast.
        @Override
        public void onChanged(@Nullable RealNameRes res) {
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // A reply without data gives no answer, so the prompt is left as it is.
            if (res.getData() == null) {
                return;
            }
            // Verified accounts hide the prompt; all others see it.
            binding.ctlRealname.setVisibility(res.getData().isIsReal() ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Sets the layout, reads the order id, then registers each observer and sends its request.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_send_success);
        // The layout is taken as the first child of mContentView, so setContentView must run
        // before this line.
        binding = ActivitySendSuccessBinding.bind(mContentView.getChildAt(0));
        orderId = getIntent().getStringExtra("extra_order_id");
        checkRealNameViewModel = LViewModelProviders.of(this, CheckRealNameViewModel.class);
        // Observed with this activity as owner, so replies stop reaching the handler once it is
        // destroyed.
        checkRealNameViewModel.getRealNameLiveData().observe(this, realNameObserver);
        requestRealNameCheck();
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        // Any detail reply, null included, goes to showPickCode, which ignores incomplete ones.
        orderViewModel.getOrderDetailLiveData().observe(this, this::showPickCode);
        requestOrderDetail();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // Sets the bar title and its left action.
        setTopTitleAndLeft("下单成功");
    }

    /**
     * Reads the two AddressInfo extras and wires every button.
     */
    @Override
    protected void initView() {
        AddressInfo sender = getIntent().getParcelableExtra("extra_send_address_info");
        AddressInfo receiver = getIntent().getParcelableExtra("extra_receive_address_info");
        // A missing extra leaves that block's texts as the layout sets them.
        if (sender != null) {
            binding.tvNamePhone.setText(StringUtils.checkString(sender.getName()) + " " + StringUtils.checkString(sender.getMobile()));
            binding.tvAddress.setText(fullAddress(sender));
        }
        if (receiver != null) {
            binding.tvReceiveNamePhone.setText(StringUtils.checkString(receiver.getName()) + " " + StringUtils.checkString(receiver.getMobile()));
            binding.tvReceiveAddress.setText(fullAddress(receiver));
        }
        // The pick-up code shows once the new order's detail has arrived.
        binding.groupPick.setVisibility(View.GONE);
        // Closing only finishes this screen.
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvDetail.setOnClickListener(v -> {
            // Passes the order id, an empty second argument and false.
            ActivityStartManger.goToOrderMapDetailSignedActivity(this, orderId, "", false);
            // Finished so that Back from the next screen does not return here.
            finish();
        });
        binding.tvReorder.setOnClickListener(v -> {
            // Starts a new send flow and finishes this screen.
            ActivityStartManger.goToSendExpressActivity(this);
            finish();
        });
        // Opens certification but keeps this screen, so it is still there on return.
        binding.ctlRealname.setOnClickListener(v -> ActivityStartManger.goToCertificationActivity(this));
    }

    /**
     * Joins province, city, county and detail with no separator between them.
     */
    private static String fullAddress(AddressInfo info) {
        return StringUtils.clearNu(info.getProvince()) + StringUtils.clearNu(info.getCity())
                + StringUtils.clearNu(info.getCounty()) + StringUtils.checkString(info.getDetailAddress());
    }

    /**
     * Any missing level of the reply leaves the group hidden, as initView set it.
     */
    private void showPickCode(OrderDetailRes res) {
        if (res == null || res.getBody() == null || res.getBody().getData() == null
                || res.getBody().getData().getExtraOrderDetail() == null) {
            return;
        }
        String pickCode = res.getBody().getData().getExtraOrderDetail().getPickCode();
        binding.tvPickCode.setText(StringUtils.checkString(pickCode));
        // An empty code keeps the group hidden, so a blank label never shows.
        binding.groupPick.setVisibility(StringUtils.isEmpty(pickCode) ? View.GONE : View.VISIBLE);
    }

    /** the new order's detail, as the order detail screen asks for it */
    private void requestOrderDetail() {
        // true: the reply body comes back encrypted, as the request data goes
        orderViewModel.getOrderDetail(OrderDetailReq.forOrder(this, orderId), true);
    }

    /**
     * The request carries the logged-in account id, the source "ydapp", the version name with a
     * leading V and the current time.
     */
    private void requestRealNameCheck() {
        CommonReq req = new CommonReq();
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        req.setAppVersion("V" + PackageUtils.getVersionName());
        // Milliseconds since the epoch as a decimal string.
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        checkRealNameViewModel.checkRealName(req);
    }

    /**
     * Disposes both view models when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that comes before init has assigned the view models.
        if (checkRealNameViewModel != null) {
            checkRealNameViewModel.dispose();
        }
        if (orderViewModel != null) {
            orderViewModel.dispose();
        }
    }
}
