/*
 * Loads an existing order passed in the launching intent and lets the user change the receiver,
 * goods description, weight, remark tips and pickup time, then sends an update request. On start
 * it copies the order's contact into sender and receiver AddressInfo objects, fills the goods
 * summary and asks for a freight quote. Orders that are not store drop-offs and have no hdCode
 * also get courier arrival times. Freight results come back through a LiveData observer that
 * recomputes totalPrice, which feeds the price label and a lazily built price-detail popup.
 * Submitting runs validateInput, then an asynchronous address-tip check whose callback branches
 * lead to submitUpdate, directly or through the tip dialog's dismiss listener. The update result
 * observer opens the order detail screen and closes this one.
 */
package com.prisalin.app.function.send.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.config.enumeration.SendTips;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.net.AddressTipsBean;
import com.prisalin.app.function.address.net.UpdateOrderReq;
import com.prisalin.app.function.home.net.manager.RetrofitClient;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.data.viewmodel.QueryFreightViewModel;
import com.prisalin.app.function.send.dialogfragment.ChooseGoodsType;
import com.prisalin.app.function.send.dialogfragment.SendReceiveAddressTipDialog;
import com.prisalin.app.function.send.interfaces.ChooseGoodsDismissListener;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.SendReceiveAddressTipReq;
import com.prisalin.app.function.send.net.SendReceiveAddressTipRes;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.ComeTimeModel;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.ApiClient;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.network.RespProcessor;
import com.prisalin.app.ui.address.AddressBookActivity;
import com.prisalin.app.ui.dialog.bottom.AppointTimeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps all editable order state in fields (senderInfo, receiverInfo, goodsType, weight, remark,
 * appointDate, appointTime, totalFee, insuredPrice). These are seeded once from orderDetail in
 * fillOrderDetail and then changed by dialogs and activity results before submitUpdate reads them.
 */
public class ModifyOrderActivity extends BaseLifecycleActivity implements View.OnClickListener {

    private AreaModelService areaModelService;
    private List<String> goodsTypes;
    private List<String> sendTips;
    private Button confirmButton;

    //寄件人收件人信息
    private AddressInfo senderInfo;
    private AddressInfo receiverInfo;
    private TextView receiverPhoneText;
    private TextView receiverAddressText;

    //商品信息
    private View bottomBar;
    private View payDesView;

    /**
     * Copied from the order's isPrivacyOrder value in fillOrderDetail; the default only holds
     * until then.
     */
    private String privacyFlag = "0";
    private String goodsType = "文件票件";
    /**
     * Starts as the index of the default goods type in GoodsType's list. fillOrderDetail replaces
     * it, and it is handed to the goods dialog so that dialog can preselect the entry.
     */
    private int goodsPosition = GoodsType.getDesList().indexOf(goodsType);
    private String otherTips = "";
    /**
     * Remark tips that match an entry of sendTips. Filled by parseRemarkTips and replaced
     * wholesale by applyGoodsChoice.
     */
    private ArrayList<String> tipsChoice = new ArrayList<>();
    /**
     * Weight is kept as a string because it is sent unchanged in the freight request and shown in
     * the goods summary.
     */
    private String weight = "1";
    /**
     * Comma-joined remark sent in the update request. It comes from the order as loaded, or is
     * rebuilt by applyGoodsChoice with a leading comma whenever any tip or other text is present.
     */
    private String remark;

    /**
     * Created on the first call to showPriceDetailSheet and reused afterwards. The popup's child
     * views below stay null until then.
     */
    private PopupWindow priceDetailPopup;


    private View priceDetailView;
    private TextView transferPriceValue;
    private TextView transferPriceText;
    private TextView protectionPriceValue;
    private TextView protectionPriceText;
    private TextView couponValue;
    private TextView couponText;
    private TextView titleText2;
    private View protectionGroup;
    private View trialGroup;
    private View receiveServiceGroup;
    private View couponGroup;
    private View priceWeightRuleGroup;
    private TextView ruleText;
    private TextView weightText;

    private QueryFreightViewModel freightViewModel;
    private OrderViewModel orderViewModel;
    private FreightQueryRes.BodyBean.DataBean freightData;
    private ComeTimeModel comeTimeModel;

    /**
     * Only set from a successful freight response. It stays 0.0 when no quote has arrived, which
     * makes the detail popup show "￥ --".
     */
    private double totalFee = 0.0; // = 运费
    /**
     * Set from the order in fillOrderDetail only when the insured statement is above zero, and
     * added to totalFee in freightObserver.
     */
    private double insuredPrice = 0.0; // = 保费
    /**
     * Recomputed only in freightObserver and clamped to zero. For example, totalFee 12.0 plus
     * insuredPrice 3.0 gives 15.0.
     */
    private double totalPrice = 0.0; //= 运费 + 保费
    /**
     * Becomes "1" or "0" in fillOrderDetail depending on whether the order carries an insured
     * statement.
     */
    private String insuredFlag = "N";

    private TextView goodsTypeText;
    private TextView evaluatePriceValue;
    private TextView evaluatePriceLabel;
    private View extendPriceIcon;
    private OrderDetailRes.BodyBean.DataBean orderDetail;

    private boolean isFirstLoad = true;

    /**
     * Replaced by a fresh CustomDialog on every showLoading call through initDialog.
     * dismissLoading therefore closes only the most recently created one.
     */
    private CustomDialog loadingDialog;

    private Group expectTimeGroup;
    private TextView expectTimeText;
    /**
     * appointDate holds the day title from the time model or picker, such as "明天". submitUpdate
     * maps it to a yyyy-MM-dd date.
     */
    private String appointDate = "";
    /**
     * appointTime holds either "2小时以内" or a slot of the form start-end. submitUpdate splits it on
     * "-".
     */
    private String appointTime = "";

    /**
     * Shared by every tap guarded with isFastClick, so a tap on one control can block a quick tap
     * on another.
     */
    private long lastClickTime;
    /**
     * Assigned in submitUpdate just before the update request. updateOrderObserver reads it to
     * open the order detail screen.
     */
    private String orderId;
    private String insuredStatement;

