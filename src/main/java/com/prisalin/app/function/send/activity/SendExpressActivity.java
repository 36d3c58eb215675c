/*
 * Builds the send-parcel order screen: a sender and a receiver address, a goods type, an optional
 * pickup window, an optional note and an optional chosen courier, all kept in fields and submitted
 * as one order request. Addresses come from the launching intent, from two default-address
 * requests, from the address book or editor screens via onActivityResult, or from
 * AddressChangeEvent posts on the EventBus. The setSender/setReceiver methods are the shared path
 * that stores an address and switches its row from the input prompt to the filled layout.
 * Confirming runs validateOrder, then initComeTime, then submitOrder, whose callback posts
 * OrderCreatedEvent and opens the order detail screen.
 */
package com.prisalin.app.function.send.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.FlowLayout;
import com.prisalin.app.function.address.event.AddressChangeEvent;
import com.prisalin.app.function.address.activity.ModifyAddressActivity;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.collect.bean.CourierInfo;
import com.prisalin.app.function.home.event.OrderCreatedEvent;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.net.GetDefaultAddressReq;
import com.prisalin.app.function.send.net.GetDefaultAddressRes;
import com.prisalin.app.function.send.net.MakeOrderReq;
import com.prisalin.app.function.send.net.MakeOrderRes;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 发快递界面
 */
public class SendExpressActivity extends BaseActivity {

    private TextView inputSenderText;
    private TextView senderNameText;
    private TextView senderAddressText;
    private ImageView senderBookIcon;
    private LinearLayout senderInfoLayout;
    private LinearLayout senderAllLayout;
    private TextView inputReceiverText;
    private TextView receiverNameText;
    private TextView receiverAddressText;
    private ImageView receiverBookIcon;
    private LinearLayout receiverInfoLayout;
    private LinearLayout receiverAllLayout;
    private LinearLayout comeTimeLayout;
    private LinearLayout goodsTypeLayout;
    private LinearLayout forbiddenGoodsLayout;

    private TextView speakCourierText;
    private TextView chooseCourierText;
    private TextView comeTimeText;
    private TextView goodsTypeText;
    private TextView forbiddenGoodsText;
    private LinearLayout protectPriceLayout;
    private LinearLayout speakCourierLayout;
    private LinearLayout chooseCourierLayout;
    private ImageView protectPriceIcon;
    private TextView confirmText;

    /**
     * Null means no sender chosen yet; validateOrder refuses to submit until both this and
     * receiverInfo are set and complete.
     */
    private AddressInfo senderInfo;
    private AddressInfo receiverInfo;
    /**
     * Descriptions from GoodsType.getDesList; the chosen text is mapped back to a code with
     * GoodsType.getTypeByDes in submitOrder, so the popup must show these exact strings.
     */
    private List<String> goodsTypes;
    private UserInfo user;
    private AreaModelService areaService;
    /**
     * Note for the courier, kept non-empty only after the popup's confirm icon accepts emoji-free
     * text; sent as the order remark.
     */
    private String remark = "";
    /**
     * Index into goodsTypes of the highlighted option, or -1 when none is chosen; it only drives
     * which option is preselected when the popup reopens.
     */
    private int selectedGoodsTypeIndex = -1;
    private List<String> speakCourierOptions;
    /**
     * Same object as this activity, reached through mContext; the cast in init succeeds only if
     * mContext is this activity.
     */
    private SendExpressActivity activity;
    /**
     * Pickup date and HH:mm start/end strings, filled either by the choose-time screen or by
     * initComeTime with a two-hour window from now.
     */
    private String comeDate;
    private String comeStartTime;
    private String comeEndTime;
    /**
     * Courier picked on the choose-courier screen; when null, submitOrder leaves the courier
     * fields of the request unset.
     */
    private CourierInfo courier;

