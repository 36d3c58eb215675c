/*
 * Runs the batch-send screen: one sender, a list of receivers, shared or per-receiver goods and
 * service settings, and a pickup mode (appointment time or bound courier), all sent as one order
 * request. Receivers come from the launching intent, the address book or onNewIntent, and live in
 * ReceiversAdapter, whose list every check and request is built from. Submitting runs a chain:
 * local checks, the agreement, SMS login if needed, a partner-filter call, optional courier
 * address analysis, then the encrypted order call, whose reply opens the success screen. Server
 * replies arrive through LiveData observers, HttpTask callbacks, a Retrofit callback and an RxJava
 * subscription, and they update fields of this activity that the other steps read.
 */
package com.prisalin.app.function.send.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.ui.widget.SmoothCheckBox;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.event.DefaultAddressEvent;
import com.prisalin.app.function.address.event.ReloadAddressInfoFromLoginEvent;
import com.prisalin.app.function.address.net.AnalysisAdressReq;
import com.prisalin.app.function.address.net.AnalysisAdressRes;
import com.prisalin.app.function.address.net.DefaultAddressRes;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.address.net.SimpleReq;
import com.prisalin.app.function.address.viewmodels.AboutAddressViewModel;
import com.prisalin.app.function.courier.data.viewmodel.CourierViewModel;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.ui.activity.NoBindExclusiveCourierActivity;
import com.prisalin.app.function.home.event.HomeHttpEvent;
import com.prisalin.app.function.home.net.manager.RetrofitClient;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.net.GetVerifyCodeReq;
import com.prisalin.app.function.my.net.GetVerifyCodeRes;
import com.prisalin.app.function.my.net.SmsLoginReq;
import com.prisalin.app.function.my.net.SmsLoginRes;
import com.prisalin.app.function.my.viewmodel.AboutUserInfoViewModel;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.adapter.ReceiversAdapter;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.function.send.bean.BatchOrderResult;
import com.prisalin.app.function.send.bean.BatchSendRes;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.dialogfragment.BindCourierDialog;
import com.prisalin.app.function.send.dialogfragment.ChooseTimeDialog;
import com.prisalin.app.function.send.dialogfragment.CourierDistanceTipDialog;
import com.prisalin.app.function.send.dialogfragment.RemarkDialogFragment;
import com.prisalin.app.function.send.interfaces.RemarkDismissListener;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.GetPictureVerificationCodeReq;
import com.prisalin.app.function.send.net.GetPictureVerificationCodeRes;
import com.prisalin.app.function.send.net.RealNameRes;
import com.prisalin.app.model.AddressBean;
import com.prisalin.app.model.BatchSendData;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.ComeTimeModel;
import com.prisalin.app.model.PartnerFilterBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.ApiClient;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.network.RespProcessor;
import com.prisalin.app.ui.address.AddressBookActivity;
import com.prisalin.app.ui.dialog.bottom.AppointTimeDialog;
import com.prisalin.app.viewmodel.SendExpressViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 批量寄件
 *
 */
public class BatchSendActivity extends BaseLifecycleActivity implements SmoothCheckBox.OnCheckedChangeListener, ReceiversAdapter.ReceiverClickListener {
    public static final String TAG = "BatchSendActivity";

    /**
     * 发件人地址信息
     */
    private AddressInfo senderAddress;

    /**
     * 实名认证提示Layout
     */
    private ConstraintLayout realNameLayout;
    /**
     * 寄件地址 TextView
     */
    private TextView sendAddressView;
    /**
     * 寄件人姓名 手机号 TextView
     */
    private TextView namePhoneView;
    /**
     * 备注
     */
    private TextView remarkView;
    /**
     * True while the bound-courier mode is chosen. It hides the appointment group when pickup
     * times arrive. Together with courierBound and bindCourierData, it decides whether the
     * courier's extendBm goes into the partner-filter and order requests.
     */
    private boolean specialCourierSelected;
    private ConstraintLayout warningLayout;
    private TextView warningText;
    /**
     * 协议、登录、验证码弹窗
     */
    private AlertDialog alertDialog;
    /**
     * Dialog建造者
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Input of the picture-code dialog, kept as a field so onDestroy can detach textWatcher from
     * it.
     */
    private EditText pictureCodeInput;
    /**
     * Confirm button of the picture-code dialog. textWatcher enables it only while the input holds
     * text.
     */
    private TextView confirmView;
    /**
     * Set from the goods screen's result; submitBatchOrder turns it into vipOrderFlag "1" or "0".
     */
    private boolean vip;
    /**
     * Remaining free-of-charge count from the goods screen. Receivers added later from the address
     * book are marked free only when this count covers all of them.
     */
    private int vipRemainNum;
    /**
     * Stored user. It is reloaded from SPManager before each submit and after a login event, and
     * checkRealName2 reads its account id.
     */
    private UserInfo user;
    /**
     * Chosen pickup day label and time label; an empty string means none is chosen.
     * submitBatchOrder turns the day label into a date and splits the time label into start and
     * end, and checkAppointTime requires both while the appointment group is shown.
     */
    private String _appointDate = "";
    private String _appointTime = "";
    /**
     * Last courier-binding result. Its extendBm and address are used only while courierBound is
     * true.
     */
    private BindExCourierRes.DataBean bindCourierData;
    /**
     * Sender province, city and county with the "|nu" marker removed. setSenderAddressInfo
     * compares a new sender against these to decide whether the chosen pickup time must be
     * cleared, and the address-analysis observer compares the parsed city with city.
     */
    private String province;
    private String city;
    private String county;
    /**
     * 同意服务协议 CheckBox
     */
    private SmoothCheckBox agreeCheckBox;
    /**
     * Phone number from the last login attempt. smsLoginTask copies it into the UserInfo it saves.
     */
    private String mobile;
    /**
     * Goods settings last returned by the goods screen. Receivers added later from the address
     * book copy them when the matching same-* flag is set.
     */
    private String goodsWeight = "1";
    private double goodsInsurance;
    private TextView bookTimeView;
    /**
     * Starts true. courierObserver and the distance-warning dialog overwrite it. When false, the
     * special-courier button opens the bind dialog instead, resolveCourierAndSubmit skips address
     * analysis, and no extendBm is sent.
     */
    private boolean courierBound = true;
    /**
     * Remark tags chosen in the remark dialog. They are passed back into the dialog when it
     * reopens, so earlier choices stay ticked.
     */
    private ArrayList<String> tipsSelected = new ArrayList<>();
    /**
     * Joined remark text built by onRemarkSelected and sent as the order's remark.
     */
    private String remark;
    /**
     * -1 means no goods type has been chosen yet.
     */
    private int goodsTypePosition = -1;
    private String goodsPrice;
    /**
     * Privacy setting from the goods screen, copied to receivers that are added later from the
     * address book.
     */
    private String privacyOrder;
    /**
     * When true, the goods screen's result for goods type is applied to every receiver instead of
     * only the edited one. The price and service flags below work the same way, and all three
     * start true.
     */
    private boolean sameGoodsType = true;
    private boolean sameGoodsPrice = true;
    private boolean sameExtraService = true;
    /**
     * Collection amount. A value of 0 or less maps to cod "0" and collect "N"; anything above maps
     * to "1" and "Y".
     */
    private double collectionValue;

    /**
     * 上门时间Group，预约特殊快递员两个模式
     */
    private Group appointGroup;
    /**
     * Shown in bound-courier mode. Exactly one of it and appointGroup is visible after each mode
     * switch.
     */
    private Group specialGroup;
    private TextView appointButton;
    private TextView specialCourierButton;
    /**
     * Shows the bound courier's name. Tapping it opens the exclusive-courier binding screen.
     */
    private TextView orderToView;
    /**
     * Submit button. updateSubmitState keeps its selected state and its "下单（n）" count text;
     * onDeleteClick and the address-book result also rewrite the count.
     */
    private TextView makeOrderView;
    /**
     * Taken from the partner-filter reply and sent with the order.
     */
    private String businessBlockId;

    /**
     * 批量异常数
     */
    private int abnormalReceiverCount = 0;
    /**
     * Receiver list from the launching intent, or null when the extra is absent. initView hands it
     * to the adapter, and onNewIntent appends to the adapter's list.
     */
    private List<BatchOrderReceiver> receivers;
    /**
     * Holds the rows that every check, counter and request in this activity reads through getData.
     */
    private ReceiversAdapter receiversAdapter;

    /**
     * Created in initViewModelList. onDestroy disposes this one, userInfoViewModel, orderViewModel
     * and courierViewModel.
     */
    private AboutAddressViewModel addressViewModel;
    private OrderViewModel orderViewModel;
    private CourierViewModel courierViewModel;
    /**
     * Turns numeric area codes into names in loadSenderAddress and when the default address is
     * converted.
     */
    private AreaModelService areaModelService;
    private SendExpressViewModel sendExpressViewModel;

    /**
     * 从地址簿选择的收件人
     */
    private ArrayList<AddressBean> addressBeans = new ArrayList<>();
    /**
     * Add-receiver entry. It is hidden once the list reaches 50 rows and shown again when a delete
     * drops the list from 50.
     */
    private TextView addReceiverView;

    @Override
    protected void init() {
        // The base setup runs first. The login check then comes before the layout, so a logged-out
        // user is sent to login and this screen finishes.
        super.init();
        checkLoginStatus(true);
        setContentView(R.layout.activity_batch_send);
        // getParcelableArrayListExtra gives null when the extra is absent, so receivers may be
        // null here.
        receivers = getIntent().getParcelableArrayListExtra("extra_receive_address_info");
        // Registers for the address events handled below. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        user = SPManager.getInstance().getUser();
        senderAddress = getIntent().getParcelableExtra("extra_send_address_info");
        areaModelService = new AreaModelService();
        // One builder is kept. showCenteredDialog gives it a new view and replaces alertDialog for
        // each centered dialog.
        dialogBuilder = new AlertDialog.Builder(this);
        alertDialog = dialogBuilder.create();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(getResources().getColor(R.color.search_bg));
        setStatusBarColor(getResources().getColor(R.color.search_bg));
        setTopTitleAndLeft("批量寄件");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // Binds the views and routes every click through clickListener. It then fills the adapter
        // with the intent's receivers and computes the first warning and submit state.
        sendAddressView = findViewById(R.id.tv_send_address);
        namePhoneView = findViewById(R.id.tv_name_phone);
        remarkView = findViewById(R.id.tv_remark);
        bookTimeView = findViewById(R.id.tv_book_time);
        findViewById(R.id.book_time).setOnClickListener(clickListener);
        bookTimeView.setOnClickListener(clickListener);
        TextView gotoSenderView = findViewById(R.id.iv_goto_sender);
        TextView clauseTitleView = findViewById(R.id.tv_clause_title);
        TextView clauseContentView = findViewById(R.id.tv_clause_content);
        makeOrderView = findViewById(R.id.tv_make_order);
        // Starts unselected. updateSubmitState at the end selects it once the agreement is ticked
        // and every row has goods info.
        makeOrderView.setSelected(false);
        realNameLayout = findViewById(R.id.cv_realname);
        agreeCheckBox = findViewById(R.id.checkbox);
        agreeCheckBox.setOnCheckedChangeListener(this);
        appointButton = findViewById(R.id.btn_appoint);
        specialCourierButton = findViewById(R.id.btn_special_courier);
        specialGroup = findViewById(R.id.group_special);
        appointGroup = findViewById(R.id.group_appoint);
        orderToView = findViewById(R.id.tv_order_to);
        orderToView.setOnClickListener(clickListener);
        appointButton.setOnClickListener(clickListener);
        specialCourierButton.setOnClickListener(clickListener);
        sendAddressView.setOnClickListener(clickListener);
        gotoSenderView.setOnClickListener(clickListener);
        clauseTitleView.setOnClickListener(clickListener);
        clauseContentView.setOnClickListener(clickListener);
        makeOrderView.setOnClickListener(clickListener);
        namePhoneView.setOnClickListener(clickListener);
        findViewById(R.id.iv_close_real).setOnClickListener(clickListener);
        findViewById(R.id.btn_realName).setOnClickListener(clickListener);
        findViewById(R.id.speak_to_courier).setOnClickListener(clickListener);
        remarkView.setOnClickListener(clickListener);
        addReceiverView = findViewById(R.id.tv_add_receiver);
        addReceiverView.setOnClickListener(clickListener);
        findViewById(R.id.cl_add).setOnClickListener(clickListener);
        RecyclerView receiversRv = findViewById(R.id.rv_receivers);
        receiversRv.setLayoutManager(new LinearLayoutManager(this));
        receiversRv.setNestedScrollingEnabled(false);
        receiversRv.setAdapter(receiversAdapter = new ReceiversAdapter(this));
        receiversAdapter.setItemListener(this);
        // setData receives the list read in init. updateAbnormalWarning and updateSubmitState
        // below read it back through getData, so they must follow this call.
        receiversAdapter.setData(receivers);
        warningLayout = findViewById(R.id.cv_warning);
        warningText = findViewById(R.id.tv_content);
        updateAbnormalWarning();
        updateSubmitState();
    }