    /**
     * Reacts to the update request result. A null result and a non-200 code only show a toast, so
     * the screen stays open and the user can submit again.
     */
    private Observer<CommonRes> updateOrderObserver = new Observer<CommonRes>() {
        @Override
        public void onChanged(@Nullable CommonRes commonRes) {
            String defaultErrorMessage = "服务器繁忙, 请稍候再试";
            if (commonRes == null) {
                UIUtils.showToastSafe(defaultErrorMessage);
                return;
            }
            if (commonRes.getCode() != 200) {
                // Prefers the server's message and falls back to the generic busy text when that
                // message is empty.
                String errorMessage = !TextUtils.isEmpty(commonRes.getMessage()) ? commonRes.getMessage() : defaultErrorMessage;
                UIUtils.showToastSafe(errorMessage);
            } else {
                //修改成功
                UIUtils.showToastSafe("修改成功");
                // Uses orderId stored by submitUpdate. finish() then removes this screen so back
                // navigation does not return to the edit form.
                ActivityStartManger.goToOrderMapDetailSignedActivity(activity, orderId, "", false);
                finish();
            }
        }
    };

    /**
     * Handles the freight quote. A null response, a null body or a non-200 code shows a toast and
     * leaves the previous totals unchanged. A null data block returns without any toast.
     */
    private Observer<FreightQueryRes> freightObserver = new Observer<FreightQueryRes>() {
        @Override
        public void onChanged(@Nullable FreightQueryRes freightQueryRes) {
            if (freightQueryRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            FreightQueryRes.BodyBean body = freightQueryRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.getCode() != 200) {
                if (!StringUtils.isEmpty(body.getMessage())) {
                    UIUtils.showToastSafe(body.getMessage());
                } else {
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                }
                return;
            }
            freightData = body.getData();
            if (freightData == null) {
                return;
            }
            totalFee = freightData.getTotalFee();
            // Insurance from the loaded order is added on top of the freight. Clamping to zero
            // keeps a negative fee from showing as a negative total.
            totalPrice = totalFee + insuredPrice;
            if (totalPrice < 0) {
                totalPrice = 0;
            }
            evaluatePriceValue.setText(buildPriceSpan());
        }
    };