    /**
     * Reads everything later steps depend on: the user, optional prefilled addresses from the
     * intent, and the option lists for both popups.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_send_express);
        activity = (SendExpressActivity) mContext;
        // Pairs with the unregister in onDestroy; while registered, refreshDefaultAddress receives
        // AddressChangeEvent posts.
        EventBus.getDefault().register(this);
        user = SPManager.getInstance().getUser();
        // Either extra may be absent; loadAddresses only requests server defaults when both are
        // null.
        senderInfo = getIntent().getParcelableExtra("extra_send_address_info");
        receiverInfo = getIntent().getParcelableExtra("extra_receive_address_info");
        areaService = new AreaModelService();
        goodsTypes = GoodsType.getDesList();
        // Phrases offered as quick chips in the speak-to-courier popup.
        speakCourierOptions = Arrays.asList(getResources().getStringArray(R.array.array_speak_gv_string));
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_send_package));
    }

    @Override
    protected void initView() {

        // init view
        inputSenderText = (TextView) findViewById(R.id.tv_input_sender);
        senderNameText = (TextView) findViewById(R.id.tv_sender_name);
        senderAddressText = (TextView) findViewById(R.id.tv_sender_address);
        senderInfoLayout = (LinearLayout) findViewById(R.id.ll_sender_info);
        senderAllLayout = (LinearLayout) findViewById(R.id.ll_sender_all);
        senderBookIcon = (ImageView) findViewById(R.id.iv_sender_book);
        inputReceiverText = (TextView) findViewById(R.id.tv_input_receiver);
        receiverNameText = (TextView) findViewById(R.id.tv_receiver_name);
        receiverAddressText = (TextView) findViewById(R.id.tv_receiver_address);
        receiverInfoLayout = (LinearLayout) findViewById(R.id.ll_receiver_info);
        receiverAllLayout = (LinearLayout) findViewById(R.id.ll_receiver_all);
        receiverBookIcon = (ImageView) findViewById(R.id.iv_receiver_book);
        comeTimeLayout = (LinearLayout) findViewById(R.id.ll_come_time);
        goodsTypeLayout = (LinearLayout) findViewById(R.id.ll_goods_type);
        forbiddenGoodsLayout = (LinearLayout) findViewById(R.id.ll_forbidden_goods);
        comeTimeText = (TextView) findViewById(R.id.tv_come_time);
        goodsTypeText = (TextView) findViewById(R.id.tv_goods_type);
        protectPriceLayout = (LinearLayout) findViewById(R.id.ll_protect_price);
        speakCourierText = (TextView) findViewById(R.id.tv_speak_courier);
        chooseCourierText = (TextView) findViewById(R.id.tv_choose_courier);

        protectPriceIcon = (ImageView) findViewById(R.id.iv_protect_price);
        speakCourierLayout = (LinearLayout) findViewById(R.id.ll_speak_courier);
        chooseCourierLayout = (LinearLayout) findViewById(R.id.ll_choose_courier);
        protectPriceIcon = (ImageView) findViewById(R.id.iv_protect_price);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        forbiddenGoodsText = (TextView) findViewById(R.id.tv_forbidden_goods);

        // setting listener
        senderInfoLayout.setOnClickListener(clickListener);
        // One shared listener handles every tap and dispatches on the view id.
        receiverInfoLayout.setOnClickListener(clickListener);
        inputSenderText.setOnClickListener(clickListener);
        inputReceiverText.setOnClickListener(clickListener);
        senderBookIcon.setOnClickListener(clickListener);
        receiverBookIcon.setOnClickListener(clickListener);
        speakCourierLayout.setOnClickListener(clickListener);
        chooseCourierLayout.setOnClickListener(clickListener);
        goodsTypeLayout.setOnClickListener(clickListener);
        forbiddenGoodsText.setOnClickListener(clickListener);
        comeTimeLayout.setOnClickListener(clickListener);
        protectPriceIcon.setOnClickListener(clickListener);
        confirmText.setOnClickListener(clickListener);

        // 禁运品加下划线
        forbiddenGoodsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * loadAddresses touches the address views and the intent-provided fields, so those must
     * already be set when it runs here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the sender and receiver rows once, when the screen is created.
        loadAddresses();
    }

    /**
     * 加载寄件收件地址
     */
    private void loadAddresses() {
        // Server defaults are fetched only when the intent gave neither address and the user is
        // logged in; if just one was given, the other stays empty with no request.
        if (null == senderInfo && null == receiverInfo && SPManager.getInstance().isLogin()) {
            // 获取发件人默认地址
            loadSenderDefaultAddress();
            // 获取收件人默认地址
            loadReceiverDefaultAddress();
        } else {
            // 显示默认寄件地址信息
            if (null != senderInfo) {
                // Intent-provided addresses show only province, city and county; the name line
                // stays empty until setSenderAddressInfo is called.
                inputSenderText.setVisibility(View.INVISIBLE);
                senderInfoLayout.setVisibility(View.VISIBLE);
                senderAddressText.setText(senderInfo.province + " " + senderInfo.city + "  " + senderInfo.county);
            }

            // 显示收件人的默认地址信息
            if (null != receiverInfo) {
                inputReceiverText.setVisibility(View.INVISIBLE);
                receiverInfoLayout.setVisibility(View.VISIBLE);
                receiverAddressText.setText(receiverInfo.province + "  " + receiverInfo.city + "  " + receiverInfo.county);
            }
        }
    }

    /**
     * 加载收件人默认地址
     */
    private void loadReceiverDefaultAddress() {
        // Indirection kept so the AddressChangeEvent handler and loadAddresses share one entry
        // point.
        requestReceiverDefaultAddress();
    }

    /**
     * 加载用户默认地址
     */
    private void loadSenderDefaultAddress() {
        requestSenderDefaultAddress();
    }

    /**
     * 默认寄件地址信息的回调
     */
    private RequestCallback senderDefaultCallback = new RequestCallback<GetDefaultAddressReq, GetDefaultAddressRes>(this) {

        // Returns false for both default-address lookups, while makeOrderCallback keeps the base
        // behaviour.
        @Override
        public boolean isShowLoading() {
            return false;
        }

        // Runs when the default-address call returns; a missing body shows a busy toast, and a
        // false result leaves the sender row untouched.
        @Override
        public void onTrueMsg(GetDefaultAddressReq yDJSONRequest, GetDefaultAddressRes result) {
            GetDefaultAddressRes.Response response = result.getBody();
            if (null == response) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            // The server data is turned into an AddressInfo using areaService before being shown
            // through the shared setter.
            if (response.isResult()) {
                AddressInfo info = AddressInfo.convertBeanToInfo(response.getData(), areaService);
                setSenderAddressInfo(info);
            }
        }
    };