    private long lastClickTime;

    /**
     * Reports a click as too fast when it comes within 1000 ms of the previous one. For example, a
     * click at 5 000 ms followed by one at 5 800 ms gives 800 ≤ 1000, so the second is rejected.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = false;
        if (time - lastClickTime <= 1000) {
            flag = true;
        }
        // The time is updated even when the click is rejected. Taps every 800 ms therefore keep
        // being rejected until a full second passes without one.
        lastClickTime = time;
        return flag;
    }

    /**
     * Single click handler for the views bound in initView, dispatching on view id. Request code
     * 22 marks the address form and receiver address book, whose results onActivityResult handles;
     * 24 marks the login screen.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_realName:
                    //去实名认证
                    ActivityStartManger.goToCertificationActivity(BatchSendActivity.this);
                    break;
                case R.id.iv_close_real:
                    //关闭实名弹窗
                    realNameLayout.setVisibility(View.GONE);
                    break;
                case R.id.tv_clause_content:
                    //避免快速点击
                    if (isFastClick()) return;
                    //弹出服务协议
                    showClauseDialog();
                    break;
                case R.id.tv_agree_clause:
                    //点击服务条款
                    agreeCheckBox.setChecked(!agreeCheckBox.isChecked(), true);
                    break;
                case R.id.iv_goto_sender:
                    //跳转寄件人信息地址簿
                    if (SPManager.getInstance().isLogin()) {
                        // A logged-in user picks the sender from the address book in "S" mode. A
                        // logged-out user goes to login with request code 24.
                        startActivityForResult(AddressBookActivity.Companion.createIntent(BatchSendActivity.this, "S"),
                                22);
                    } else {
                        Intent intent = new Intent(BatchSendActivity.this, LoginActivity.class);
                        intent.putExtra("extra_login_from", BatchSendActivity.class.getSimpleName());
                        startActivityForResult(intent, 24);
                    }
                    break;
                case R.id.tv_send_address:
                case R.id.tv_name_phone:
                    //写寄件人信息
                    Intent intent = new Intent(BatchSendActivity.this, CreateOrUpdateAddressActivity.class);
                    // type 0 opens an empty form, and type 2 edits the current sender. The result
                    // returns under request code 22 with a type flag for onActivityResult.
                    if (senderAddress == null) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 2);
                        intent.putExtra("address", senderAddress);
                    }
                    intent.putExtra("from", BatchSendActivity.class.getSimpleName());
                    startActivityForResult(intent, 22);
                    break;
                case R.id.book_time:
                case R.id.tv_book_time:
                    //避免快速点击
                    if (isFastClick()) return;
                    //预约寄件时间
                    showAppointTimeDialog();
                    break;
                case R.id.speak_to_courier:
                case R.id.tv_remark:
                    //给快递员留言
                    showRemarkDialog();
                    break;
                case R.id.tv_make_order:
                    //避免快速点击
                    if (isFastClick()) return;
                    // While the appointment group is shown, a pickup day and time must be chosen
                    // before any other check runs.
                    if (!checkAppointTime()) return;
                    //批量寄件提单
                    MobclickAgent.onEvent(activity, "order_batch");//批量寄件提单率
                    tryMakeOrder();
                    break;
                case R.id.btn_special_courier:
                    //指定快递员
                    if (!courierBound) {
                        //先绑定
                        showBindCourierDialog();
                    } else {
                        // Only reached with a bound courier; otherwise the bind dialog opens
                        // instead.
                        selectSpecialCourierMode();
                    }
                    break;
                case R.id.btn_appoint:
                    //预约上门
                    selectAppointMode();
                    break;
                case R.id.tv_order_to:
                    //前往绑定快递员
                    ActivityStartManger.goToBindExclusiveCourierActivity(activity);
                    break;
                case R.id.tv_add_receiver:
                case R.id.cl_add:
                    //添加收件人
                    if (SPManager.getInstance().isLogin()) {
                        goToReceiverAddressBook();
                    } else {
                        Intent intentAdd = new Intent(BatchSendActivity.this, LoginActivity.class);
                        intentAdd.putExtra("extra_login_from", BatchSendActivity.class.getSimpleName());
                        startActivityForResult(intentAdd, 24);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 选择预约上门
     */
    private void selectAppointMode() {
        // The two buttons swap highlight styles, and only the appointment group stays visible.
        // checkAppointTime demands a chosen time only while that group is visible.
        specialCourierSelected = false;
        appointButton.setBackground(getResources().getDrawable(R.drawable.shape_ffbf00_solid_fff9e8_radius15));
        appointButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
        specialCourierButton.setBackground(getResources().getDrawable(R.drawable.shape_ccccc_solid_white_radius15));
        specialCourierButton.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
        specialGroup.setVisibility(View.GONE);
        appointGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 选择指定快递员
     */
    private void selectSpecialCourierMode() {
        // Hiding appointGroup here lifts checkAppointTime's demand for a time. The flag also makes
        // the courier's extendBm go into the partner-filter and order requests.
        specialCourierSelected = true;
        specialCourierButton.setBackground(getResources().getDrawable(R.drawable.shape_ffbf00_solid_fff9e8_radius15));
        specialCourierButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
        appointButton.setBackground(getResources().getDrawable(R.drawable.shape_ccccc_solid_white_radius15));
        appointButton.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
        specialGroup.setVisibility(View.VISIBLE);
        appointGroup.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Refits the sender address on each focus change, because the view's width is only known
        // after layout.
        super.onWindowFocusChanged(hasFocus);
        updateSenderAddressText();
    }

    private void updateSenderAddressText() {
        // Available width is two lines minus one character's text size, which leaves room for the
        // ellipsis. For example, width 300, padding 10 on each side and text size 40 give (300 -
        // 10 - 10) × 2 - 40 = 520 pixels.
        TextPaint textPaint = sendAddressView.getPaint();
        int paddingLeft = sendAddressView.getPaddingLeft();
        int paddingRight = sendAddressView.getPaddingRight();
        float textSize = sendAddressView.getTextSize();
        // 两行可用宽度
        float widthMax = (sendAddressView.getWidth() - paddingLeft - paddingRight) * 2 - textSize;

        if (null != senderAddress) {

            // contains is called without a null check, so the sender's province, city and county
            // must be non-null here. The "|nu" marker is removed before display.
            if (senderAddress.province.contains( "|nu")) {
                province = senderAddress.province.replace("|nu", "");
            } else {
                province = senderAddress.province;
            }

            if (senderAddress.city.contains( "|nu")) {
                city = senderAddress.city.replace("|nu", "");
            } else {
                city = senderAddress.city;
            }

            if (senderAddress.county.contains( "|nu")) {
                county = senderAddress.county.replace("|nu", "");
            } else {
                county = senderAddress.county;
            }

            String currentAddress = (StringUtils.isEmpty(province) ? "" : province) + (StringUtils.isEmpty(city) ? "" : city) + (StringUtils.isEmpty(county) ? "" : county) +
                    (StringUtils.isEmpty(senderAddress.detailAddress) ? "" : senderAddress.detailAddress);

            // Cuts the combined address at the end with an ellipsis when it exceeds the two-line
            // width.
            CharSequence snd = TextUtils.ellipsize(currentAddress, textPaint, widthMax, TextUtils.TruncateAt.END);
            sendAddressView.setText(snd);
        }
    }

    @Override
    public void onAddressClick(int position) {
        // Copies the receiver into an AddressInfo so the edit form, opened with type 3, can show
        // it. item_position travels with the intent and comes back in the result, so case 3
        // updates the same row.
        BatchSendData.Contact.Receiver receiver = receiversAdapter.getData().get(position).getReceiver();
        AddressInfo info = new AddressInfo();
        info.setName(receiver.getReceiverName());
        info.setProvince(receiver.getReceiverProvince());
        info.setCity(receiver.getReceiverCity());
        info.setCounty(receiver.getReceiverArea());
        info.setDetailAddress(receiver.getReceiverAddress());
        info.setMobile(receiver.getReceiverMobile());
        info.setId(receiversAdapter.getData().get(position).getId());

        Intent intent = new Intent(this, CreateOrUpdateAddressActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("address", info);
        intent.putExtra("from", BatchSendActivity.class.getSimpleName());
        intent.putExtra("item_position", position);
        startActivityForResult(intent, 22);
    }

    @Override
    public void onGoodsClick(int position) {
        openGoodsInfoActivity(position);
    }

    @Override
    public void onDeleteClick(int position) {
        // At 50 rows the add entry is hidden. Deleting from exactly 50 shows it again, since the
        // list drops below the cap.
        if (receiversAdapter.getItemCount() == 50) {
            addReceiverView.setVisibility(View.VISIBLE);
        }
        receiversAdapter.remove(position);
        // The count in the button text is rewritten at once, before any other state refresh.
        makeOrderView.setText(String.format("下单（%s）", receiversAdapter.getData().size()));
        // Removes the address-book entry at the same index, so the selection passed to the address
        // book shrinks with the list. The bounds check covers rows that did not come from the
        // book.
        if (position < addressBeans.size()) addressBeans.remove(position);
        updateAbnormalWarning();
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Ticking or unticking the agreement can change whether the submit button is selected.
        updateSubmitState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first, and the init and view setup are expected to be done by then.
        super.onCreate(savedInstanceState);
        // checkLoginStatus finishes the activity for a logged-out user. The requests below read
        // the stored user's token and account id, so they are skipped once finishing.
        if (isFinishing()) return;

        // Uses the intent's sender if one was passed, otherwise asks the server for the default
        // sender. Either way, a pickup-time request follows.
        loadSenderAddress();
        checkCourierBinding();
        checkRealName2();
        SystemUtils.isNavigationBarExist(BatchSendActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent.
        setIntent(intent);
        receivers = getIntent().getParcelableArrayListExtra("extra_receive_address_info");
        if (receivers != null && receiversAdapter != null) {
            // New receivers are appended to the rows already shown, unlike init, which starts from
            // the intent's list alone.
            receiversAdapter.getData().addAll(receivers);
            receiversAdapter.notifyDataSetChanged();
        }
        updateAbnormalWarning();
        updateSubmitState();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoadAddressInfo(ReloadAddressInfoFromLoginEvent event) {
        // Fired after a login elsewhere. The stored user is reloaded before the default-address
        // request reads its token.
        this.user = SPManager.getInstance().getUser();
        requestDefaultAddress();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshDefaultAddress(DefaultAddressEvent event) {
        LogUtils.i(TAG, "refresh default address");
        if (event == null) {
            return;
        }
        // Only events whose addressId is "S" act here. With the default flag set, the shown sender
        // is cleared; otherwise the default sender is fetched again.
        if (event.isDefault) {
            if (StringUtils.equals(event.addressId, "S")) {
                clearSenderAddressInfo();
            }
        } else {
            if (StringUtils.equals(event.addressId, "S")) {

                // 重新请求
                requestDefaultAddress();
            }
        }
    }

    public void setSenderAddressInfo(AddressInfo addressInfo) {
        // Clears the chosen pickup time and hides the appointment group only when the province,
        // city or county differs from the stored values. A new street, name or mobile in the same
        // county keeps the time.
        if (!StringUtils.equals(province, StringUtils.clearNu(addressInfo.province))
                || !StringUtils.equals(city, StringUtils.clearNu(addressInfo.city))
                || !StringUtils.equals(county, StringUtils.clearNu(addressInfo.county))) {
            _appointTime = "";
            _appointDate = "";
            //切换寄件人地址，预约取件清空
            appointGroup.setVisibility(View.GONE);
            bookTimeView.setText(null);
        }
        senderAddress = addressInfo;

        province = StringUtils.clearNu(addressInfo.province);
        city = StringUtils.clearNu(senderAddress.city);
        county = StringUtils.clearNu(senderAddress.county);

        namePhoneView.setText(String.format("%s %s", senderAddress.name, senderAddress.mobile));

        String currentAddress = (StringUtils.isEmpty(province) ? "" : province) + (StringUtils.isEmpty(city) ? "" : city) +
                (StringUtils.isEmpty(county) ? "" : county) +
                (StringUtils.isEmpty(senderAddress.detailAddress) ? "" : senderAddress.detailAddress);

        // Sets the full address text. updateSenderAddressText replaces it with the two-line
        // ellipsized form on the next focus change.
        sendAddressView.setText(currentAddress);

        // Pickup times depend on the sender's area, so they are fetched again. comeTimeObserver
        // then decides whether the appointment group is shown again.
        requestComeTimeInfo();
    }

    public void clearSenderAddressInfo() {
        // senderAddress becomes null. The next submit then opens the sender form first, and the
        // goods screen refuses to open.
        namePhoneView.setText(getString(R.string.from_where_send));
        sendAddressView.setText(getString(R.string.click_write_send_address));
        senderAddress = null;
    }

    @Override
    public void setTopTitleAndLeft(String topTitle) {
        setTopTitle(topTitle);
        // The back arrow is shown and wired to onBackPressed only when the base class provided a
        // left view.
        if (leftView != null) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(view -> onBackPressed());
        }

        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view models' work and closes each dialog fragment that is still referenced.
        if (addressViewModel != null) {
            addressViewModel.dispose();
        }
        if (userInfoViewModel != null) {
            userInfoViewModel.dispose();
        }
        if (orderViewModel != null) {
            orderViewModel.dispose();
        }
        if (courierViewModel != null) {
            courierViewModel.dispose();
        }
        if (bindCourierDialog != null) {
            bindCourierDialog.dismissAllowingStateLoss();
        }
        if (courierDistanceDialog != null) {
            courierDistanceDialog.dismissAllowingStateLoss();
        }
        if (remarkDialog != null) {
            remarkDialog.dismissAllowingStateLoss();
        }
        if (chooseTimeDialog != null) {
            chooseTimeDialog.dismissAllowingStateLoss();
        }
        if (receivers != null) {
            receivers.clear();
            receivers = null;
        }
        dismissAllDialogs();
        // Balances the EventBus register in init.
        EventBus.getDefault().unregister(this);
        if (pictureCodeInput != null) {
            // Detaches the watcher added in showPictureCodeDialog.
            pictureCodeInput.removeTextChangedListener(textWatcher);
        }
    }

    private void dismissAllDialogs() {
        // Closes the current centered dialog and the distance and time dialog fragments. The
        // fields are set to null so a repeat call does nothing for them; alertDialog is cleared
        // only when it was showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (courierDistanceDialog != null) {
            courierDistanceDialog.dismissAllowingStateLoss();
            courierDistanceDialog = null;
        }
        if (chooseTimeDialog != null) {
            chooseTimeDialog.dismissAllowingStateLoss();
            chooseTimeDialog = null;
        }
    }

    private void requestDefaultAddress() {
        // Builds the qryAddrDefault request. The outer SimpleReq carries action, app id, token and
        // time, while the account fields are serialized with Gson and encrypted into data. Nothing
        // is sent without a stored user, and the reply goes to defaultAddressObserver.
        UserInfo userInfo = SPManager.getInstance().getUser();
        SimpleReq req = new SimpleReq();

        if (userInfo == null) {
            return;
        }

        req.setAction("ydmbaddress.ydaddress.qryAddrDefault");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setToken(userInfo.token);
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V2.0");


        SimpleReq.DataBean bean = new SimpleReq.DataBean();
        bean.setAccountId(userInfo.accountId);
        bean.setAccountSrc("ydapp");
        bean.setReqTime(String.valueOf(System.currentTimeMillis()));

        String info = new Gson().toJson(bean);
        // Encrypted with the app id from Config. The same pattern is used for the courier-binding
        // and address-analysis requests.
        String encryptInfo = CryptoUtil.encryptData(getApplicationContext(), Config.getConfig("config_wutong_appid"), info);

        req.setData(encryptInfo);
        addressViewModel.getDeafultAddressSign(req, true);
    }

    private void loadSenderAddress() {
        // With no sender from the intent, a logged-in user gets the server's default sender. A
        // logged-out user gets neither path.
        if (senderAddress == null && SPManager.getInstance().isLogin()) {
            requestDefaultAddress();
        } else if (senderAddress != null) {
            // A numeric province is an area code. It is replaced by its name in senderAddress
            // itself, so later reads see the name; the same is done for city and county below.
            if (StringUtils.isNumber(senderAddress.province)) {
                senderAddress.province = areaModelService.findNameByCode(senderAddress.province);
            }

            if (senderAddress.province.contains( "|nu")) {
                province = senderAddress.province.replace("|nu", "");
            } else {
                province = senderAddress.province;
            }

            if (StringUtils.isNumber(senderAddress.city)) {
                senderAddress.city = areaModelService.findNameByCode(senderAddress.city);
            }

            if (senderAddress.city.contains( "|nu")) {
                city = senderAddress.city.replace("|nu", "");
            } else {
                city = senderAddress.city;
            }

            if (StringUtils.isNumber(senderAddress.county)) {
                senderAddress.county = areaModelService.findNameByCode(senderAddress.county);
            }

            if (senderAddress.county.contains( "|nu")) {
                county = senderAddress.county.replace("|nu", "");
            } else {
                county = senderAddress.county;
            }

            sendAddressView.setText(String.format("%s%s%s%s", province, city, county,
                    senderAddress.address));
            namePhoneView.setText(String.format("%s %s", senderAddress.name, senderAddress.mobile));
        }

        // Runs even without a known sender; requestComeTimeInfo returns early in that case.
        requestComeTimeInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 covers the address form and the receiver address book. Both return result 22
        // with extra_address_type_flag saying which kind of address came back.
        if (requestCode == 22) {
            if (22 == resultCode) {
                // data is read without a null check, so a result of 22 must carry an intent.
                int typeFlag = data.getIntExtra("extra_address_type_flag", 0);
                /* 判断地址类型*/
                switch (typeFlag) {
                    case 0:
                    case 2:
                        //写寄件人地址
                        setSenderAddressInfo(data.getParcelableExtra("extra_address_info"));
                        break;
                    case 1:
                        //收件人从地址簿得到信息，覆盖批量寄件单项,显示全部收件人，不在这里筛选能否寄送
                        receiversAdapter.clear();
                        ArrayList<AddressBean> ad2 = data.getParcelableArrayListExtra("extra_address_infos");
                        addressBeans.clear();
                        // A null list leaves both empty and returns before the state refresh at
                        // the end of this branch.
                        if (ad2 == null) return;
                        addressBeans.addAll(ad2);
                        ArrayList<BatchOrderReceiver> infos = new ArrayList<>();
                        for (AddressBean addressBean : ad2) {
                            infos.add(addressBean.toBatchOrderReceiver());
                        }
                        for (BatchOrderReceiver receiver : infos) {
                            if (receiversAdapter.getItemCount() != 0 && !StringUtils.isEmpty(goodsTypeText)) {
                                // Each block below copies one kind of stored goods setting when
                                // its same-* flag says the goods screen applied it to everyone.
                                if (sameGoodsType) {
                                    receiver.setGoodsTypePosition(goodsTypePosition);
                                    receiver.getReceiver().setSpecial(GoodsType.getTypeByDes(goodsTypeText).getCode());
                                    setReceiverGoodsItem(goodsTypeText, receiver.getReceiver());
                                    receiver.getReceiver().setWeight(goodsWeight);
                                }
                                BatchSendData.Contact.Receiver.AddValue addValue = receiver.getReceiver().getAddValue();
                                if (sameExtraService && addValue != null) {
                                    addValue.setCod(collectionValue <= 0 ? "0" : "1");
                                    addValue.setCodServicePrice(collectionValue);
                                    //设置保密订单
                                    receiver.getReceiver().setPrivacyOrder(privacyOrder);
                                }
                                if (sameGoodsPrice && addValue != null) {
                                    // goodsPrice is null until the goods screen has returned
                                    // once, and may hold a decimal; either is taken as a whole number.
                                    addValue.setInsuredStatement((int) MathUtils.string2Double(goodsPrice));
                                    addValue.setInsuredPrice(goodsInsurance);
                                }
                                // vipRemainNum minus the number of returned receivers. For
                                // example, with 5 remaining and 3 picked, 5 - 3 = 2 is not
                                // negative, so each copied receiver is marked free with chargeFlag
                                // 1; with 2 remaining, none are.
                                if (vipRemainNum - infos.size() >= 0) {
                                    receiver.setSelectNoFee(true);
                                    receiver.getReceiver().setChargeFlag(1);
                                }
                                receiver.getReceiver().setAddValue(addValue);
                            }
                            receiversAdapter.addBottom(receiver);
                        }
                        receiversAdapter.notifyDataSetChanged();
                        // 50 is the cap. At or above it, the add entry is hidden.
                        if (receiversAdapter.getItemCount() >= 50) {
                            addReceiverView.setVisibility(View.GONE);
                        }
                        makeOrderView.setText(String.format("下单（%s）", receiversAdapter.getData().size()));
                        break;
                    case 3:
                        //查看修改已选收件人地址
                        AddressInfo ad3 = data.getParcelableExtra("extra_address_info");
                        // A missing address leaves the row unchanged and skips the refresh below.
                        if (ad3 == null) return;
                        // item_position was put into the form's intent by onAddressClick. The
                        // default 0 points to the first row.
                        int position = data.getIntExtra("item_position", 0);
                        BatchOrderReceiver batchOrderReceiver = receiversAdapter.getData().get(position);
                        batchOrderReceiver.setId(ad3.getId());
                        // An edited receiver counts as correctly parsed, so updateAbnormalWarning
                        // below stops counting it.
                        batchOrderReceiver.setTrueAdr(true);
                        batchOrderReceiver.getReceiver().setReceiverProvince(ad3.getProvince());
                        batchOrderReceiver.getReceiver().setReceiverCity(ad3.getCity());
                        batchOrderReceiver.getReceiver().setReceiverArea(ad3.getCounty());
                        batchOrderReceiver.getReceiver().setReceiverAddress(ad3.getDetailAddress());
                        batchOrderReceiver.getReceiver().setReceiverMobile(ad3.getMobile());
                        batchOrderReceiver.getReceiver().setReceiverName(ad3.getName());
                        receiversAdapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
                // Runs after each handled case so the button and the warning match the changed
                // list.
                updateSubmitState();
                updateAbnormalWarning();
            }
        } else if (requestCode == IntentConstant.REQUEST_CHOOSE_GOODS) {
            if (IntentConstant.RESULT_CHOOSE_GOODS == resultCode) {
                // The goods screen returns one set of values plus item_position, the row it was
                // opened for. The same-* flags decide whether each group of values applies to
                // every row or only to that row.
                String privacyOrder = data.getStringExtra("goods_privacy");
                boolean sameGoodsType = data.getBooleanExtra("same_goods_type", true);
                boolean sameGoodsPrice = data.getBooleanExtra("same_goods_price", true);
                boolean sameExtraService = data.getBooleanExtra("same_extra_service", true);
                String goodsWeight = data.getStringExtra("goods_weight");
                String goodsTypeText = data.getStringExtra("goods_type");
                int goodsTypePosition = data.getIntExtra("goods_type_position", -1);
                String goodsPrice = data.getStringExtra("goods_price");
                double goodsInsurance = data.getDoubleExtra("goods_insurance", 0);
                double collectionValue = data.getDoubleExtra("goods_collection", 0);
                int codValue = data.getIntExtra("goods_collection_value", 0);
                //退货
                boolean returnFlag = data.getBooleanExtra("goods_is_return", false);
                //退货费用
                String returnMoney = data.getStringExtra("return_cost");
                //退货方式
                String returnType = data.getStringExtra("return_type");

                int position = data.getIntExtra("item_position", 0);
                // select_nofee_all marks every row free. Otherwise only the row at position takes
                // select_no_fee, and the other rows keep their flags.
                boolean selectNofeeAll = data.getBooleanExtra("select_nofee_all", false);
                boolean selectNofee = data.getBooleanExtra("select_no_fee", false);
                vip = data.getBooleanExtra("is_vip", false);
                vipRemainNum = data.getIntExtra("vip_remain_num", 0);
                // Every row's trueAdr becomes true here, whatever its position.
                for (int i = 0; i < receiversAdapter.getItemCount(); i++) {
                    BatchOrderReceiver receiver = receiversAdapter.getData().get(i);
                    receiver.setTrueAdr(true);
                    BatchSendData.Contact.Receiver receiver1 = receiver.getReceiver();
                    BatchSendData.Contact.Receiver.AddValue addValue = receiver1.getAddValue();
                    // A row without an AddValue gets a new one, which is attached at the end of
                    // the loop body.
                    if (addValue == null) addValue = new BatchSendData.Contact.Receiver.AddValue();
                    if (selectNofeeAll) {
                        receiver.setSelectNoFee(true);
                        receiver1.setChargeFlag(1);
                    } else if (i == position) {
                        if (selectNofee) {
                            receiver.setSelectNoFee(true);
                            receiver1.setChargeFlag(1);
                        } else {
                            receiver.setSelectNoFee(false);
                            receiver1.setChargeFlag(0);
                        }
                    }
                    // The goods type code comes from GoodsType.getTypeByDes on the returned
                    // description. The weight, type position and item list are set together, so
                    // updateSubmitState sees both type and weight.
                    if (sameGoodsType) {
                        //商品名称
                        receiver1.setSpecial(GoodsType.getTypeByDes(goodsTypeText).getCode());
                        //寄件物品重量
                        receiver1.setWeight(goodsWeight);
                        //同步上次选择的物品种类
                        receiver.setGoodsTypePosition(goodsTypePosition);
                        //包裹信息
                        setReceiverGoodsItem(goodsTypeText, receiver1);
                    } else if (i == position) {
                        //同步上次选择的物品种类
                        receiver.setGoodsTypePosition(goodsTypePosition);
                        receiver1.setSpecial(GoodsType.getTypeByDes(goodsTypeText).getCode());
                        //寄件物品重量
                        receiver1.setWeight(goodsWeight);
                        //包裹信息
                        setReceiverGoodsItem(goodsTypeText, receiver1);
                    }
                    // Declared value and insurance go to the edited row, or to every row when
                    // sameGoodsPrice is set. They are written both to AddValue and to the
                    // receiver's own fields; for example, goodsInsurance 2.0 gives insured "Y",
                    // and 0 gives "N".
                    if ((position == i) || sameGoodsPrice) {
                        // An empty declared value is treated as "0"; a decimal one is cut to a whole
                        // number. The stored field keeps "0" for an empty value.
                        if (TextUtils.isEmpty(goodsPrice)) goodsPrice = "0";
                        //判断是否选择货物保价
                        addValue.setInsured(goodsInsurance > 0 ? ("Y") : ("N"));
                        addValue.setInsuredStatement((int) MathUtils.string2Double(goodsPrice));
                        addValue.setInsuredPrice(goodsInsurance);
                        receiver1.setInsured(goodsInsurance > 0 ? ("Y") : ("N"));
                        receiver1.setInsuredStatement((int) MathUtils.string2Double(goodsPrice));
                        receiver1.setInsuredPrice(goodsInsurance);
                    }
                    // Collection, return and privacy settings follow the same rule, with
                    // sameExtraService. For example, collectionValue 0 gives cod "0" and collect
                    // "N"; 30.5 gives "1" and "Y".
                    if (sameExtraService) {
                        addValue.setCod(collectionValue <= 0 ? "0" : "1");
                        addValue.setCodServicePrice(collectionValue);
                        addValue.setCodGoodsValue(codValue);
                        addValue.setReturn(returnFlag ? "1" : "0");
                        addValue.setReturnCost(returnMoney);
                        addValue.setReturnType(returnType);
                        addValue.setPrivacyOrder(privacyOrder);

                        receiver1.setCollect(collectionValue <= 0 ? "N" : "Y");
                        receiver1.setCodServicePrice(collectionValue);
                        receiver1.setCodGoodsValue(codValue);
                        receiver1.setReturn(returnFlag ? "1" : "0");
                        receiver1.setReturnCost(returnMoney);
                        receiver1.setReturnType(returnType);
                        receiver1.setPrivacyOrder(privacyOrder);
                    } else if (i == position) {
                        addValue.setCod(collectionValue <= 0 ? "0" : "1");
                        addValue.setCodServicePrice(collectionValue);
                        addValue.setCodGoodsValue(codValue);
                        addValue.setReturn(returnFlag ? "1" : "0");
                        addValue.setReturnCost(returnMoney);
                        addValue.setReturnType(returnType);
                        addValue.setPrivacyOrder(privacyOrder);

                        receiver1.setCollect(collectionValue <= 0 ? "N" : "Y");
                        receiver1.setCodServicePrice(collectionValue);
                        receiver1.setCodGoodsValue(codValue);
                        receiver1.setReturn(returnFlag ? "1" : "0");
                        receiver1.setReturnCost(returnMoney);
                        receiver1.setReturnType(returnType);
                        receiver1.setPrivacyOrder(privacyOrder);
                    }
                    // Attaches the AddValue, which may be the one created above.
                    receiver1.setAddValue(addValue);
                }

                receiversAdapter.notifyDataSetChanged();
                //记录用户选择记录
                this.sameGoodsType = sameGoodsType;
                // Stored after the loop, which reads the new values through locals. The stored
                // copies are what receivers added later from the address book inherit; goodsPrice
                // is "0" here if the screen returned it empty.
                this.sameGoodsPrice = sameGoodsPrice;
                this.sameExtraService = sameExtraService;
                this.goodsWeight = goodsWeight;
                this.goodsTypeText = goodsTypeText;
                this.goodsPrice = goodsPrice;
                this.collectionValue = collectionValue;
                this.privacyOrder = privacyOrder;
                this.goodsInsurance = goodsInsurance;
                this.goodsTypePosition = goodsTypePosition;
                // Goods type and weight may now be set for every row, so the submit button can
                // become selected.
                updateSubmitState();
            }
        }
    }

    // 设置Item物品类型
    private void setReceiverGoodsItem(String goodsType, BatchSendData.Contact.Receiver receiver) {
        // Replaces the receiver's item list with a single Item holding the goods description and
        // the string "1".
        BatchSendData.Item item = new BatchSendData.Item(goodsType, "1");
        ArrayList<BatchSendData.Item> items = new ArrayList<>();
        items.add(item);
        receiver.setItems(items);
    }

    private BindCourierDialog bindCourierDialog;

    // 绑定快递员弹窗
    private void showBindCourierDialog() {
        // Shown when the special-courier button is tapped without a bound courier. A true flag on
        // dismiss opens the no-courier screen.
        bindCourierDialog = new BindCourierDialog();
        bindCourierDialog.show(getSupportFragmentManager(), BindCourierDialog.class.getSimpleName());
        bindCourierDialog.setBindCourierDismissListener(flag -> openNoBindCourierActivity(flag));
    }


    private void showClauseDialog() {
        // The confirm text depends on hasSenderAndReceivers. With a sender and at least one
        // receiver, confirming goes on to the partner filter or to login; otherwise it only ticks
        // the agreement box.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_clause, contentLayout, false);
        ImageView clauseCloseIv = view.findViewById(R.id.iv_close_clause);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        boolean flag = hasSenderAndReceivers();
        confirmTv.setText(UIUtils.getString(flag ? R.string.bt_clause : R.string.text_prisalin_agree));
        confirmTv.getPaint().setFakeBoldText(true);
        TextView clauseContentTv = view.findViewById(R.id.tv_clause_content);
        clauseContentTv.setText(Html.fromHtml(getResources().getString(R.string.service_agreement)));
        clauseCloseIv.setOnClickListener(v -> dismissAllDialogs());
        // flag is captured when the dialog opens, so changes made while it is showing do not alter
        // what confirm does.
        confirmTv.setOnClickListener(v -> onClauseConfirmed(flag, v));
        showCenteredDialog(view, 0.85);
    }

    private void onClauseConfirmed(boolean flag, View v) {
        // The clause dialog is closed first so a login or verification dialog can take its place.
        dismissAllDialogs();
        if (!flag) {
            //仅勾选同意协议
            agreeCheckBox.setChecked(true);
            // Ticking the box from code may already notify onCheckedChanged; the explicit call
            // makes sure the button state is refreshed.
            updateSubmitState();
        } else if (SPManager.getInstance().isLogin()) {
            requestPartnerFilter();
        } else {
            showLoginDialog();
        }
    }

    //有收寄件人信息才同意
    private boolean hasSenderAndReceivers() {
        // True only with a sender whose name, mobile and detail address pass StringUtils.isEmpty,
        // and at least one receiver row.
        if (senderAddress == null) {
            return false;
        }
        if (StringUtils.isEmpty(senderAddress.name, senderAddress.mobile, senderAddress.detailAddress)) {
            return false;
        }
        if (receiversAdapter.getData() == null || receiversAdapter.getData().size() == 0) {
            return false;
        }
        return true;
    }

    private CourierDistanceTipDialog courierDistanceDialog;

    //弹出提示可能影响配送时效的弹窗
    private void showCourierDistanceDialog(String receiverCity) {
        // Receives the city plus area from address analysis. The dismiss flag goes to
        // onCourierDistanceDismissed.
        courierDistanceDialog = new CourierDistanceTipDialog();
        Bundle args = new Bundle();
        args.putString("courier_city", receiverCity);
        courierDistanceDialog.setArguments(args);
        courierDistanceDialog.show(getSupportFragmentManager(), "courier_warning");
        courierDistanceDialog.setCourierDistanceDismissListener(flag -> onCourierDistanceDismissed(flag));
    }

    private void onCourierDistanceDismissed(boolean flag) {
        // Confirming submits the order. Declining stores false in courierBound, so the next
        // attempt skips address analysis and sends an empty extendBm.
        courierBound = flag;
        //提交订单
        if (flag)
            submitBatchOrder();
    }

    private void showCenteredDialog(View view, double ratio) {
        // Reuses dialogBuilder with the new view and keeps the created dialog in alertDialog, so
        // dismissAllDialogs closes the latest one.
        dialogBuilder.setView(view);
        alertDialog = dialogBuilder.create();
        // Once the activity is finishing, the dialog is created but not shown.
        if (isFinishing()) return;
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Width and height are the given fraction of the screen. For example, on a 1080 × 1920
            // screen, 0.85 gives 918 × 1632 pixels.
            wlp.width = (int) (ScreenUtil.getScreenWidth(this) * ratio);
            wlp.height = (int) (ScreenUtil.getScreenHeight(this) * ratio);
            window.setAttributes(wlp);
        }
    }

    /**
     * 下单前登录验证
     */
    private void showLoginDialog() {
        // Reads senderAddress.mobile, so a sender must be set. Both callers reach this point only
        // after a sender check.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_to_login, contentLayout, false);
        EditText phoneEt = view.findViewById(R.id.et_input_phone);
        String mobile = senderAddress.mobile;
        // A valid sender number is pre-filled. Otherwise the field is cleared and a toast asks for
        // a number.
        if (CheckUtils.checkMobile(mobile, false)) {
            phoneEt.setText(mobile);
        } else {
            UIUtils.showToastSafe("请输入手机号");
            phoneEt.setText("");
        }

        // 设置光标到文本末尾
        phoneEt.setSelection(phoneEt.getText().length());
        EditText codeEt = view.findViewById(R.id.et_input_verify_code);
        getCodeView = view.findViewById(R.id.tv_get_verify_code);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        // The code button checks the typed number and requests an SMS code. Confirm checks both
        // number and code, then logs in.
        getCodeView.setOnClickListener(v -> sendVerifyCode(phoneEt, v));
        confirmTv.setOnClickListener(v -> confirmPhoneLogin(phoneEt, codeEt, v));
        showCenteredDialog(view, 0.75);
    }

    private void confirmPhoneLogin(EditText phoneEt, EditText codeEt, View v) {
        // The trimmed number is kept in the mobile field, which smsLoginTask reads when it saves
        // the user.
        mobile = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            UIUtils.showToastSafe("请输入手机号");
            return;
        }
        if (!CheckUtils.checkMobile(mobile, false)) {
            UIUtils.showToastSafe("手机号格式错误");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            UIUtils.showToastSafe("验证码错误");
            return;
        }
        loginBySmsCode(mobile, code);
    }

    private TextView getCodeView;

    private void showPictureCodeDialog(Bitmap bitmap) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_sending_verify, contentLayout, false);
        // Shows the decoded image. Tapping the image requests a new one, which pictureCodeTask
        // opens in a fresh dialog.
        pictureCodeInput = view.findViewById(R.id.et_input_phone);
        ImageView codeIv = view.findViewById(R.id.iv_code);
        codeIv.setImageBitmap(bitmap);
        codeIv.setOnClickListener(v -> requestPictureCode());
        confirmView = view.findViewById(R.id.tv_confirm);
        pictureCodeInput.addTextChangedListener(textWatcher);
        confirmView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(pictureCodeInput.getText().toString().trim())) {
                UIUtils.showToastSafe(UIUtils.getString(R.string.no_verification_code));
                return;
            }
            // validCode is kept and sent with the order in submitBatchOrder. Confirming then goes
            // back to the partner filter.
            validCode = pictureCodeInput.getText().toString().trim();
            requestPartnerFilter();
        });
        showCenteredDialog(view, 0.7);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Confirm is enabled only while the input has text. The click handler checks again
            // after trimming, so spaces alone are still refused.
            confirmView.setEnabled(s.length() != 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showAddressErrorTip() {
        // Blocking tip shown while any receiver is marked as wrongly parsed. Touching outside does
        // not close it.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setPositiveButton(getString(R.string.confirm), v -> dismissTipDialog(tipDialog, v));
        tipDialog.setTitle("提示");
        tipDialog.setContent("暂时不能提交订单，请把解析错误的收件人修改完整或删除");
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show(false, false);
    }

    private static void dismissTipDialog(TipDialog tipDialog, View v) {
        tipDialog.dismiss();
    }

    private void loginBySmsCode(String mobile, String code) {
        RequestBean<SmsLoginReq.Request> bean = new SmsLoginReq();
        // Logs in with the phone number and the SMS code, also sending the push client id. The
        // loading dialog shown below is hidden in each of smsLoginTask's result callbacks.
        SmsLoginReq.Request request = new SmsLoginReq.Request();
        request.setPhone(mobile);
        request.setAccountSrc("ydapp");
        request.setValidCode(code);
        request.setClientId(PushManager.getInstance().getClientid(this));
        bean.setData(request);
        bean.setAction("member.account_new.login_by_validCode");
        bean.setVersion("V1.0");
        showDialog(getResources().getString(R.string.loading));
        smsLoginTask.sendPostStringAsyncRequest(bean, false);
    }

    private ChooseTimeDialog chooseTimeDialog;
    private ComeTimeModel comeTimeModel;

    private void showAppointTimeDialog() {
        // Nothing opens until pickup times have arrived from requestComeTimeInfo.
        if (comeTimeModel == null) return;
        // The current choice is passed in so the dialog can show it as selected.
        AppointTimeDialog appointTimeDialog = new AppointTimeDialog(_appointDate, _appointTime, (appointDate, appointTime) -> onAppointTimeSelected(appointDate, appointTime));
        Bundle args = new Bundle();
        args.putParcelable("comeTimeModel", comeTimeModel);
        appointTimeDialog.setArguments(args);
        appointTimeDialog.show(getSupportFragmentManager(), "time");
    }

    private Unit onAppointTimeSelected(String day, String hour) {
        // Stores the pair and shows "day time". The method returns null to satisfy the Kotlin Unit
        // callback type.
        _appointDate = day;
        _appointTime = hour;
        bookTimeView.setText(_appointDate + " " + _appointTime);
        return null;
    }

    private RemarkDialogFragment remarkDialog;

    private void showRemarkDialog() {
        remarkDialogFragment((selected, other) -> onRemarkSelected(selected, other));
    }

    //弹出给快递员留言dialog
    private void remarkDialogFragment(RemarkDismissListener listener) {
        remarkDialog = new RemarkDialogFragment();
        Bundle args = new Bundle();
        // Earlier choices are passed back so the dialog reopens with them.
        args.putStringArrayList("tipsChoice", tipsSelected);
        args.putString("otherTips", otherTips);
        remarkDialog.setArguments(args);
        remarkDialog.setDismissListener(listener);
        remarkDialog.show(getSupportFragmentManager(), "remark");
    }

    private void onRemarkSelected(ArrayList<String> selected, String other) {
        // Joins the tags with commas and adds the free text after one more comma. For example,
        // tags A and B with text C give "A,B,C"; no tags with text C give "C".
        StringBuilder builder = new StringBuilder();

        tipsSelected = selected;
        otherTips = other;
        if (selected.size() > 0) {
            for (int i = 0; i < tipsSelected.size(); i++) {
                if (i == 0) {
                    builder.append(tipsSelected.get(i));
                } else {
                    builder.append(",");
                    builder.append(tipsSelected.get(i));
                }
            }
            if (!StringUtils.isEmpty(other)) {
                builder.append(",");
            }
        }
        remark = builder.append(other).toString();
        // A remark longer than 16 characters shows its first 13 plus "...". For example, a
        // 20-character remark shows 16 characters; the full text stays in remark for the order.
        remarkView.setText(remark.length() > 16 ? remark.substring(0, 13) + "..." : remark);
    }

    /**
     * 更新所有收件人正常、异常状态并提示
     */
    private void updateAbnormalWarning() {
        // Recounts from zero over all rows, so a repeat call never double-counts.
        // checkReceiversValid relies on the count left here.
        abnormalReceiverCount = 0;
        for (BatchOrderReceiver batchOrderReceiver : receiversAdapter.getData()) {
            if (!batchOrderReceiver.isTrueAdr()) {
                abnormalReceiverCount++;
            }
        }
        if (abnormalReceiverCount > 0) {
            warningLayout.setVisibility(View.VISIBLE);
            warningText.setText(String.format("有%s个收件人解析错误，请修改完整或删除", abnormalReceiverCount));
        } else {
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 同时判断勾选协议和货物信息所有收件人填写完整，更新下单按钮状态并显示下单数量
     */
    private void updateSubmitState() {
        boolean infoFlag = true;
        // The loop stops at the first row whose goods type code or weight StringUtils.isEmpty
        // reports as empty.
        for (BatchOrderReceiver batchOrderReceiver : receiversAdapter.getData()) {
            if (StringUtils.isEmpty(batchOrderReceiver.getReceiver().getSpecial(), batchOrderReceiver.getReceiver().getWeight())) {
                infoFlag = false;
                break;
            }
        }
        // Selection changes only the button's look. The click handler does not read it, and
        // tryMakeOrder runs its own checks.
        makeOrderView.setSelected(agreeCheckBox.isChecked() && infoFlag);
        makeOrderView.setText(String.format("下单（%s）", receiversAdapter.getData().size()));
    }

    private void tryMakeOrder() {
        // The steps run in order: receivers valid, agreement ticked, then the partner filter for a
        // logged-in user or the login dialog for others. Each failure opens whatever the user must
        // do next.
        if (!checkReceiversValid()) {
            return;
        }
        if (!agreeCheckBox.isChecked()) {
            showClauseDialog();
            return;
        }
        //是否登录
        if (SPManager.getInstance().isLogin()) {
            requestPartnerFilter();
        } else {
            showLoginDialog();
        }
    }

    private boolean checkReceiversValid() {
        // Returns false after starting the next thing the user must do: the sender form, the
        // address book, the goods screen or an error tip.
        if (senderAddress == null) {
            Intent intent = new Intent(this, CreateOrUpdateAddressActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("from", BatchSendActivity.class.getSimpleName());
            startActivityForResult(intent, 22);
            return false;
        }
        if (receiversAdapter.getData().size() == 0) {
            goToReceiverAddressBook();
            return false;
        }
        // Rows are checked in list order, and the first failing row ends the check.
        for (int i = 0; i < receiversAdapter.getData().size(); i++) {
            BatchOrderReceiver item = receiversAdapter.getData().get(i);
            // A receiver matching the sender in area, name, mobile and detail address is refused.
            // "|nu" markers are stripped before the areas are compared.
            if (StringUtils.equals(StringUtils.clearNu(senderAddress.province), StringUtils.clearNu(item.getReceiver().getReceiverProvince()))
                    && StringUtils.equals(StringUtils.clearNu(senderAddress.city), StringUtils.clearNu(item.getReceiver().getReceiverCity()))
                    && StringUtils.equals(StringUtils.clearNu(senderAddress.county), StringUtils.clearNu(item.getReceiver().getReceiverArea()))
                    && StringUtils.equals(senderAddress.name, item.getReceiver().getReceiverName())
                    && StringUtils.equals(senderAddress.mobile, item.getReceiver().getReceiverMobile())
                    && StringUtils.equals(senderAddress.detailAddress, item.getReceiver().getReceiverAddress())) {
                UIUtils.showToastSafe(UIUtils.getString(R.string.same_sender_receiver));
                return false;
            } else if (StringUtils.isEmpty(item.getReceiver().getSpecial())) {
                openGoodsInfoActivity(i);
                return false;
            } else if (abnormalReceiverCount > 0) {
                showAddressErrorTip();
                return false;
            }

        }
        return true;
    }

    private boolean checkAppointTime() {
        // No check is made in bound-courier mode, since that mode hides appointGroup.
        if (appointGroup.getVisibility() == View.VISIBLE && (_appointDate.isEmpty() || _appointTime.isEmpty())) {
            UIUtils.showToastSafe("请选择期望上门时间");
            return false;
        }
        return true;
    }

    private void goToReceiverAddressBook() {
        // Passes addressBeans, the receivers picked earlier from the book, so the book can start
        // from them.
        ActivityStartManger.goToNewAddressBookActivityForResult(this, 1, BatchSendActivity.class.getSimpleName(), addressBeans);
    }

    private AboutUserInfoViewModel userInfoViewModel;
    /**
     * One request object is reused. Each call overwrites its account and time fields.
     */
    private final GetVipInfoReq vipInfoReq = new GetVipInfoReq();

    private void requestVipInfo() {
        // Runs on every onResume. Without a stored user nothing is sent; otherwise the reply goes
        // to vipObserver.
        UserInfo userInfo = SPManager.getInstance().getUser();

        if (userInfo == null) {
            return;
        }

        vipInfoReq.setAccountId(userInfo.accountId);
        vipInfoReq.setAccountSrc("ydapp");
        vipInfoReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        userInfoViewModel.getVipInfo(vipInfoReq);
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // Creates the view models and attaches every observer with this activity as lifecycle
        // owner. Only addressViewModel and orderViewModel go into the returned list.
        List<ViewModel> viewModelList = new ArrayList<>();
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        userInfoViewModel = LViewModelProviders.of(this, AboutUserInfoViewModel.class);
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        courierViewModel = LViewModelProviders.of(this, CourierViewModel.class);
        sendExpressViewModel = new ViewModelProvider(this).get(SendExpressViewModel.class);
        addressViewModel.getDefaultAddressSignLivedata().observe(this, defaultAddressObserver);
        userInfoViewModel.getGetVipInfoLiveData().observe(this, vipObserver);
        orderViewModel.getBatchMakeOrderLiveData().observe(this, batchOrderObserver);
        courierViewModel.getBindCourier().observe(this, courierObserver);
        addressViewModel.getAnalysisAddressLiveData().observe(this, analysisAddressResObserver);
        sendExpressViewModel.getComeTimeLiveData().observe(this, comeTimeObserver);
        viewModelList.add(addressViewModel);
        viewModelList.add(orderViewModel);
        return viewModelList;
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    /**
     * 获取用户vip信息
     */
    private final Observer<GetVipInfoRes> vipObserver = new Observer<GetVipInfoRes>() {
        @Override
        public void onChanged(@Nullable GetVipInfoRes getVipInfoRes) {
            // Checks a null reply first, then missing data. The server message is shown when
            // present.
            if (getVipInfoRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            GetVipInfoRes.DataBean data = getVipInfoRes.getData();
            if (data == null) {
                UIUtils.showToastSafe(TextUtils.isEmpty(getVipInfoRes.getMessage()) ? "服务器繁忙, 请稍候再试" : getVipInfoRes.getMessage());
                return;
            }

            int selectVipNum = getSelectVipNum();
            //判断当前可用会员数量是否小于已选择的数量
            boolean after = data.getUsableNum() < selectVipNum;
            if (after) {
                for (int i = 0; i < receiversAdapter.getItemCount(); i++) {
                    BatchOrderReceiver batchOrderReceiver = receiversAdapter.getItem(i);
                    //所有的权益用户标识都重置为未选中
                    batchOrderReceiver.getReceiver().setChargeFlag(0);
                    receiversAdapter.notifyDataSetChanged();
                }
            }
        }
    };


    /**
     * 获取默认寄件人地址回调
     */

    private final Observer<DefaultAddressRes> defaultAddressObserver = new Observer<DefaultAddressRes>() {
        @Override
        public void onChanged(@Nullable DefaultAddressRes defaultAddressRes) {
            // The reply is checked in order: null, expired token, missing body, body code, missing
            // data. Only a full pass replaces the sender.
            if (defaultAddressRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if ("TOKEN_EXPIRED".equals(defaultAddressRes.getErrorcode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(defaultAddressRes.getMsg()) ? "登录信息已过期，请重新登录" : defaultAddressRes.getMsg());
                // The account id is read before clearUser so the push alias can still be unbound
                // with it.
                String accountId = SPManager.getInstance().getUser().accountId;  // 获取账号
                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(activity, accountId, true);
                ActivityStartManger.goToLoginActivityForLogout(activity);
                return;
            }

            if (defaultAddressRes.getBody() == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            DefaultAddressRes.BodyBean body = defaultAddressRes.getBody();

            // Only body code "200" counts as success.
            if (!"200".equals(body.getCode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMsg()) ? "服务器繁忙, 请稍候再试" : body.getMsg());
                return;
            }

            DefaultAddressRes.BodyBean.DataBean data = body.getData();

            // Null data leaves the sender as it is.
            if (data == null) {
                return;
            }

            // Converts the server bean through areaModelService. setSenderAddressInfo then updates
            // the views and refetches pickup times.
            AddressInfo info = AddressInfo.convertBeanToInfo(data, areaModelService);

            setSenderAddressInfo(info);
        }
    };

    /**
     * 调用地址解析接口回调
     */
    private final Observer<AnalysisAdressRes> analysisAddressResObserver = new Observer<AnalysisAdressRes>() {
        @Override
        public void onChanged(AnalysisAdressRes response) {
            // Each missing part of the reply falls through to submitting the order, so a failed
            // analysis does not block ordering.
            if (response == null) {
                submitBatchOrder();
                return;
            }

            AnalysisAdressRes.BodyBean responseBody = response.getBody();
            if (responseBody == null) {
                submitBatchOrder();
                return;
            }

            AnalysisAdressRes.BodyBean.DataBean data = responseBody.getData();
            if (data == null) {
                submitBatchOrder();
                return;
            }

            // Only the first parsed address is used, so the list must hold at least one entry.
            AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean result = data.getAllAddrList().get(0);
            // When the parsed city equals the sender's city, the order is sent at once. A
            // different, non-empty city shows the distance warning with city plus area; an empty
            // one submits.
            if (TextUtils.equals(city, result.getReceiverCity())) {
                submitBatchOrder();
            } else {
                if (!TextUtils.isEmpty(result.getReceiverCity())) {
                    showCourierDistanceDialog(result.getReceiverCity() + result.getReceiverArea());
                } else {
                    submitBatchOrder();
                }
            }
        }
    };

    /**
     * Free text of the remark dialog, empty until the user enters some.
     */
    private String otherTips = "";
    /**
     * Picture code typed by the user, empty until one is confirmed. It is sent with the order.
     */
    private String validCode = "";

    /**
     * Handles the SMS-code reply without its own loading view. The countdown starts only when the
     * body's result is true.
     */
    private final HttpTask<GetVerifyCodeReq, GetVerifyCodeRes> getCodeTask = new HttpTask<GetVerifyCodeReq, GetVerifyCodeRes>(this) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetVerifyCodeReq requestBean, GetVerifyCodeRes responseBean) {
            GetVerifyCodeRes.Response body = responseBean.getBody();
            if (null == body) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (body.isResult()) {
                startCountdown();
                UIUtils.showToastSafe("验证码发送成功");
            } else {
                UIUtils.showToastSafe("验证码发送失败");
            }
        }
    };

    /**
     * Created once and restarted on each successful send. It drives getCodeView, the code button
     * of the most recent login dialog.
     */
    private CountDownTimer countDownTimer;

    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks every second for 60 seconds and keeps the button unclickable
                    // meanwhile. For example, 45 000 ms left shows "45s重新获取".
                    if (getCodeView.isClickable()) {
                        getCodeView.setClickable(false);
                    }
                    getCodeView.setText(String.format(Locale.CHINA, "%ds重新获取", millisUntilFinished / 1000));
                    getCodeView.setTextColor(ContextCompat.getColor(BatchSendActivity.this, R.color.prisalin_text_gray));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button becomes clickable again with resend
                    // text.
                    getCodeView.setText("重新发送");
                    getCodeView.setClickable(true);
                    getCodeView.setTextColor(ContextCompat.getColor(BatchSendActivity.this, R.color.bg_blue2));
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(EditText et, View v) {
        // Uses the number as typed, not trimmed, and checks it is non-empty and valid before any
        // request.
        String string = et.getText().toString();
        if (StringUtils.isEmpty(string)) {
            UIUtils.showToastSafe("请输入手机号");
            return;
        }
        if (!CheckUtils.checkMobile(string, false)) {
            UIUtils.showToastSafe("手机号格式错误");
            return;
        }
        requestVerifyCode(string);
    }

    private void requestVerifyCode(String mobile) {
        RequestBean<GetVerifyCodeReq.Request> bean = new GetVerifyCodeReq();
        GetVerifyCodeReq.Request request = new GetVerifyCodeReq.Request();

        request.setType("bindMem");
        request.setAccountSrc("ydapp");
        request.setMobile(mobile);

        bean.setData(request);
        bean.setAction("member.account.send_message");
        bean.setVersion("V1.0");

        getCodeTask.sendPostStringAsyncRequest(bean, false);
    }

    private HttpTask<GetPictureVerificationCodeReq, GetPictureVerificationCodeRes> pictureCodeTask = new HttpTask<GetPictureVerificationCodeReq, GetPictureVerificationCodeRes>(this) {

        @Override
        public void onTrueMsg(GetPictureVerificationCodeReq requestBean, GetPictureVerificationCodeRes responseBean) {
            // Opens the dialog only when the reply succeeded, the body's result is true and an
            // image string is present. StringUtils.stringToBitmap decodes that string.
            if (responseBean.isSuccess()) {
                if (responseBean.getBody().isResult()) {
                    if (!StringUtils.isEmpty(responseBean.getBody().getData().getImage())) {
                        Bitmap bitmap = StringUtils.stringToBitmap(responseBean.getBody().getData().getImage());
                        showPictureCodeDialog(bitmap);
                    }
                }
            }
        }

    };

    private void requestPictureCode() {
        // The current time in milliseconds is sent as dataStr.
        String data = Long.toString(System.currentTimeMillis());

        RequestBean<GetPictureVerificationCodeReq.Request> bean = new GetPictureVerificationCodeReq();
        GetPictureVerificationCodeReq.Request request = new GetPictureVerificationCodeReq.Request();

        request.setDataStr(data);

        bean.setData(request);
        bean.setAction("member.account_new.get_image_validcode");
        bean.setVersion("V1.0");

        pictureCodeTask.sendPostStringAsyncRequest(bean, false);
    }

    /**
     * Finishes the SMS login: it saves the user, binds push, sets up encryption, then resumes the
     * order flow.
     */
    public HttpTask smsLoginTask = new HttpTask<SmsLoginReq, SmsLoginRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(SmsLoginReq requestBean, SmsLoginRes responseBean) {
            // The loading dialog from loginBySmsCode is hidden before any check, so every outcome
            // clears it.
            BatchSendActivity.this.hideDialog();
            SmsLoginRes.Response body = responseBean.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                return;
            }
            SmsLoginRes.Response.DataBean data = body.getData();
            if (null == data) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // Auto-login is turned on before the user record is built and saved.
            SPManager.getPublicSP().putBoolean("public_auto_login", true);
            UserInfo userInfo = new UserInfo();
            userInfo.mobile = BatchSendActivity.this.mobile;
            userInfo.accountId = data.getAccount_id();
            userInfo.publicKey = body.getPublicKey();
            userInfo.openId = body.getOpenid();
            userInfo.token = body.getToken();
            SPManager.getInstance().saveUser(userInfo);
            PushManager.getInstance().bindAlias(BatchSendActivity.this, userInfo.mobile);
            TestinAgent.setUserInfo(StringUtils.checkString(userInfo.mobile));
            // The encryption library is set up with the new token and public key, which CryptoUtil
            // uses for later request data. The port comes from Config through Integer.parseInt.
            boolean ret = CryptoUtil.initEncyptLib(BatchSendActivity.this.getApplicationContext(),
                    Config.getConfig("plat_form_ip"),
                    Integer.parseInt(Config.getConfig("plat_form_port")),
                    Config.getConfig("config_wutong_appid"),
                    Config.getConfig("config_environment"),
                    userInfo.token,
                    userInfo.publicKey,
                    PackageUtils.getVersionName());
            // On failure the user is already saved, but the flow stops before the user list is
            // updated and before the order continues.
            if (!ret) {
                UIUtils.showToastSafe("登录失败, 请重试");
                return;
            }
            SPManager.getInstance().putUserToList(userInfo);

            dismissAllDialogs();
            // After a successful login, the order flow resumes at the partner filter.
            if (SPManager.getInstance().isLogin()) requestPartnerFilter();
        }

        @Override
        public void onErrorMsg(SmsLoginReq requestBean, String errMsg) {
            super.onErrorMsg(requestBean, errMsg);
            BatchSendActivity.this.hideDialog();
        }

        @Override
        public void onFalseMsg(SmsLoginReq requestBean, SmsLoginRes responseBean) {
            super.onFalseMsg(requestBean, responseBean);
            BatchSendActivity.this.hideDialog();
        }
    };


    private void submitBatchOrder() {
        // Reloads the user and stops without one. Batch-level fields get fixed defaults, while
        // each receiver's goods, insurance and service values travel in the receiver list built by
        // fillContact.
        user = SPManager.getInstance().getUser();
        if (user == null) {
            return;
        }

        BatchSendData data = new BatchSendData();
        fillContact(data.getContact());
        data.setInsured("N");
        data.setInsuredPrice("0");
        data.setInsuredStatement("0");
        data.setRemark(remark);
        data.setCollect("N");
        data.setFreight("0");
        data.setAccountId(user.accountId);
        data.setAccountSrc("ydapp");
        data.setPremium("20.0");
        data.setOtherCharges("1.0");
        data.setCollectionValue("0");
        data.setSessionTimestamp(String.valueOf(new Date().getTime()));
        data.setVipOrderFlag(vip ? "1" : "0");
        data.setPrivacyOrder("0");
        data.setCreateTm(DateFormatUtils.getCurrentDate(DateFormatUtils.FORMAT_DATE_TIME));
        data.setDeliveryStartTime("08:00");
        data.setDeliveryEndTime("17:00");

        // The day label picks the service date: empty means today (offset 0), "明天" adds 1 day,
        // "后天" adds 2, and any other label sends an empty date.
        if (TextUtils.isEmpty(this._appointDate)) {
            data.setServiceDate(DateFormatUtils.getNextDate("yyyy-MM-dd", 0));
        } else if (TextUtils.equals(this._appointDate, "明天")) {
            data.setServiceDate(DateFormatUtils.getNextDate("yyyy-MM-dd", 1));
        } else if (TextUtils.equals(this._appointDate, "后天")) {
            data.setServiceDate(DateFormatUtils.getNextDate("yyyy-MM-dd", 2));
        } else {
            data.setServiceDate("");
        }

        String startTime = "";
        String endTime = "";
        // A range label such as "09:00-11:00" is split at "-" into start "09:00" and end "11:00".
        // A label without "-" leaves both empty. "2小时以内" or no label uses the current time.
        if (!TextUtils.equals(this._appointTime, "2小时以内") && !TextUtils.isEmpty(this._appointTime)) {
            String[] appointTimeItem = this._appointTime.split("-");
            if (appointTimeItem.length > 1) {
                startTime = appointTimeItem[0];
                endTime = appointTimeItem[1];
            }
        } else {
            String nowTime = DateFormatUtils.getCurrentDate("HH:mm");
            String[] split = nowTime.split(":");
            startTime = nowTime;
            // The end is two hours after now. For example, "14:05" gives start "14:05" and end
            // "16:05".
            endTime = Integer.parseInt(split[0]) + 2 + ":" + split[1];
        }

        data.setServiceStartTime(startTime);
        data.setServiceEndTime(endTime);
        data.setServiceType("两小时以内");
        data.setBusinessBlockId(businessBlockId);
        data.setValidCode(validCode);
        data.setType("batchOrder");
        String extendBm = "";
        // extendBm is sent only with binding data, a bound courier and the special mode selected,
        // the same rule as in requestPartnerFilter.
        if (bindCourierData != null && courierBound && specialCourierSelected) {
            extendBm = bindCourierData.getExtendBm();
        }
        data.setExtendBm(extendBm);
        // The whole BatchSendData is serialized with Gson, encrypted, and wrapped by
        // createVerifyReqV2. The reply goes to batchOrderObserver.
        String encryptData = CryptoUtil.encryptData(Config.getConfig("config_wutong_appid"), new Gson().toJson(data));
        VerifyReq req = NetworkUtil.INSTANCE.createVerifyReqV2("ydmborder.ydorder.order.create", encryptData);
        orderViewModel.batchMakeOrder(req, false);
    }

    /**
     * 填充收寄件人信息
     */
    private void fillContact(BatchSendData.Contact contact) {
        // The receiver objects are added as they are, so every setting applied to them earlier
        // goes into the request. senderAddress must be set, because its fields are read without a
        // check.
        if (contact == null) return;
        ArrayList<BatchSendData.Contact.Receiver> receivers = new ArrayList<>();
        for (BatchOrderReceiver receiver : receiversAdapter.getData()) {
            receivers.add(receiver.getReceiver());
        }
        contact.setMailReceiver(receivers);
        // "|nu" markers are removed from the sender's areas. Detail address, name and mobile go in
        // unchanged.
        contact.setSenderProvince(StringUtils.clearNu(senderAddress.province));
        contact.setSenderCity(StringUtils.clearNu(senderAddress.city));
        contact.setSenderArea(StringUtils.clearNu(senderAddress.county));
        contact.setSenderAddress(senderAddress.detailAddress);
        contact.setSenderName(senderAddress.name);
        contact.setSenderMobile(senderAddress.mobile);
        contact.setSenderCompany("");
    }

    private void checkCourierBinding() {
        // Asks the gateway whether the user has a bound courier, reading the stored user's token
        // and account id. It is called from onCreate, and the reply goes to courierObserver.
        BindCourierReq bindCourierReq = new BindCourierReq();
        BindCourierReq.DataBean dataBean = new BindCourierReq.DataBean();

        bindCourierReq.setAction("ydmbaccount.ydaccount.checkIsBindYwyByGateway");
        bindCourierReq.setAppid(Config.getConfig("config_wutong_appid"));
        bindCourierReq.setOption(false);
        bindCourierReq.setToken(SPManager.getInstance().getUser().token);
        bindCourierReq.setReq_time(System.currentTimeMillis());
        bindCourierReq.setVersion("V2.0");

        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setAppVersion("V" + PackageUtils.getVersionName());
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        String info = new Gson().toJson(dataBean);
        String encryptInfo = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), info);

        bindCourierReq.setData(encryptInfo);
        courierViewModel.checkIsBindCourier(bindCourierReq, true);

    }

    private void checkRealName2() {
        // Sends the account fields to the real-name check through the Retrofit client from
        // RetrofitClient. user must be set, since its accountId is read directly.
        CommonReq checkRealNameReq = new CommonReq();
        checkRealNameReq.setAccountId(user.accountId);
        checkRealNameReq.setAccountSrc("ydapp");
        checkRealNameReq.setAppVersion("V" + PackageUtils.getVersionName());
        checkRealNameReq.setReqTime(String.valueOf(System.currentTimeMillis()));

        Call<RealNameRes> call = RetrofitClient.getInstance().getApi(Config.getConfig("retrofit_getway_base_url")).checkRealName(checkRealNameReq);

        call.enqueue(new retrofit2.Callback<RealNameRes>() {
            @Override
            public void onFailure(Call<RealNameRes> call, Throwable t) {
                Log.i(TAG, "onFailure");
            }

            @Override
            public void onResponse(Call<RealNameRes> call, Response<RealNameRes> response) {
                // Only HTTP 200 with a body and data changes the banner. Failures leave it as the
                // layout set it.
                if (null != response && response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    RealNameRes.DataBean data = response.body().getData();
                    if (data == null) {
                        return;
                    }

                    // A verified user gets the banner hidden; an unverified one gets it shown.
                    if (data.isIsReal()) {
                        realNameLayout.setVisibility(View.GONE);
                    } else {
                        realNameLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Any failure, a missing body, missing data or a false result sets courierBound false and
     * switches to appointment mode. Only a true result selects the courier mode and shows the
     * courier's name.
     */
    private final Observer<BindCourierRes> courierObserver = new Observer<BindCourierRes>() {
        @Override
        public void onChanged(@Nullable BindCourierRes bindCourierRes) {
            //失败
            if (bindCourierRes == null) {
                courierBound = false;
                selectAppointMode();
                return;
            }

            BindCourierRes.BodyBean body = bindCourierRes.getBody();
            if (body == null) {
                courierBound = false;
                selectAppointMode();
                return;
            }

            // bindCourierData is kept even when the result is false, but its fields are used only
            // while courierBound is true.
            if (body.getData() != null) {
                bindCourierData = body.getData();
                if (body.getData().isResult()) {
                    //已绑定快递员
                    selectSpecialCourierMode();
                    orderToView.setText(bindCourierData.getYwyName());
                    courierBound = true;
                } else {
                    //未绑定快递员
                    courierBound = false;
                    selectAppointMode();
                }
            } else {
                //未绑定成功
                courierBound = false;
                selectAppointMode();
            }
        }
    };

    public int getSelectVipNum() {
        // Counts rows whose chargeFlag is 1. For example, 5 rows with flags 1, 0, 1, 1, 0 give 3.
        int num = 0;
        for (int i = 0; i < this.receiversAdapter.getData().size(); i++) {
            BatchOrderReceiver item = this.receiversAdapter.getData().get(i);
            if (item.getReceiver().getChargeFlag() == 1) num++;
        }
        return num;
    }

    @Override
    public void checkLoginStatus(boolean shouldCheck) {
        // Only acts when asked to check and no user is logged in.
        if (shouldCheck && !SPManager.getInstance().isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("extra_login_from", "batch_send");
            startActivityForResult(intent, IntentConstant.REQUEST_LOGIN_FROM);
            // finish() follows starting the login screen, so this screen does not stay behind it.
            finish();
        }
    }

    private void openNoBindCourierActivity(boolean flag) {
        // A true flag from the bind dialog opens the no-courier screen.
        if (flag) startActivity(new Intent(this, NoBindExclusiveCourierActivity.class));
    }

    private void onPartnerConfirmed(DialogInterface dialog, int which) {
        resolveCourierAndSubmit();
    }

    private final Observer<BatchSendRes.Response> batchOrderObserver = new Observer<BatchSendRes.Response>() {
        @Override
        public void onChanged(@Nullable final BatchSendRes.Response batchOrderRes) {
            // A null reply or null data shows a busy toast and keeps the screen open.
            if (batchOrderRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            BatchSendRes.Response.DataBean result = batchOrderRes.getData();

            if (result == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            //失败的结果集
            ArrayList<BatchOrderResult> failResult = new ArrayList<>();
            // Failed contacts are collected only when the failure list is present and non-empty.
            if (null != result.getFailureOrder() && !result.getFailureOrder().isEmpty()) {
                for (BatchSendRes.Response.DataBean.ContactListBean bean : result.getFailureOrder()) {
                    failResult.add(new BatchOrderResult(false, bean));
                }
            }

            //成功的结果集
            ArrayList<BatchOrderResult> successResult = new ArrayList<>();

            // A contact counts as succeeded when its order id appears in successOrder. Each
            // success writes the running count and the current time to SPManager, so with 3
            // successes setSendNum receives 1, 2, then 3, and the last write holds the total.
            for (BatchSendRes.Response.DataBean.ContactListBean bean : result.getContactList()) {
                if (batchOrderRes.getData().getSuccessOrder().contains(bean.getOrderId())) {
                    successResult.add(new BatchOrderResult(true, bean));
                    SPManager.setSendNum(successResult.size());
                    SPManager.setLastSendTime(System.currentTimeMillis());
                }
            }

            // Closes dialogs and notifies the home screen through EventBus. The success screen
            // then gets the sender and both result lists, and this screen finishes.
            dismissAllDialogs();
            UIUtils.showToastSafe("下单成功");
            EventBus.getDefault().post(new HomeHttpEvent());
            ActivityStartManger.goToBatchOrderSuccessActivity(activity, senderAddress, successResult, failResult);
            finish();
        }
    };

    /**
     * Description of the goods type last returned. Empty means none has been chosen yet, which
     * also stops address-book receivers from inheriting goods settings.
     */
    private String goodsTypeText = "";

    private void openGoodsInfoActivity(int position) {
        // The goods screen needs the sender, so it refuses to open without one.
        if (null == senderAddress) {
            UIUtils.showToastSafe(R.string.please_write_send_address);
            return;
        }
        Intent intent = new Intent(this, GoodsInfoServiceActivity1.class);
        intent.putExtra("position", position);
        intent.putExtra("extra_send_address_info", senderAddress);
        intent.putExtra("extra_receive_address_info", receiversAdapter.getData().get(position));
        intent.putExtra("same_goods_type", sameGoodsType);
        intent.putExtra("same_goods_price", sameGoodsPrice);
        intent.putExtra("same_extra_service", sameExtraService);
        intent.putExtra("receiver_num", receiversAdapter.getItemCount());
        // Count of rows already marked free, with chargeFlag 1.
        intent.putExtra("select_no_fee_num", getSelectVipNum());
        // Passes true only when the row's privacy value is "1".
        intent.putExtra("goods_privacy", "1".equals(receiversAdapter.getData().get(position).getReceiver().isPrivacyOrder()));
        startActivityForResult(intent, IntentConstant.REQUEST_CHOOSE_GOODS);
    }

    private void resolveCourierAndSubmit() {
        //未绑定快递员直接下单
        if (!courierBound) {
            // Without a bound courier, the order is sent at once.
            submitBatchOrder();
            return;
        }
        // With a bound courier but no address, nothing is sent.
        if (bindCourierData == null || bindCourierData.getAddress() == null) {
            return;
        }
        // A non-empty courier address is parsed first. analysisAddressResObserver then submits or
        // shows the distance warning; an empty address submits at once.
        if (!TextUtils.isEmpty(bindCourierData.getAddress())) {
            analyzeAddress(bindCourierData.getAddress());
        } else {
            submitBatchOrder();
        }
    }

    private void analyzeAddress(String address) {
        // Sends the courier's address for parsing, encrypted like the other gateway requests.
        // analysisAddressResObserver compares the parsed city with the sender's city.
        AnalysisAdressReq addressReq = new AnalysisAdressReq();
        addressReq.setAction("ydmbaddress.ydaddress.AddrAnalysis");
        addressReq.setAppid(Config.getConfig("config_wutong_appid"));
        addressReq.setOption(false);
        addressReq.setReq_time(System.currentTimeMillis());
        addressReq.setToken(SPManager.getInstance().getUser().token);
        addressReq.setVersion("V2.0");

        AnalysisAdressReq.DataBean dataBean = new AnalysisAdressReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setReceiverInfo(address);
        String info = new Gson().toJson(dataBean);
        String encryptInfo = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), info);
        addressReq.setData(encryptInfo);
        addressViewModel.analysisAddress(addressReq, true);
    }

    private void requestPartnerFilter() {
        // Only the first receiver goes into contactFilter, so at least one row must exist.
        // senderAddress must be set too; "|nu" markers are stripped from every field.
        VerifyData contactFilter = new VerifyData.Builder(false)
                .addParam("receiverAddress", StringUtils.clearNu(receiversAdapter.getItem(0).getReceiver().getReceiverAddress()))
                .addParam("receiverArea", StringUtils.clearNu(receiversAdapter.getItem(0).getReceiver().getReceiverArea()))
                .addParam("receiverCity", StringUtils.clearNu(receiversAdapter.getItem(0).getReceiver().getReceiverCity()))
                .addParam("receiverProvince", StringUtils.clearNu(receiversAdapter.getItem(0).getReceiver().getReceiverProvince()))
                .addParam("senderAddress", StringUtils.clearNu(senderAddress.getDetailAddress()))
                .addParam("senderArea", StringUtils.clearNu(senderAddress.getCounty()))
                .addParam("senderCity", StringUtils.clearNu(senderAddress.getCity()))
                .addParam("senderProvince", StringUtils.clearNu(senderAddress.getProvince())).build();

        // Same extendBm rule as in submitBatchOrder.
        String extendBm = "";
        if (bindCourierData != null && courierBound && specialCourierSelected) {
            extendBm = bindCourierData.getExtendBm();
        }
        VerifyData data = new VerifyData.Builder()
                .addParam("batchFlag", true)
                .addParam("channelId", "1")
                .addParam("extendBm", extendBm)
                .addParam("hdCode", null)
                .addParam("isMerchantOrder", false)
                .addParam("mailcode", null)
                .addParam("source", null)
                .addParam("type", "batchOrder")
                .addParam("contactFilter", contactFilter)
                .build();
        VerifyReq req = NetworkUtil.INSTANCE.createVerifyReq("ydmborder.ydorder.partnerFilter", data);
        // Runs the call on an IO thread and delivers on the main thread. RespProcessor maps the
        // reply before onPartnerFilterResult or onPartnerFilterError sees it.
        ApiClient.INSTANCE.getService(Config.getConfig("config_wutong_url"), false).getPartnerFilter(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RespProcessor<>())
                .subscribe(
                        this::onPartnerFilterResult,
                        this::onPartnerFilterError);
    }

    private void onPartnerFilterResult(BodyVerifyRes response) throws Exception {
        // A null reply, body or data counts as failure. The loading dialog is hidden and a busy
        // toast is shown.
        if (response == null || response.getBody() == null || ((BodyBean) response.getBody()).getData() == null) {
            hideDialog();
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        PartnerFilterBean partnerFilterBean = (PartnerFilterBean) ((BodyBean) response.getBody()).getData();
        handlePartnerFilter(partnerFilterBean);
    }

    private void onPartnerFilterError(Throwable throwable) throws Exception {
        // Any error ends the flow with a busy toast.
        hideDialog();
        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
    }

    private void handlePartnerFilter(PartnerFilterBean partnerFilterBean) {
        // businessBlockId is stored before the branch, so the order sent later carries it.
        businessBlockId = partnerFilterBean.getBusinessBlockId();

        // An unblocked address continues straight to the courier step.
        if (!partnerFilterBean.getBlockFlag()) {//地址校验通过
            //继续下单
            resolveCourierAndSubmit();
        } else { //地址校验->受限区域
            // Block type 1 shows the message with no action on either button. Other types let the
            // user confirm and continue to the courier step. The server message is shown when
            // present, otherwise the built-in text.
            int type = partnerFilterBean.getBlockType();
            String msg = "抱歉，收寄网点暂时无法提供服务，如有问题，请联系官方客服 400-000-0000~";
            if (type == 1) {
                //禁止提单
                new YdAlertDialog.Builder(this)
                        .setMessage(StringUtils.isEmpty(partnerFilterBean.getPartnerMsg()) ? msg : partnerFilterBean.getPartnerMsg())
                        .setPositiveButton(R.string.bt_confirm, null)
                        .setNegativeButton(R.string.bt_cancel, null)
                        .create().show();
            } else {
                YdAlertDialog.Builder builder = new YdAlertDialog.Builder(this);
                builder.setMessage(StringUtils.isEmpty(partnerFilterBean.getPartnerMsg()) ? msg : partnerFilterBean.getPartnerMsg());
                builder.setNegativeButton(R.string.bt_cancel, null);
                builder.setPositiveButton(R.string.bt_confirm, (dialog, which) -> onPartnerConfirmed(dialog, which)).create().show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP count is refreshed on each return to this screen, so vipObserver can reset free
        // marks that no longer fit.
        requestVipInfo();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void requestComeTimeInfo() {
        // Pickup times depend on the sender's area, so nothing is asked without a sender. The
        // reply reaches onComeTimeChanged through comeTimeObserver.
        if (null == senderAddress) {
            return;
        }
        VerifyData verifyData = new VerifyData.Builder()
                .addParam("sendProvince", StringUtils.clearNu(senderAddress.getProvince()))
                .addParam("sendCity", StringUtils.clearNu(senderAddress.getCity()))
                .addParam("sendCounty", StringUtils.clearNu(senderAddress.getCounty()))
                .build();
        sendExpressViewModel.getComeTimeInfo(verifyData);
    }

    private void onComeTimeChanged(ComeTimeModel comeTimeModel) {
        // Kept so showAppointTimeDialog can open; until this runs, tapping the time row does
        // nothing.
        this.comeTimeModel = comeTimeModel;
        // Bound-courier mode or fulled state "2" hides the appointment group. Any other state
        // shows it.
        if (specialCourierSelected || "2".equals(comeTimeModel.getFulledState())) {
            appointGroup.setVisibility(View.GONE);
        } else {
            appointGroup.setVisibility(View.VISIBLE);
            // State "0" preselects the first date. Its time is "2小时以内" when timelyType is 1,
            // otherwise the first slot's name, and the choice is shown at once. Other states show
            // the group without a preselection.
            if ("0".equals(comeTimeModel.getFulledState())) {
                ComeTimeModel.DateModel t = comeTimeModel.getAppointTimes().get(0);
                _appointDate = t.getTitle();
                if (t.getTimelyType() == 1) {
                    _appointTime = "2小时以内";
                } else {
                    _appointTime = t.getTimeList().get(0).name();
                }
                bookTimeView.setText(_appointDate + " " + _appointTime);
            }
        }
    }

    /**
     * Field observer registered in initViewModelList. It forwards each pickup-time model to
     * onComeTimeChanged.
     */
    Observer<ComeTimeModel> comeTimeObserver = model -> onComeTimeChanged(model);
}