    /**
     * Registers both observers with this activity as lifecycle owner, so results only reach the UI
     * while it is active. orderViewModel is the one handed back to the base class.
     */
    @Override
    protected ViewModel initViewModel() {
        freightViewModel = LViewModelProviders.of(this, QueryFreightViewModel.class);
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        freightViewModel.getFreightLiveData().observe(this, freightObserver);
        orderViewModel.getUpdateOrderLiveData().observe(this, updateOrderObserver);
        return orderViewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_modify_order);
        // The whole screen depends on this extra. initView, loadComeTime and submitUpdate all read
        // orderDetail without a null check.
        orderDetail = (OrderDetailRes.BodyBean.DataBean) getIntent().getSerializableExtra("order_detail");
        areaModelService = new AreaModelService();
        goodsTypes = GoodsType.getDesList();
        sendTips = SendTips.getDesList();
    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(getResources().getColor(R.color.bg_gray_f5f5f5));
        setStatusBarColor(getResources().getColor(R.color.bg_gray_f5f5f5));
        setTopTitleAndLeft("修改订单");
    }

    public void initDialog() {
        if (activity != null) {
            loadingDialog = new CustomDialog(activity);
            View messageView = UIUtils.inflate(R.layout.layout_loading_dialog);
            loadingDialog.setMessageView(messageView);
            loadingDialog.setTitle(activity.getResources().getString(R.string.loading));
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        //寄件人
        TextView senderPhoneText = (TextView) findViewById(R.id.tv_sender_phone);
        receiverPhoneText = (TextView) findViewById(R.id.tv_receiver_phone);
        TextView senderAddressText = (TextView) findViewById(R.id.tv_input_sender);
        receiverAddressText = (TextView) findViewById(R.id.tv_input_receiver);
        View receiverIcon = findViewById(R.id.iv_goto_receiver);

        //寄件时间
        expectTimeGroup = (Group) findViewById(R.id.expectTimeGroup);
        expectTimeText = (TextView) findViewById(R.id.tv_expect_time);
        // Pickup time taps go to comeTimeClick rather than onClick, so they are not throttled by
        // isFastClick.
        expectTimeText.setOnClickListener(this::comeTimeClick);

        //加粗
        senderPhoneText.getPaint().setFakeBoldText(true);
        receiverPhoneText.getPaint().setFakeBoldText(true);
        //控件
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        goodsTypeText = (TextView) findViewById(R.id.tv_goods_type);
        evaluatePriceValue = (TextView) findViewById(R.id.activity_new_send_express_tv_value_evaluate_price);
        extendPriceIcon = findViewById(R.id.activity_new_send_express_iv_extend_price);

        payDesView = findViewById(R.id.tv_pay_des);
        payDesView.setOnClickListener(this);
        bottomBar = findViewById(R.id.cl_bottom);

        evaluatePriceLabel = (TextView) findViewById(R.id.activity_new_send_express_tv_text_evaluate_price);
        evaluatePriceLabel.setOnClickListener(this);

        // leftView comes from the base activity's action bar. Its id R.id.left is handled in
        // onClick by finishing the screen.
        leftView.setOnClickListener(this);
        receiverIcon.setOnClickListener(this);
        receiverAddressText.setOnClickListener(this);
        senderAddressText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        extendPriceIcon.setOnClickListener(this);
        receiverPhoneText.setOnClickListener(this);
        senderPhoneText.setOnClickListener(this);
        goodsTypeText.setOnClickListener(this);

        // Without contact data the method returns before fillOrderDetail and loadComeTime.
        // senderInfo and receiverInfo then stay null, no freight is queried and validateInput
        // rejects every submit.
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = orderDetail.getContact();
        if (contact == null) {
            return;
        }

        //寄件人信息
        senderPhoneText.setText(String.format("%s   %s", contact.getSenderName(), contact.getSenderMobile()));
        senderAddressText.setText(String.format("%s%s%s%s", contact.getSenderProvince(), contact.getSenderCity(), contact.getSenderArea(), contact.getSenderAddress()));

        //收件人信息
        receiverPhoneText.setText(String.format("%s   %s", contact.getReceiverName(), contact.getReceiverMobile()));
        receiverAddressText.setText(String.format("%s%s%s%s", contact.getReceiverProvince(), contact.getReceiverCity(), contact.getReceiverArea(), contact.getReceiverAddress()));

        // Order matters: fillOrderDetail builds senderInfo and receiverInfo, which loadComeTime
        // needs. Without them it returns without requesting times.
        fillOrderDetail();
        loadComeTime();
    }

    /**
     * Reports a tap as too fast when it comes within 1000 ms of the previous recorded tap. The
     * timestamp is updated even for rejected taps. For taps at 0, 800 and 1500 ms, the second and
     * third are both rejected, since 800 and 700 ms gaps are each under the limit.
     */
    public boolean isFastClick() {
        boolean isFastClick = false;
        long timeInterval = 1000L;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= timeInterval) {
            isFastClick = true;
        }
        lastClickTime = currentTime;
        return isFastClick;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 with result code 22 is handled. That covers both the address book
        // and the create/update address screen. The login screen launched with code 24 has no
        // branch here.
        if (22 == requestCode && 22 == resultCode) {
            AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
            final int addressTypeFlag = data.getIntExtra("extra_address_type_flag", 0);
            // Flags 1 and 3 are the values this screen passes as "type" when opening the address
            // editor, so only those results replace the receiver. The sender is never changed from
            // here.
            if (addressTypeFlag == 1 || addressTypeFlag == 3) {
                setReceiverAddressInfo(addressInfo);
            }
            // A new quote is only requested once both sides exist, since the freight request uses
            // both cities and detail addresses.
            if (senderInfo != null && receiverInfo != null) {
                queryFreight();
            }
            updateSubmitButtonState();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_goods_type:
                if (isFastClick()) {
                    return;
                }
                showGoodsTypeDialog();
                break;
            case R.id.activity_new_send_express_tv_value_evaluate_price:
            case R.id.activity_new_send_express_iv_extend_price:
            case R.id.tv_pay_des:
                if (isFastClick()) {
                    return;
                }
                showPriceDetailSheet();
                break;

            case R.id.iv_goto_receiver:
                // Logged-in users pick a receiver from the address book. Others are sent to login
                // first, and the "extra_login_from" value names SendExpressNewActivity rather than
                // this class.
                if (SPManager.getInstance().isLogin()) {
                    startActivityForResult(AddressBookActivity.Companion.createIntent(this, "R"), 22);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("extra_login_from", SendExpressNewActivity.class.getSimpleName());
                    startActivityForResult(intent, 24);
                }
                break;
            case R.id.tv_input_sender:
            case R.id.tv_sender_phone:
                // The sender cannot be edited on this screen; tapping its fields only shows a
                // toast.
                UIUtils.showToastSafe("请不要修改寄件人信息");
                break;
            case R.id.tv_input_receiver:
            case R.id.tv_receiver_phone:
                Intent intent = new Intent(this, CreateOrUpdateAddressActivity.class);
                // Type 1 opens an empty form and type 3 opens an edit form seeded with the current
                // receiver. The result comes back through onActivityResult with request code 22.
                if (receiverInfo == null) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 3);
                    intent.putExtra("address", receiverInfo);
                }
                intent.putExtra("from", SendExpressNewActivity.class.getSimpleName());
                startActivityForResult(intent, 22);
                break;
            case R.id.btn_confirm:
                if (isFastClick()) {
                    return;
                }
                validateAndSubmit();
                break;
            default:
                break;
        }
    }


    /**
     * Replaces receiverInfo and removes every "|nu" occurrence from province, city and county. The
     * cleaned values are written back into the object, so submitUpdate later sends them without
     * that marker. Fields are dereferenced directly, so province, city and county must be
     * non-null.
     */
    public void setReceiverAddressInfo(AddressInfo addressInfo) {
        receiverInfo = addressInfo;

        StringBuilder builder = new StringBuilder();

        String rPro;
        if (receiverInfo.province.contains("|nu")) {
            rPro = receiverInfo.province.replace("|nu", "");
        } else {
            rPro = receiverInfo.province;
        }

        String rCity;
        if (receiverInfo.city.contains("|nu")) {
            rCity = receiverInfo.city.replace("|nu", "");
        } else {
            rCity = receiverInfo.city;
        }

        String rAread;
        if (receiverInfo.county.contains("|nu")) {
            rAread = receiverInfo.county.replace("|nu", "");
        } else {
            rAread = receiverInfo.county;
        }

        receiverInfo.setProvince(rPro);
        receiverInfo.setCity(rCity);
        receiverInfo.setCounty(rAread);

        // The displayed address is the plain concatenation of province, city, county and detail
        // address with no separators, matching the format used in initView.
        builder.append(rPro).append(rCity).append(rAread).append(receiverInfo.detailAddress);

        receiverPhoneText.setText(String.format("%s %s", receiverInfo.name, receiverInfo.mobile));
        receiverPhoneText.setTextColor(getResources().getColor(R.color.bg_black));
        receiverAddressText.setText(builder.toString());
    }

    /**
     * Decides only the confirm button's look, through updateSubmitButtonState. Submitting is gated
     * separately by validateInput, which does not call this method.
     */
    private boolean isAddressComplete() {
        if (senderInfo == null || receiverInfo == null) {
            return false;
        }

        if (StringUtils.isEmpty(senderInfo.name, senderInfo.mobile, senderInfo.detailAddress)) {
            return false;
        }

        if (StringUtils.isEmpty(receiverInfo.name, receiverInfo.mobile, receiverInfo.detailAddress)) {
            return false;
        }

        if (StringUtils.isEmpty(goodsType)) {
            return false;
        }

        return true;
    }

    /**
     * Validation runs first. checkAddressTips then either submits directly or defers the submit
     * until the tip dialog is dismissed.
     */
    private void validateAndSubmit() {

        if (!validateInput()) {
            return;
        }

        checkAddressTips();

    }

    private void checkAddressTips() {

        // The early return covers only the case where both sides are null. validateInput has
        // already rejected the case where either one is null before this runs.
        if (senderInfo == null && receiverInfo == null) {
            return;
        }

        // Sends the "|nu"-stripped sender and receiver regions so the server can return notices
        // for the route. The account id and token come from the logged-in user in SPManager.
        SendReceiveAddressTipReq senderTipReq = new SendReceiveAddressTipReq();
        senderTipReq.setAccountId(SPManager.getInstance().getUser().accountId);
        senderTipReq.setAccountSrc("ydapp");
        senderTipReq.setAppVersion("V" + PackageUtils.getVersionCode());
        senderTipReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        if (senderInfo.province.contains("|nu")) {
            senderTipReq.setSProvince(senderInfo.province.replace("|nu", ""));
        } else {
            senderTipReq.setSProvince(senderInfo.province);
        }

        if (senderInfo.city.contains("|nu")) {
            senderTipReq.setSCity(senderInfo.city.replace("|nu", ""));
        } else {
            senderTipReq.setSCity(senderInfo.city);
        }

        if (senderInfo.county.contains("|nu")) {
            senderTipReq.setSArea(senderInfo.county.replace("|nu", ""));
        } else {
            senderTipReq.setSArea(senderInfo.county);
        }

        if (receiverInfo.province.contains("|nu")) {
            senderTipReq.setRProvince(receiverInfo.province.replace("|nu", ""));
        } else {
            senderTipReq.setRProvince(receiverInfo.province);
        }
        if (receiverInfo.city.contains("|nu")) {
            senderTipReq.setRCity(receiverInfo.city.replace("|nu", ""));
        } else {
            senderTipReq.setRCity(receiverInfo.city);
        }
        if (receiverInfo.county.contains("|nu")) {
            senderTipReq.setRArea(receiverInfo.county.replace("|nu", ""));
        } else {
            senderTipReq.setRArea(receiverInfo.county);
        }

        // The loading dialog is shown before the network call. Each callback branch dismisses it
        // before going on.
        showLoading();

        RetrofitClient.getInstance()
                .getApi(Config.getConfig("retrofit_address_base_url"))
                .checkSendAndReceiveAddress(senderTipReq)
                .enqueue(new retrofit2.Callback<SendReceiveAddressTipRes>() {
                    @Override
                    public void onFailure(Call<SendReceiveAddressTipRes> call, Throwable e) {
                        // A failed tip check does not block the order change; it goes straight to
                        // submitUpdate.
                        LogUtils.i(tag, "SendReceiveAddressTipRes onFailure");
                        dismissLoading();
                        submitUpdate();
                    }

                    @Override
                    public void onResponse(Call<SendReceiveAddressTipRes> call, Response<SendReceiveAddressTipRes> response) {
                        dismissLoading();
                        LogUtils.i(tag, response.code() + "");
                        if (response.code() == 200) {
                            SendReceiveAddressTipRes sendReceiveAddressTipRes = response.body();
                            // A 200 reply with no body or no data, or with an empty tip list, is
                            // treated as having no tips and submits at once. A non-200 HTTP code
                            // also submits.
                            if (sendReceiveAddressTipRes == null || sendReceiveAddressTipRes.getData() == null) {
                                submitUpdate();
                                return;
                            }
                            ArrayList<AddressTipsBean.TipBean> tipBeans = sendReceiveAddressTipRes.getData().getList();
                            if (tipBeans == null || tipBeans.isEmpty()) {
                                submitUpdate();
                            } else {
                                showSendReceiveTipDialog(tipBeans);
                            }
                        } else {
                            submitUpdate();
                        }
                    }
                });
    }


    /**
     * Shows the returned route notices. submitUpdate is registered as the dismiss listener, so the
     * update is only sent once the user closes the dialog.
     */
    public void showSendReceiveTipDialog(ArrayList<AddressTipsBean.TipBean> tipBeans) {
        SendReceiveAddressTipDialog newLetterDialog = new SendReceiveAddressTipDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("tip_list", tipBeans);
        newLetterDialog.setArguments(args);
        newLetterDialog.show(getSupportFragmentManager(), "send_receive_tip");
        newLetterDialog.setSendReceiveTipDismissListener(this::submitUpdate);
    }

    private void dismissLoading() {
        // Skipped while the activity is finishing, because a late network callback may arrive
        // after the window is gone.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rejects the order when senderInfo or receiverInfo is null, as happens when the order has no
     * contact. It is also rejected when name, mobile and detail address all match on
     * both sides.
     */
    private boolean validateInput() {
        // An empty goods type reopens the goods dialog instead of showing a toast, so the user can
        // fill it in directly.
        if (StringUtils.isEmpty(goodsType)) {
            showGoodsTypeDialog();
            return false;
        } else if (senderInfo == null || receiverInfo == null) {
            return false;
        } else if (StringUtils.equals(senderInfo.name, receiverInfo.name) && StringUtils.equals(senderInfo.mobile, receiverInfo.mobile) && StringUtils.equals(senderInfo.detailAddress, receiverInfo.detailAddress)) {
            UIUtils.showToastSafe(UIUtils.getString(R.string.same_sender_receiver));
            return false;
        }
        return true;
    }


    /**
     * Requests courier arrival times for the sender's region. Store drop-off orders and orders
     * with an hdCode hide the time row and send no service date or time in submitUpdate.
     */
    private void loadComeTime() {

        if ("storeSend".equals(orderDetail.getStoreType()) || !StringUtils.isEmpty(orderDetail.getHdCode()))   {
            expectTimeGroup.setVisibility(View.GONE);
            return;
        }

        if (senderInfo == null || receiverInfo == null) {
            return;
        }

        // The region names go through StringUtils.clearNu before being sent.
        VerifyData verifyData = new VerifyData.Builder()
                .addParam("sendProvince", StringUtils.clearNu(senderInfo.getProvince()))
                .addParam("sendCity", StringUtils.clearNu(senderInfo.getCity()))
                .addParam("sendCounty", StringUtils.clearNu(senderInfo.getCounty()))
                .build();

        VerifyReq verifyReq = NetworkUtil.INSTANCE.createVerifyReq(
                "ydmbcommon.ydcommon.orderPrepareTime",
                verifyData);

        // The request runs on the io scheduler and the result is handled on the main thread, so
        // onComeTimeLoaded can touch views. RespProcessor maps the raw response before it reaches
        // onComeTimeLoaded. Errors go to onRequestError, whose body is empty, so the time row
        // keeps its current state.
        ApiClient.INSTANCE.getGatewayService(false)
                .getCourierComeTime(verifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RespProcessor<>())
                .subscribe(this::onComeTimeLoaded, ModifyOrderActivity::onRequestError);
    }

    /**
     * Builds the freight request from both sides' cities and detail addresses plus the current
     * weight, then hands it to the view model. The answer arrives later in freightObserver. A null
     * side leaves its fields unset on the request.
     */
    private void queryFreight() {
        FreightQueryReq req = new FreightQueryReq();

        FreightQueryReq.DataBean bean = new FreightQueryReq.DataBean();
        if (senderInfo != null) {
            bean.setStartCity(StringUtils.clearNu(senderInfo.city));
            bean.setSendAddress(senderInfo.detailAddress);
        }
        if (receiverInfo != null) {
            bean.setEndCity(StringUtils.clearNu(receiverInfo.city));
            bean.setReceiveAddress(receiverInfo.detailAddress);
        }

        bean.setWeight(weight);
        bean.setType(String.valueOf(1));
        // The collect end time is today's date in yyyy-MM-dd followed by a fixed 17:00:00.
        bean.setCollectEndTime(String.format("%s 17:00:00",
                DateFormatUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd")));

        req.setData(bean);
        req.setAction("ydmbcommon.ydcommon.query.freight");
        req.setVersion("V1.0");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setToken(SPManager.getInstance().getUser().token);
        req.setReq_time(System.currentTimeMillis());
        if (freightViewModel != null) {
            freightViewModel.queryFreight(req, false);
        }
    }

    /**
     * Formats totalPrice with one decimal and shrinks the decimal part to 12dp. For 15.0 the text
     * is "15.0": the "." sits at index 2, so the span covers indices 2 to 4 and ".0" is drawn
     * smaller. Locale.CHINA keeps the separator a "." so indexOf finds it.
     */
    private SpannableString buildPriceSpan() {
        String priceText = String.format(Locale.CHINA, "%.1f", totalPrice);
        SpannableString ss = new SpannableString(priceText);
        int index = priceText.indexOf(".");
        ss.setSpan(new AbsoluteSizeSpan(12, true),
                index, priceText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * A fulledState of "2" hides the time row. Any other state shows it, but only "0" also
     * preselects the first offered day and slot. Other states leave the text as it was.
     */
    private void updateExpectTime() {
        if (comeTimeModel == null) {
            return;
        }

        if ("2".equals(comeTimeModel.getFulledState())) {
            expectTimeGroup.setVisibility(View.GONE);
        } else {
            expectTimeGroup.setVisibility(View.VISIBLE);
            if ("0".equals(comeTimeModel.getFulledState())) {
                ComeTimeModel.DateModel date = comeTimeModel.getAppointTimes().get(0);
                appointDate = date.getTitle();
                // A timelyType of 1 means the first day offers the two-hour option, so that label
                // is used instead of the first slot's name. submitUpdate treats this exact text
                // specially.
                if (date.getTimelyType() == 1) {
                    appointTime = "2小时以内";
                } else {
                    appointTime = date.getTimeList().get(0).name();
                }
                String dateText = appointDate + " " + appointTime;
                expectTimeText.setText(dateText);
            }
        }
    }

    /**
     * The body is cast to BodyBean and its data to ComeTimeModel. A missing body or missing data
     * leaves comeTimeModel unchanged. That null model makes the next tap on the time field retry
     * loadComeTime.
     */
    private void onComeTimeLoaded(BodyVerifyRes bodyVerifyRes) throws Exception {
        if (bodyVerifyRes.getBody() == null || ((BodyBean) bodyVerifyRes.getBody()).getData() == null) {
            return;
        }
        comeTimeModel = (ComeTimeModel) ((BodyBean) bodyVerifyRes.getBody()).getData();
        updateExpectTime();
    }

    private static void onRequestError(Throwable t) throws Exception {

    }


    /**
     * Callback from the goods dialog. It stores the chosen values, rebuilds remark and refreshes
     * the summary text. It does not query freight again, so a changed weight keeps the old quote
     * until an address change triggers queryFreight.
     */
    private void applyGoodsChoice(
            int goodsPosition,
            String goodsType,
            String weight,
            ArrayList<String> tipsChoice,
            String otherTips) {

        this.goodsPosition = goodsPosition;
        this.goodsType = goodsType;
        this.weight = weight;

        StringBuilder builder = new StringBuilder();
        StringBuilder remarkBuilder = new StringBuilder();

        if (!StringUtils.isEmpty(this.goodsType)) {
            builder.append(this.goodsType).append(",");
        }
        builder.append(this.weight);
        builder.append(getString(R.string.kilogram));

        this.tipsChoice = tipsChoice;
        this.otherTips = otherTips;
        if (this.tipsChoice.size() > 0) {
            for (int i = 0; i < this.tipsChoice.size(); i++) {
                // Both branches append a comma before each tip, so the remark always starts with a
                // comma when any tip is chosen. For example, tips x and y with other text z give
                // ",x,y,z".
                if (i == 0) {
                    remarkBuilder.append(",").append(tipsChoice.get(i));
                } else {
                    remarkBuilder.append(",").append(tipsChoice.get(i));
                }
            }
        }

        // With no tips and empty other text the remark ends up as the empty string.
        if (!StringUtils.isEmpty(this.otherTips)) {
            remarkBuilder.append(",");
        }
        remarkBuilder.append(this.otherTips);
        this.remark = remarkBuilder.toString();
        builder.append(this.remark);

        // The summary is never empty here, because the weight and kilogram unit are always
        // appended. Texts longer than 14 characters are cut to their first 14 characters plus
        // "...". A 20-character summary therefore shows 14 characters and the ellipsis.
        if (builder.toString().length() > 0) {
            updateSubmitButtonState();
            if (builder.toString().length() > 14) {
                goodsTypeText.setText(String.format("%s...",
                        builder.toString().substring(0, 14)));
            } else {
                goodsTypeText.setText(builder.toString());
            }
        } else {
            goodsTypeText.setText(getString(R.string.please_write_content));
        }
    }

    /**
     * Opens the goods dialog with the current selection so it can show it, plus a "modify" marker.
     * applyGoodsChoice is registered as the callback that receives the user's choices.
     */
    private void showGoodsTypeDialog() {
        ChooseGoodsDismissListener dismissListener = this::applyGoodsChoice;
        ChooseGoodsType chooseGoodsType = new ChooseGoodsType();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsPosition", goodsPosition);
        bundle.putString("goodsType", goodsType);
        bundle.putString("weight", weight);
        bundle.putStringArrayList("tipsChoice", tipsChoice);
        bundle.putString("otherTips", otherTips);
        bundle.putString("modify", "modify_order");
        chooseGoodsType.setArguments(bundle);
        chooseGoodsType.setDismissListener(dismissListener);
        chooseGoodsType.show(getSupportFragmentManager(), "goods");
    }

    /**
     * Turns the price arrow to 180 while the detail popup is open. The popup's dismiss listener
     * turns it back to 0 however the popup closes.
     */
    private void rotateArrow(int angle) {
        extendPriceIcon.setRotation(angle);
    }

    private void resetArrowRotation() {
        rotateArrow(0);
    }

    /**
     * Copies the order contact into new AddressInfo objects without changing the values. Any "|nu"
     * marker stays until checkAddressTips, StringUtils.clearNu or setReceiverAddressInfo removes
     * it.
     */
    private void fillAddresses(OrderDetailRes.BodyBean.DataBean dataBean) {
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = dataBean.getContact();
        if (contact == null) {
            return;
        }
        senderInfo = new AddressInfo();
        senderInfo.setProvince(contact.getSenderProvince());
        senderInfo.setCity(contact.getSenderCity());
        senderInfo.setCounty(contact.getSenderArea());
        senderInfo.setDetailAddress(contact.getSenderAddress());
        senderInfo.setName(contact.getSenderName());
        senderInfo.setMobile(contact.getSenderMobile());

        receiverInfo = new AddressInfo();
        receiverInfo.setProvince(contact.getReceiverProvince());
        receiverInfo.setCity(contact.getReceiverCity());
        receiverInfo.setCounty(contact.getReceiverArea());
        receiverInfo.setName(contact.getReceiverName());
        receiverInfo.setMobile(contact.getReceiverMobile());
        receiverInfo.setDetailAddress(contact.getReceiverAddress());
    }

    private void fillOrderDetail() {
        if (orderDetail == null) {
            return;
        }

        fillAddresses(orderDetail);

        privacyFlag = orderDetail.getIsPrivacyOrder();
        //商品类型， 保价金额， 取件备注
        StringBuilder infoBuilder = new StringBuilder();

        if (orderDetail.getItems() != null && !orderDetail.getItems().isEmpty()) {
            // The first item's name becomes the goods type. With no items, goodsType keeps its
            // field value, the default "文件票件" on first load.
            goodsType = orderDetail.getItems().get(0).getName();
        }
        if (TextUtils.isEmpty(goodsType)) {
            goodsType = "其他";
        }
        // A name not found in the goods type list maps to the last position. For a list of five
        // entries that is index 4.
        if (!goodsTypes.contains(goodsType)) {
            goodsPosition = goodsTypes.size() - 1;
        } else {
            goodsPosition = goodsTypes.indexOf(goodsType);
        }

        // The insured statement is stored as text for later use. Only values above zero bring in
        // insuredPrice, which freightObserver adds to the freight.
        insuredStatement = String.valueOf(orderDetail.getInsuredStatement());
        if (orderDetail.getInsuredStatement() > 0) {
            insuredPrice = orderDetail.getInsuredPrice();
            insuredFlag = "1";
            String insuredStatementVal = String.format(Locale.CHINA, "价值%s元", insuredStatement);
            String insuredPriceVal = String.format(Locale.CHINA, "保费%s元", insuredPrice);
        } else {
            insuredFlag = "0";
        }

        remark = orderDetail.getRemark();
        // Must come after remark is read, since it splits the order's remark into known tips and
        // other text for the goods dialog.
        parseRemarkTips();

        weight = orderDetail.getWeight();

        infoBuilder.append(goodsType);

        // Unlike applyGoodsChoice, the server remark is appended as-is after the unit, so a remark
        // without a leading comma runs straight into the weight text.
        infoBuilder.append(",").append(orderDetail.getWeight()).append(getString(R.string.kilogram));
        if (!TextUtils.isEmpty(orderDetail.getRemark())) {
            infoBuilder.append(orderDetail.getRemark());
        }

        if (infoBuilder.toString().length() > 0) {
            updateSubmitButtonState();
            // Uses the same 14-character cut-off as applyGoodsChoice.
            if (infoBuilder.toString().length() > 14) {
                goodsTypeText.setText(String.format("%s...", infoBuilder.toString().substring(0, 14)));
            } else {
                goodsTypeText.setText(infoBuilder.toString());
            }
        } else {
            goodsTypeText.setText(getString(R.string.please_write_content));
        }

        // Runs after fillAddresses, so the first quote uses the order's own addresses and weight.
        queryFreight();
    }

    /**
     * Sets the transparent mask's height to the space above the popup's sheet, which dims and
     * catches taps on the rest of the screen. The navigation bar height is subtracted when the
     * device has one. It reads measured heights, so the popup content must be measured first, as
     * showPriceDetailSheet does.
     */
    private View resizePriceDetailMask() {
        View transparentView = priceDetailView.findViewById(R.id.pop_price_detail_transparent_view);
        //遮罩背景
        View rootView = priceDetailView.findViewById(R.id.pop_price_detail_cl);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) transparentView.getLayoutParams();
        if (SystemUtils.checkDeviceHasNavigationBar(this)) {
            params.height = contentLayout.getMeasuredHeight() -
                    SystemUtils.getNavigationBarHeight(this) -
                    rootView.getMeasuredHeight();
        } else {
            params.height = contentLayout.getMeasuredHeight() -
                    rootView.getMeasuredHeight();
        }
        transparentView.setLayoutParams(params);
        return transparentView;
    }

    private void updatePriceDetailViews() {
        // The freight line is shown as "￥" plus the double's own string form. For example, 12.0
        // shows "￥12.0". The weight rule row is hidden until a positive quote exists.
        if (totalFee > 0) {
            String price = "￥" + totalFee;
            transferPriceValue.setText(price);
            priceWeightRuleGroup.setVisibility(View.VISIBLE);


            if (freightData != null) {
                // The rule line shows both cities without the "|nu" marker, and first-weight and
                // extra-weight fees to one decimal. For fees 10 and 2 it reads "￥10.0" and
                // "￥2.0/KG".
                ruleText.setText(String.format(Locale.CHINA,
                        "%s到%s首重（1KG以内）￥%.1f，续重￥%.1f/KG",
                        StringUtils.clearNu(senderInfo.city),
                        StringUtils.clearNu(receiverInfo.city),
                        freightData.getFirstWeightFee(),
                        freightData.getAddWeightFee()));
            }

        } else {
            transferPriceValue.setText("￥ --");
            priceWeightRuleGroup.setVisibility(View.GONE);
        }

        // The insurance row is only visible when the order had a positive insured price.
        if (insuredPrice > 0) {
            String price = "￥" + MathUtils.formatDouble2Str(insuredPrice);
            protectionPriceValue.setText(price);
            protectionGroup.setVisibility(View.VISIBLE);
        } else {
            protectionGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the order's remark on commas. Pieces listed in sendTips go into tipsChoice. Every
     * other piece, including empty ones, overwrites otherTips, so only the last one survives. For
     * ",x,foo" with x a known tip: "" then "foo" go to otherTips, leaving "foo", and x is added to
     * tipsChoice. A remark of just "," splits into zero pieces.
     */
    private void parseRemarkTips() {
        if (orderDetail.getRemark() != null) {
            String[] tips = orderDetail.getRemark().split(",");
            if (tips.length >= 1) {
                for (String tip : tips) {
                    if (!TextUtils.isEmpty(tip) && sendTips.contains(tip)) {
                        // tipsChoice is appended to, not cleared first. This is only correct
                        // because the method runs once, from fillOrderDetail.
                        tipsChoice.add(tip);
                    } else {
                        otherTips = tip;
                    }
                }
            }
        }
    }

    /**
     * Toggles the price detail popup. A visible popup is dismissed, a hidden one is refreshed and
     * shown. The first call inflates the layout and looks up all its views. The popup sits above
     * the bottom bar, and above the navigation bar when the device has one, by offsetting it
     * upward by their heights.
     */
    private void showPriceDetailSheet() {
        int offsetY;
        if (SystemUtils.checkDeviceHasNavigationBar(this)) {
            offsetY = bottomBar.getMeasuredHeight() +
                    SystemUtils.getNavigationBarHeight(this);
        } else {
            offsetY = bottomBar.getMeasuredHeight();
        }
        if (priceDetailPopup != null) {
            if (priceDetailPopup.isShowing()) {
                priceDetailPopup.dismiss();
            } else {
                // Refreshing before measuring matters, because row visibility changes the sheet
                // height that resizePriceDetailMask subtracts.
                updatePriceDetailViews();
                priceDetailPopup.getContentView().measure(0, 0);
                resizePriceDetailMask();
                priceDetailPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, offsetY);
                rotateArrow(180);
            }
        } else {
            priceDetailView = UIUtils.inflate(R.layout.pop_price_detail);
            priceDetailPopup = new PopupWindow(priceDetailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            priceDetailPopup.setFocusable(true);
            priceDetailPopup.setOutsideTouchable(true);
            // A background drawable is set so the outside-touchable setting can close the popup
            // when the user taps outside it.
            priceDetailPopup.setBackgroundDrawable(new ColorDrawable());

            titleText2 = priceDetailView.findViewById(R.id.tv_title);

            transferPriceValue = priceDetailView.findViewById(R.id.pop_price_detail_tv_value_price_for_transfer);
            transferPriceText = priceDetailView.findViewById(R.id.pop_price_detail_tv_text_price_for_transfer);

            protectionPriceValue = priceDetailView.findViewById(R.id.pop_price_detail_tv_value_price_for_protection);
            protectionPriceText = priceDetailView.findViewById(R.id.pop_price_detail_tv_text_price_for_protection);

            couponValue = priceDetailView.findViewById(R.id.pop_price_detail_tv_value_coupon_for_protection);
            couponText = priceDetailView.findViewById(R.id.pop_price_detail_tv_text_coupon_for_protection);

            protectionGroup = priceDetailView.findViewById(R.id.group_protection);
            couponGroup = priceDetailView.findViewById(R.id.group_coupon);
            trialGroup = priceDetailView.findViewById(R.id.group_tiyanka);
            receiveServiceGroup = priceDetailView.findViewById(R.id.group_receive_service);
            priceWeightRuleGroup = priceDetailView.findViewById(R.id.group_price_weight_rule);

            ruleText = priceDetailView.findViewById(R.id.tv_rule);
            weightText = priceDetailView.findViewById(R.id.tv_weight);


            updatePriceDetailViews();
            priceDetailPopup.getContentView().measure(0, 0);

            // Tapping the mask or the close icon dismisses the popup. Both listeners are set only
            // once, when the popup is first built.
            resizePriceDetailMask().setOnClickListener(v -> priceDetailPopup.dismiss());
            priceDetailView.findViewById(R.id.iv_close).setOnClickListener(v -> priceDetailPopup.dismiss());

            priceDetailPopup.setOnDismissListener(this::resetArrowRotation);
            // Clipping is disabled so the popup may extend over the navigation bar area.
            priceDetailPopup.setClippingEnabled(false);
            priceDetailPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, offsetY);
            rotateArrow(180);
        }
    }

    /**
     * The dialog is built before the finishing check, but it is only shown while the activity is
     * still alive.
     */
    private void showLoading() {
        initDialog();
        if (isFinishing()) {
            return;
        }
        loadingDialog.show();
    }

    private void updateSubmitButtonState() {
        // isAddressComplete is evaluated twice, once for the background and once for the text
        // colour. Yellow with black text means complete; gray with white text means incomplete.
        confirmButton.setBackground(isAddressComplete() ?
                ContextCompat.getDrawable(this, R.drawable.shape_button_yellow_30) :
                ContextCompat.getDrawable(this, R.drawable.shape_button_gray_30));
        confirmButton.setTextColor(isAddressComplete() ?
                ContextCompat.getColor(this, R.color.verifycodeview_text_black) :
                ContextCompat.getColor(this, R.color.bg_white));
    }

    /**
     * With no time model yet, the tap only retries loading the times. A later tap opens the
     * picker, seeded with the current date and time. The picker's callback stores the new choice
     * and shows it as "date time".
     */
    private void comeTimeClick(View view) {
        if (comeTimeModel == null) {
            loadComeTime();
            return;
        }
        AppointTimeDialog dialog = new AppointTimeDialog(
                appointDate,
                appointTime,
                new Function2<String, String, Unit>() {
                    @Override
                    public Unit invoke(String date, String time) {
                        appointDate = date;
                        appointTime = time;

                        String result = date + " " + time;
                        expectTimeText.setText(result);
                        return null;
                    }
                });
        Bundle args = new Bundle();
        args.putParcelable("comeTimeModel", comeTimeModel);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "time");
    }

    /**
     * Sends the modified order. The order id, payment settings and collect flag come from the
     * loaded orderDetail. The receiver, goods type, remark and pickup window come from the edited
     * fields. orderId is stored first so updateOrderObserver can navigate once the result arrives.
     */
    private void submitUpdate() {
        orderId = orderDetail.getOrderId();

        UpdateOrderReq updateOrderReq = new UpdateOrderReq();
        updateOrderReq.setAccountId(SPManager.getInstance().getUser().accountId);
        updateOrderReq.setAccountSrc("ydapp");
        updateOrderReq.setGoodsName(goodsType);
        updateOrderReq.setMonthSettleCode("6");
        updateOrderReq.setOrderId(orderDetail.getOrderId());
        updateOrderReq.setIsCollect(orderDetail.getIsCollect());
        updateOrderReq.setPayType(orderDetail.getIsCollect());

        updateOrderReq.setReceiverAddress(receiverInfo.getDetailAddress());
        updateOrderReq.setReceiverCounty(receiverInfo.getCounty());
        updateOrderReq.setReceiverCity(receiverInfo.getCity());
        updateOrderReq.setReceiverProvince(receiverInfo.getProvince());
        updateOrderReq.setReceiverName(receiverInfo.getName());
        updateOrderReq.setReceiverMobile(receiverInfo.getMobile());
        updateOrderReq.setReqTime(String.valueOf(System.currentTimeMillis()));

        // Service date and time are only sent for orders where loadComeTime showed the time
        // picker. Other orders leave these request fields unset.
        if (!"storeSend".equals(orderDetail.getStoreType()) && StringUtils.isEmpty(orderDetail.getHdCode())) {
            String serviceDate = "";
            // No chosen day means today; "明天" and "后天" mean one and two days ahead. Any other day
            // title leaves serviceDate empty.
            if (StringUtils.isEmpty(appointDate)) {
                serviceDate = DateFormatUtils.getNextDate("yyyy-MM-dd", 0);
            } else if ("明天".equals(appointDate)) {
                serviceDate = DateFormatUtils.getNextDate("yyyy-MM-dd", 1);
            } else if ("后天".equals(appointDate)) {
                serviceDate = DateFormatUtils.getNextDate("yyyy-MM-dd", 2);
            }

            String startTime = "";
            String endTime = "";

            if (!TextUtils.isEmpty(appointTime) &&
                    !"2小时以内".equals(appointTime)) {
                // A slot such as "09:00-11:00" becomes start "09:00" and end "11:00". A slot
                // without "-" leaves both times empty.
                String[] times = appointTime.split("-");
                if (times.length > 1) {
                    startTime = times[0];
                    endTime = times[1];
                }
            } else {
                // With no slot chosen, or the two-hour option chosen, the window starts now and
                // ends two hours later. The hour is zero-padded to two digits: "05:10" gives
                // "07:10", and "14:05" gives "16:05".
                startTime = DateFormatUtils.getCurrentDate("HH:mm");
                String[] tempt = startTime.split(":");
                String tempt2 = String.valueOf(MathUtils.string2Int(tempt[0]) + 2);
                tempt2 = tempt2.length() == 1 ? "0" + tempt2 : tempt2;
                endTime = tempt2 + ":" + tempt[1];
            }

            updateOrderReq.setServiceDate(serviceDate);
            updateOrderReq.setServiceStartTime(startTime);
            updateOrderReq.setServiceEndTime(endTime);
            String serviceType = "";
            // The service type is only set for the two-hour option. A normal slot sends an empty
            // string.
            if ("2小时以内".equals(appointTime)) {
                serviceType = appointTime;
            }
            updateOrderReq.setServiceType(serviceType);
        }

        updateOrderReq.setRemark(remark);
        orderViewModel.updateOrder(updateOrderReq);
    }
}