    /**
     * 默认收件地址信息的回调
     */
    private RequestCallback receiverDefaultCallback = new RequestCallback<GetDefaultAddressReq, GetDefaultAddressRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        // Mirrors the sender callback, filling the receiver row on a true result and ignoring a
        // false one.
        @Override
        public void onTrueMsg(GetDefaultAddressReq yDJSONRequest, GetDefaultAddressRes result) {
            GetDefaultAddressRes.Response response = result.getBody();
            if (null == response) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (response.isResult()) {
                AddressInfo info = AddressInfo.convertBeanToInfo(response.getData(), areaService);
                setReceiverAddressInfo(info);
            }
        }
    };

    /**
     * 获取发件人默认地址请求
     */
    private void requestSenderDefaultAddress() {
        // The "S" type flag asks for the sender default; requestReceiverDefaultAddress sends "R"
        // with the same action and version.
        GetDefaultAddressReq req = new GetDefaultAddressReq();
        GetDefaultAddressReq.Request request = new GetDefaultAddressReq.Request();
        request.setRs_type("S");
        // user is read once in init, so without a logged-in user at that time nothing is sent and
        // the row stays as it is.
        if (null != user) {
            request.setAccountId(user.accountId);
            req.setAction("member.address.default_addr");
            req.setVersion("V2.0");
            req.setData(request);

            senderDefaultCallback.sendPostStringAsyncRequest(req, true);
        }
    }

    /**
     * 获取收件人默认地址请求
     */
    private void requestReceiverDefaultAddress() {
        // Same request as the sender lookup except for the "R" type flag.
        GetDefaultAddressReq req = new GetDefaultAddressReq();
        GetDefaultAddressReq.Request request = new GetDefaultAddressReq.Request();
        request.setRs_type("R");
        if (null != user) {
            request.setAccountId(user.accountId);
            req.setAction("member.address.default_addr");
            req.setVersion("V2.0");
            req.setData(request);

            receiverDefaultCallback.sendPostStringAsyncRequest(req, true);
        }
    }

    /**
     * 点击事件处理
     */
    private OnClickListener clickListener = new OnClickListener() {
        // The confirm branch checks fields first, then fills a default pickup time, and only then
        // submits or sends the user to login.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both the empty prompt and the filled layout open the editor; editAddress picks
                // add or modify from the current info.
                case R.id.tv_input_sender:   // 编辑发件人地址
                case R.id.ll_sender_info:
                    editAddress("S", senderInfo);
                    break;
                case R.id.tv_input_receiver: // 编辑收件地址
                case R.id.ll_receiver_info:
                    editAddress("R", receiverInfo);
                    break;
                case R.id.iv_sender_book:    // 寄件人从地址簿选择地址
                    // The result comes back as REQUEST_ADDRESS_BOOK and the returned address type
                    // decides which row it fills.
                    ActivityStartManger.goToAddressBookActivityForResult(mContext, "S", SendExpressActivity.class.getSimpleName());
                    break;
                case R.id.iv_receiver_book: // 收件人从地址簿选择地址
                    ActivityStartManger.goToAddressBookActivityForResult(mContext, "R", SendExpressActivity.class.getSimpleName());
                    break;
                case R.id.ll_goods_type: // 选择货物类型
                    // The popup writes the chosen description straight into goodsTypeText, which
                    // validateOrder and submitOrder read.
                    showGoodsTypePopup(goodsTypes, goodsTypeText);
                    break;
                case R.id.ll_speak_courier:  // 对快递员说
                    showSpeakCourierPopup(speakCourierOptions);
                    break;
                case R.id.ll_choose_courier:  // 选择指定快递员
                    // Courier, pickup time and login screens are started with the activity so
                    // onActivityResult can receive their results.
                    ActivityStartManger.goToChooseCourierActivityForResult(activity);
                    break;
                case R.id.iv_protect_price:  // 是否保价
                    // Only flips the icon's selected state.
                    protectPriceIcon.setSelected(!protectPriceIcon.isSelected());
                    break;
                case R.id.tv_confirm:  // 确认下单
                    if (validateOrder()) {
                        // Must come after validation and before submitOrder, which builds the
                        // pickup times from comeDate, comeStartTime and comeEndTime.
                        initComeTime();
                        // Login state is checked again at confirm time, since the screen can be
                        // used before logging in.
                        if (SPManager.getInstance().isLogin()) {
                            submitOrder();
                        } else {
                            ActivityStartManger.goToLoginActivityForResult(activity);
                        }
                    }
                    break;
                case R.id.tv_forbidden_goods: // 查看禁运品
                    ActivityStartManger.goToForbiddenThingActivity(mContext);
                    break;

                case R.id.ll_come_time: // 选择上门取件时间
                    ActivityStartManger.goToChooseComeTimeActivityForResult(activity);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化上门时间
     */
    private void initComeTime() {
        // An empty label means no time was chosen on the choose-time screen; a chosen time fills
        // the label in onActivityResult, so it is never overwritten here.
        if (StringUtils.isEmpty(comeTimeText.getText().toString().trim())){
            // Current date and HH:mm become the start of the window, e.g. 14:05 now gives 14:05 to
            // 16:05.
            comeDate = DateFormatUtils.getCurrentDate(DateFormatUtils.FORMAT_DATE);
            comeStartTime = DateFormatUtils.getCurrentDate(DateFormatUtils.FORMAT_HOUR_MINUTE);
            // Adding two hours past 22:00 rolls the end time onto the next day while comeDate stays
            // today, so the end time reads earlier than the start; submitOrder then dates the end
            // on the following day.
            comeEndTime = DateFormatUtils.getStringByFormat(DateFormatUtils.getDateByField(Calendar.HOUR_OF_DAY,2),DateFormatUtils.FORMAT_HOUR_MINUTE);
        }
    }

    /**
     * 校验地址
     */
    private boolean validateOrder() {
        // Checks run in order and stop at the first failure with a toast, so only one problem is
        // reported per tap.
        if (null == senderInfo || null == receiverInfo) {
            UIUtils.showToastSafe("地址信息不能为空");
            return false;
        }

        // Rejects an address when StringUtils.isEmpty flags its name, mobile and detail address,
        // e.g. one filled only with a region from the intent.
        if (null != senderInfo && StringUtils.isEmpty(senderInfo.name, senderInfo.mobile, senderInfo.detailAddress)) {
            UIUtils.showToastSafe("地址信息不全，请补全");
            return false;
        }

        if (null != receiverInfo && StringUtils.isEmpty(receiverInfo.name, receiverInfo.mobile, receiverInfo.detailAddress)) {
            UIUtils.showToastSafe("地址信息不全，请补全");
            return false;
        }

        // The goods type must be chosen, because submitOrder maps this text to a GoodsType code.
        if (StringUtils.isEmpty(goodsTypeText.getText().toString().trim())) {
            UIUtils.showToastSafe("物品类型不能为空");
            return false;
        }

        return true;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The request nests the contact block inside the order data, which is wrapped in the outer
        // request with action and version.
        MakeOrderReq req = new MakeOrderReq();
        MakeOrderReq.Request request = new MakeOrderReq.Request();
        MakeOrderReq.DataBean contact = new MakeOrderReq.DataBean();
        // fillContactInfo copies region codes rather than names, plus the detail address, name and
        // mobile of both parties.
        fillContactInfo(contact);
        request.setContact(contact);

        // Re-reads the user because login may have happened after init; with no user the method
        // returns without sending.
        user = SPManager.getInstance().getUser();
        if (null == user) {
            return;
        }

        request.setCustomerId(user.accountId);
        // Weight and freight are fixed at 1.0.
        request.setWeight(1.0);
        request.setFreight("1.0");
        request.setRemark(remark);
        request.setCreateTm(DateFormatUtils.getCurrentDate(DateFormatUtils.FORMAT_DATE_TIME));
        // Times are sent as date, space, HH:mm and ":00" seconds.
        request.setDeliveryStartTime(comeDate + " " + comeStartTime + ":00");
        // An end time earlier than the start time lies on the day after comeDate, for example
        // 23:10 to 01:10.
        String comeEndDate = comeDate;
        // String comparison works because both times are zero-padded HH:mm, e.g.
        // "01:10".compareTo("23:10") is negative, so the end date moves to the day after comeDate.
        if (comeEndTime.compareTo(comeStartTime) < 0) {
            Calendar endDay = Calendar.getInstance();
            endDay.setTime(DateFormatUtils.getDateByFormat(comeDate, DateFormatUtils.FORMAT_DATE));
            endDay.add(Calendar.DAY_OF_YEAR, 1);
            comeEndDate = DateFormatUtils.getStringByFormat(endDay.getTime(), DateFormatUtils.FORMAT_DATE);
        }
        request.setDeliveryEndTime(comeEndDate + " " + comeEndTime + ":00");
        // validateOrder guaranteed this text is non-empty and it came from the GoodsType
        // description list.
        request.setSpecial(GoodsType.getTypeByDes(goodsTypeText.getText().toString().trim()).getCode());
        // Courier name, number and phone are added only when one was chosen.
        if (null != courier) {
            request.setCourierinfo_ywy_name(courier.name);
            request.setCourierinfo_ywy_courierno(courier.code);
            request.setCourierinfo_ywy_courierphone(courier.phone);
        }

        req.setData(request);
        req.setAction("member.order_new.login_create_order");
        req.setVersion("V2.0");

        // The result arrives in makeOrderCallback.
        makeOrderCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 填充收件和发件信息
     */
    private void fillContactInfo(MakeOrderReq.DataBean contact) {
        // Returns with the contact block unfilled if either address is missing; validateOrder
        // normally rules that out before submitOrder runs.
        if (null == contact) {
            return;
        }

        if (null == receiverInfo || null == senderInfo) {
            return;
        }

        // 收件人信息
        contact.setReceiverProvince(receiverInfo.provinceCode);
        contact.setReceiverCity(receiverInfo.cityCode);
        contact.setReceiverArea(receiverInfo.countyCode);
        contact.setReceiverAddress(receiverInfo.detailAddress);
        contact.setReceiverName(receiverInfo.name);
        contact.setReceiverMobile(receiverInfo.mobile);

        // 发件人信息
        contact.setSenderProvince(senderInfo.provinceCode);
        contact.setSenderCity(senderInfo.cityCode);
        contact.setSenderArea(senderInfo.countyCode);
        contact.setSenderAddress(senderInfo.detailAddress);
        contact.setSenderName(senderInfo.name);
        contact.setSenderMobile(senderInfo.mobile);
    }

    /**
     * 发布订单结果回调
     */
    private RequestCallback makeOrderCallback = new RequestCallback<MakeOrderReq, MakeOrderRes>(this) {
        // Three failure paths each show a toast and stop: missing body, false result (server
        // remark if any, else a busy message) and missing data.
        @Override
        public void onTrueMsg(MakeOrderReq yDJSONRequest, MakeOrderRes result) {
            MakeOrderRes.Response response = result.getBody();
            if (null == response) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (!response.isResult()) {
                // This local shadows the remark field; it holds the server's message, not the
                // courier note.
                String remark = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                return;
            }

            MakeOrderRes.Response.DataBean data = response.getData();
            if (null == data) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            // Success order matters: toast, then the event so other screens refresh their order
            // lists, then the detail screen for the new order id.
            UIUtils.showToastSafe("下单成功");

            EventBus.getDefault().post(new OrderCreatedEvent());

            ActivityStartManger.goToOrderDetailActivity(mContext, data.getOrderId());
        }
    };

    /**
     * 显示货物类型
     */
    private void showGoodsTypePopup(List<String> types, final TextView targetText) {
        // 一个自定义的布局，作为显示的内容
        View popupView = UIUtils.inflate(R.layout.pop_choose_type);

        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的宽度
        // 参数3：height 指定PopupWindow的高度
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置外部可点击
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable with a background drawable lets a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);

        // 该方法是为了点击popupWindow外部，弹框消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // The FlowLayout wraps option chips onto new rows, 15dp apart horizontally and 10dp
        // vertically.
        FlowLayout flowType = (FlowLayout) popupView.findViewById(R.id.flow_type);
        ImageView cancelIcon = (ImageView) popupView.findViewById(R.id.iv_cancel);

        TextView titleText = (TextView) popupView.findViewById(R.id.tv_dialog_title);
        titleText.setText(getResources().getString(R.string.hint_choose_goods_type));

        // 10dp converted to pixels serves both as the chip padding and the row spacing.
        int padding = UIUtils.dip2px(10);
        flowType.setHorizontalSpacing(UIUtils.dip2px(15));
        flowType.setVerticalSpacing(padding);

        // 内容
        for (int i = 0; i < types.size(); i++) {
            // Each goods type becomes a chip styled by selectors that change background and text
            // colour when selected.
            final TextView optionView = new TextView(mContext);
            optionView.setBackgroundResource(R.drawable.selector_button_white_orange);
            optionView.setTextColor(UIUtils.getColorStateList(R.drawable.selector_text_black_orange));
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            optionView.setGravity(Gravity.CENTER);
            optionView.setPadding(padding, padding, padding, padding);
            optionView.setText(types.get(i));

            // Highlights the option picked last time, so reopening shows the current choice.
            if (selectedGoodsTypeIndex == i) {
                optionView.setSelected(true);
            }

            // A final copy of the loop index, because the click listener cannot capture the
            // changing i.
            final int position = i;

            optionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing stores the index and the text together, keeping them in step, then
                    // closes the popup.
                    selectedGoodsTypeIndex = position;
                    targetText.setText(optionView.getText());
                    popupWindow.dismiss();
                }
            });

            // Chips are added in list order, so index i here matches goodsTypes index i.
            flowType.addView(optionView);

        }

        // 点击叉
        cancelIcon.setOnClickListener(new OnClickListener() {
            // The cross clears the choice: empty label and index -1, which makes validateOrder
            // reject the order until a type is chosen again.
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                targetText.setText("");
                selectedGoodsTypeIndex = -1;
            }
        });

        // Every dismissal path, including taps outside, ends here and undoes the 0.5 dimming.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // 设置好参数之后再show，显示在底部居中
        popupWindow.showAtLocation(mContentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the screen behind the popup after it is shown.
        backgroundAlpha(0.5f);
    }

    /**
     * 显示私密语
     */
    private void showSpeakCourierPopup(List<String> types) {
        // 一个自定义的布局，作为显示的内容
        View popupView = UIUtils.inflate(R.layout.pop_speak_courier);

        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的宽度
        // 参数3：height 指定PopupWindow的高度
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置外部可点击
        popupWindow.setFocusable(true);
        // Same dismissal setup as the goods popup, plus a resize mode so the window adjusts when
        // the keyboard opens for the edit field.
        popupWindow.setOutsideTouchable(true);

        // 该方法是为了点击popupWindow外部，弹框消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Layout ids differ from the goods popup: chips go in flow_content and the free text in
        // et_type.
        FlowLayout flowType = (FlowLayout) popupView.findViewById(R.id.flow_content);
        final EditText editType = (EditText) popupView.findViewById(R.id.et_type);
        ImageView cancelIcon = (ImageView) popupView.findViewById(R.id.iv_cancel);
        ImageView confirmIcon = (ImageView) popupView.findViewById(R.id.iv_confirm);
        final TextView titleText = (TextView) popupView.findViewById(R.id.tv_dialog_title);
        final TextView countText = (TextView) popupView.findViewById(R.id.tv_count);
        titleText.setText(getResources().getString(R.string.speak_courier));

        // The editor starts from the last confirmed note, so cancelling and reopening shows the
        // saved text, not the discarded edit.
        remark = StringUtils.checkString(remark);
        editType.setText(remark);
        // Counter reads length over the 50-character limit, e.g. a 12-character note shows
        // "12/50".
        countText.setText(remark.length() + "/50");
        editType.setSelection(remark.length());

        // Keeps the counter in step with every edit and enforces the 50-character limit on typed
        // or pasted text.
        editType.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // 提示输入字数
                String text = s.toString();
                // Length is taken before truncation.
                int length = text.length();
                // An empty field shows the limit_50 string instead of "0/50".
                if (length == 0) {
                    countText.setText(R.string.limit_50);
                } else {
                    // Text over 50 characters is cut to its first 50; the setText call re-enters
                    // this listener with the shortened text.
                    if (50 < length) {
                        text = text.substring(0, 50);
                        editType.setText(text);
                    }
                    countText.setText(length + "/50");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Chip spacing and padding match the goods type popup.
        int padding = UIUtils.dip2px(10);
        flowType.setHorizontalSpacing(UIUtils.dip2px(15));
        flowType.setVerticalSpacing(padding);

        // 内容
        for (int i = 0; i < types.size(); i++) {
            // Each phrase chip toggles its own text in or out of the edit field; chips start
            // unselected on every opening.
            final TextView optionView = new TextView(mContext);
            optionView.setBackgroundResource(R.drawable.selector_button_white_orange);
            optionView.setTextColor(UIUtils.getColorStateList(R.drawable.selector_text_black_orange));
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            optionView.setGravity(Gravity.CENTER);
            optionView.setPadding(padding, padding, padding, padding);
            optionView.setText(types.get(i));

            // Three cases: a selected chip removes its phrase, an unselected one adds it to an
            // empty or non-empty field.
            optionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at tap time, so hand-typed text is kept around the chip
                    // phrases.
                    String content = editType.getText().toString();
                    String option = optionView.getText().toString();

                    if (null == content || null == option) {
                        return;
                    }

                    // 满足三种情况   1. 选中   2.1 未选中且主体不为空   2.2 未选中且主体为空
                    if (v.isSelected()) {
                        // String.replace removes every occurrence, e.g. removing "A" from "A B "
                        // leaves " B ".
                        content = content.replace(option, "");
                        // An empty result is normalised to an empty string.
                        if (StringUtils.isEmpty(content)) {
                            content = "";
                        }

                        optionView.setSelected(false);
                    } else {
                        // First phrase in an empty field becomes the phrase plus a space, e.g. "A
                        // ".
                        if (StringUtils.isEmpty(content)) {
                            content = option + " ";
                        } else {
                            // Later phrases are appended after a trim, e.g. "A " plus "B" gives "A
                            // B ".
                            content = content.trim() + " " + option + " ";
                        }

                        // If adding the phrase would exceed 50 characters the tap does nothing and
                        // the chip stays unselected.
                        if (content.length() > 50) {
                            return;
                        }

                        // Marked selected only after the length check passed.
                        optionView.setSelected(true);

                    }

                    // Writing the field triggers the counter watcher; the cursor is moved to the
                    // end.
                    editType.setText(content);
                    editType.setSelection(content.length());
                }
            });

            flowType.addView(optionView);
        }

        // Only this confirm icon saves the note into remark; the cross and outside taps drop the
        // edit.
        confirmIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is checked and saved, so a field of only spaces saves an empty
                // note.
                String text = editType.getText().toString().trim();
                // Text that contains emoji keeps the popup open and leaves remark unchanged.
                if (CheckUtils.isEmoji(text)) {
                    UIUtils.showToastSafe("不能包含表情");
                } else {
                    // The note is stored and the popup closed before the row label is updated.
                    remark = text;
                    popupWindow.dismiss();
                    // An empty note resets the row to its unselected prompt; a non-empty one marks
                    // it selected with the has_speak_courier text.
                    if (StringUtils.isEmpty(remark)) {
                        speakCourierText.setSelected(false);
                        speakCourierText.setText(R.string.speak_courier);
                    } else {
                        speakCourierText.setSelected(true);
                        speakCourierText.setText(R.string.has_speak_courier);
                        // Echoes the saved note through the debug toast helper.
                        UIUtils.showToastDebug(remark);
                    }
                }
            }
        });

        // Closes without touching remark.
        cancelIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is a final local assigned before this listener exists, so this check
                // always passes.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Same alpha restore as the goods popup, called through the activity field, which is this
        // activity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.backgroundAlpha(1f);
            }
        });

        // 设置好参数之后再show，显示在底部居中
        popupWindow.showAtLocation(mContentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the screen after showing the popup.
        activity.backgroundAlpha(0.5f);
    }

    /**
     * 编辑地址
     */
    private void editAddress(String addressTypeFlag, AddressInfo info) {
        // The editor is told the type flag ("S" or "R") and the source screen name, and returns
        // both in its result.
        Intent intent = new Intent(this, ModifyAddressActivity.class);
        // onActivityResult reads this flag back to know which row to fill.
        intent.putExtra("extra_address_type_flag", addressTypeFlag); // 地址类型标志  发件标志为"S", 收件标志为"R"
        intent.putExtra("EXTRA_MODIFY_ADDRESS_FROM",SendExpressActivity.class.getSimpleName()); // 从哪个页面进入的编辑地址界面

        // No address yet: open the editor in add mode with nothing to prefill.
        if (null == info) {
            intent.putExtra("extra_address_operation_flag", "flag_add");
            startActivityForResult(intent, IntentConstant.REQUEST_ADD_ADDRESS);
        } else if (StringUtils.isEmpty(info.name)) {
            // An address with no name, e.g. a region-only address from the intent, opens in add
            // mode with its fields prefilled.
            intent.putExtra("extra_address_operation_flag", "flag_add");
            intent.putExtra("extra_address_info", info);
            startActivityForResult(intent, IntentConstant.REQUEST_ADD_ADDRESS);
        } else {
            // A named address opens in modify mode, and the different request code routes its
            // result to the modify branch.
            intent.putExtra("extra_address_operation_flag", "flag_modify");
            intent.putExtra("extra_address_info", info);
            startActivityForResult(intent, IntentConstant.REQUEST_MODIFY_ADDRESS);
        }
    }

    /**
     * Each block checks its own request and result code pair, so unrelated results fall through; a
     * return inside one block ends the whole method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read without a null check in every matched branch.
        super.onActivityResult(requestCode, resultCode, data);
        // Address book results carry the type inside the AddressInfo rather than as a separate
        // extra.
        if (IntentConstant.REQUEST_ADDRESS_BOOK == requestCode && IntentConstant.RESULT_ADDRESS_BOOK == resultCode) {
            AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
            if (null == addressInfo) {
                return;
            }

            // Types other than "S" and "R" are ignored.
            if (StringUtils.equals(addressInfo.type, "S")) {
                setSenderAddressInfo(addressInfo);
            } else if (StringUtils.equals(addressInfo.type, "R")) {
                setReceiverAddressInfo(addressInfo);
            }
        }

        // A chosen time fills the fields and the label; the non-empty label stops initComeTime
        // from overwriting them.
        if (IntentConstant.REQUEST_CHOOSE_COME_TIME == requestCode && IntentConstant.RESULT_CHOOSE_COME_TIME == resultCode) {
            comeStartTime = data.getStringExtra("extra_come_start_time");
            comeEndTime = data.getStringExtra("extra_come_end_time");
            comeDate = data.getStringExtra("extra_come_date");
            // Label format is date, start time, a long dash and end time.
            comeTimeText.setText(comeDate + " " + comeStartTime + " —— " + comeEndTime);
        }

        // Storing the courier makes submitOrder add the courier fields; the row is marked selected
        // with the has_choose_courier text.
        if (IntentConstant.REQUEST_CHOOSE_COURIER == requestCode && IntentConstant.RESULT_CHOOSE_COURIER == resultCode) {
            CourierInfo courierInfo = data.getParcelableExtra("extra_courier_info");
            if (null == courierInfo) {
                return;
            }

            // A later choice replaces the earlier courier; nothing here clears it.
            this.courier = courierInfo;
            chooseCourierText.setSelected(true);
            chooseCourierText.setText(R.string.has_choose_courier);
        }

        // Editor results carry the type flag as a separate extra, the one editAddress put in.
        if (IntentConstant.REQUEST_MODIFY_ADDRESS == requestCode && IntentConstant.RESULT_MODIFY_ADDRESS == resultCode) {
            AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
            // A missing address ends processing before the flag is used.
            String flag = data.getStringExtra("extra_address_type_flag");

            if (null == addressInfo) {
                return;
            }

            // Flags other than "S" and "R" are ignored.
            if (StringUtils.equals("S", flag)) {
                setSenderAddressInfo(addressInfo);
            } else if (StringUtils.equals("R", flag)) {
                setReceiverAddressInfo(addressInfo);
            }
        }

        // Unlike the modify branch there is no null check; a null address reaches the setter,
        // which only switches the row back to its prompt.
        if (IntentConstant.REQUEST_ADD_ADDRESS == requestCode && IntentConstant.RESULT_ADD_ADDRESS == resultCode) {
            // Same extras as the modify result.
            AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
            String flag = data.getStringExtra("extra_address_type_flag");
            // The flag picks the row, as in the modify branch.
            if (StringUtils.equals("S", flag)) {
                setSenderAddressInfo(addressInfo);
            } else if (StringUtils.equals("R", flag)) {
                setReceiverAddressInfo(addressInfo);
            }
        }
    }

    /**
     * 设置寄件人地址信息
     */
    public void setSenderAddressInfo(AddressInfo senderInfo) {
        // A null argument shows the input prompt again but leaves the stored senderInfo unchanged,
        // so validateOrder still sees the old address.
        if (null == senderInfo) {
            inputSenderText.setVisibility(View.VISIBLE);
            senderInfoLayout.setVisibility(View.INVISIBLE);
            return;
        }

        // The prompt is hidden with INVISIBLE, so it keeps its space in the layout.
        inputSenderText.setVisibility(View.INVISIBLE);
        senderInfoLayout.setVisibility(View.VISIBLE);
        // Replaces the stored address that validateOrder, editAddress and fillContactInfo read.
        this.senderInfo = senderInfo;
        StringBuilder builder = new StringBuilder();
        // Province, city, county and detail address are joined with no separators.
        builder.append(this.senderInfo.province).append(this.senderInfo.city).append(this.senderInfo.county).append(this.senderInfo.detailAddress);
        // Name and mobile share one line, separated by a space.
        senderNameText.setText(this.senderInfo.name + " " + this.senderInfo.mobile);
        senderAddressText.setText(builder.toString());
    }

    /**
     * 设置收件人地址信息
     */
    public void setReceiverAddressInfo(AddressInfo receiverInfo) {
        // Same rules as setSenderAddressInfo: null restores the prompt and keeps the stored
        // receiverInfo.
        if (null == receiverInfo) {
            inputReceiverText.setVisibility(View.VISIBLE);
            receiverInfoLayout.setVisibility(View.INVISIBLE);
            return;
        }

        inputReceiverText.setVisibility(View.INVISIBLE);
        receiverInfoLayout.setVisibility(View.VISIBLE);
        // Stores the receiver read by validateOrder, editAddress and fillContactInfo.
        this.receiverInfo = receiverInfo;
        StringBuilder builder = new StringBuilder();
        builder.append(this.receiverInfo.province).append(this.receiverInfo.city).append(this.receiverInfo.county).append(this.receiverInfo.detailAddress);
        receiverNameText.setText(this.receiverInfo.name + " " + this.receiverInfo.mobile);
        receiverAddressText.setText(builder.toString());
    }

    /**
     * 清除收件人地址
     */
    public void clearReceiverAddressInfo() {
        // Unlike setReceiverAddressInfo(null) this also drops the stored address and blanks both
        // text lines, so validateOrder will refuse the order.
        inputReceiverText.setVisibility(View.VISIBLE);
        receiverInfoLayout.setVisibility(View.INVISIBLE);
        // With the field null, tapping the row opens the editor in add mode.
        receiverInfo = null;
        receiverNameText.setText("");
        receiverAddressText.setText("");
    }

    /**
     * 清除发件人地址
     */
    public void clearSenderAddressInfo() {
        // Mirrors clearReceiverAddressInfo for the sender row.
        inputSenderText.setVisibility(View.VISIBLE);
        senderInfoLayout.setVisibility(View.INVISIBLE);
        // A null senderInfo makes editAddress open in add mode and validateOrder refuse the order.
        senderInfo = null;
        senderNameText.setText("");
        senderAddressText.setText("");
    }

    /**
     * 地址更新时刷新默认地址
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshDefaultAddress(AddressChangeEvent event) {
        // Delivered on the main thread because every branch changes views.
        LogUtils.i(TAG, "refresh default address");
        // A clear event empties the matching row; any other event re-requests that side's default
        // from the server.
        if (null != event) {
            // Only "S" and "R" address types are acted on; other values are ignored.
            if (event.isClear) { // 清空地址
                if (StringUtils.equals(event.addressType, "S")) {
                    clearSenderAddressInfo();
                } else if (StringUtils.equals(event.addressType, "R")) {
                    clearReceiverAddressInfo();
                }
            } else { // 刷新地址
                // The reloaded default replaces whatever address the row was showing, but only
                // when the server reports a true result.
                if (StringUtils.equals(event.addressType, "S")) {
                    loadSenderDefaultAddress();
                } else if (StringUtils.equals(event.addressType, "R")) {
                    loadReceiverDefaultAddress();
                }
            }
        }
    }

    /**
     * Cancels the three request callbacks, then unregisters from the EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback fields are assigned at construction, so these checks always pass.
        if (null != receiverDefaultCallback) {
            receiverDefaultCallback.cancel();
        }

        if (null != senderDefaultCallback) {
            senderDefaultCallback.cancel();
        }

        if (null != makeOrderCallback) {
            makeOrderCallback.cancel();
        }

        // Matches the register in init so the bus no longer delivers AddressChangeEvent posts to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
