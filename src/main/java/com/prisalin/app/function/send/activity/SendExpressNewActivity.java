/*
 * Drives the courier pickup order screen. It gathers sender and receiver addresses, goods type and
 * weight, insurance, extra services, payment method, coupons, pickup time and an optional
 * exclusive courier, shows a live price, and submits an order request. Most state lives in fields:
 * click handlers and dialog callbacks write them, and network observers read them. The price is
 * rebuilt as freight + insuranceValue + collectServiceFee - couponAmount, clamped at zero.
 * Freight, coupons, VIP cards, default address, pickup times, privacy, courier binding and order
 * creation all go through ViewModel LiveData, so each result arrives later in an observer attached
 * in initViewModelList. Submitting runs as a chain across callbacks: validateAddresses,
 * checkSendReceiveAddress, proceedAfterAgreement, an optional clause or login dialog,
 * proceedWithCourier, an optional courier address check, requestMemberMail, then
 * buildAndSubmitOrder, whose result reaches makeOrderObserver.
 */
package com.prisalin.app.function.send.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.prisalin.app.common.manager.EncryptManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.ui.widget.SmoothCheckBox;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.IntelligenceUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.event.DefaultAddressEvent;
import com.prisalin.app.function.address.event.ReloadAddressInfoFromLoginEvent;
import com.prisalin.app.function.address.net.AddressTipsBean;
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
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.adapter.ExpectedItemDecoration;
import com.prisalin.app.function.send.adapter.ExpectedReceiveAdapter;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.GetMemberMailRes;
import com.prisalin.app.function.send.bean.OrderEstimateBean;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.data.viewmodel.AboutCardViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderTemplateViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.data.viewmodel.QueryFreightViewModel;
import com.prisalin.app.function.send.dialogfragment.BindCourierDialog;
import com.prisalin.app.function.send.dialogfragment.ChooseGoodsType;
import com.prisalin.app.function.send.dialogfragment.ChoosePayMethodDialog;
import com.prisalin.app.function.send.dialogfragment.ChooseTimeDialog;
import com.prisalin.app.function.send.dialogfragment.CouponDialogFragment;
import com.prisalin.app.function.send.dialogfragment.CouponListDialog;
import com.prisalin.app.function.send.dialogfragment.CourierDistanceTipDialog;
import com.prisalin.app.function.send.dialogfragment.ExtraServiceDialogFragment;
import com.prisalin.app.function.send.dialogfragment.InsuranceDialogFragment;
import com.prisalin.app.function.send.dialogfragment.SendReceiveAddressTipDialog;
import com.prisalin.app.function.send.dialogfragment.TiyankaDialog;
import com.prisalin.app.function.send.interfaces.ChooseGoodsDismissListener;
import com.prisalin.app.function.send.interfaces.InsuranceDismissListener;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.GetPictureVerificationCodeReq;
import com.prisalin.app.function.send.net.GetPictureVerificationCodeRes;
import com.prisalin.app.function.send.net.MakeOrderReq;
import com.prisalin.app.function.send.net.MakeOrderRes;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.function.send.net.RealNameRes;
import com.prisalin.app.function.send.net.SendReceiveAddressTipReq;
import com.prisalin.app.function.send.net.SendReceiveAddressTipRes;
import com.prisalin.app.function.send.net.UsableCouponListReq;
import com.prisalin.app.function.send.net.UsableCouponListRes;
import com.prisalin.app.model.ComeTimeModel;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.ui.dialog.bottom.AppointTimeDialog;
import com.prisalin.app.viewmodel.SendExpressViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives agreement checkbox changes through onCheckedChanged. Fields such as contentLayout,
 * activity and leftView are used below but are not declared here, so they are inherited.
 */
public class SendExpressNewActivity extends BaseLifecycleActivity implements SmoothCheckBox.OnCheckedChangeListener {

    public final static String logTag = SendExpressNewActivity.class.getSimpleName();

    /*****顶部******/
    private ConstraintLayout topButtonLayout;
    private TextView appointButton, specialButton;
    private ImageView specialBgIcon, changeIcon;
    private View arrowView;
    private IOSSwitchButton courierSwitch;
    private Group appointTimeGroup, orderToGroup;
    private TextView specialNameView, courierNameView, couponCountView, discountView, estimateTextView, appointTimeView;
    private TextView weightView;
    /**
     * True while the order is aimed at the exclusive courier. selectSpecialCourier sets it, and
     * the confirm button of showCancelCourierTip clears it. While it is true, the pickup time
     * group stays hidden, queryComeTimeInfo does nothing, and buildAndSubmitOrder may attach the
     * courier's extendBm.
     */
    private boolean isSpecialCourierMode;
    /**
     * Sender region names as shown on screen, passed through StringUtils.clearNu.
     * setSenderAddressInfo compares them with an incoming address before overwriting them, so a
     * change of region clears the chosen pickup time.
     */
    private String senderProvince, senderCity, senderCounty;
    private View lineView, couponLineView, couponRowGroup;
    /**
     * Courier record from the bind check. Its name fills the two name views, dialPhone dials its
     * mobile, its address is sent for parsing before submission, and its extendBm goes on the
     * order.
     */
    private BindExCourierRes.DataBean exclusiveCourier;
    /**
     * Whether the order should go to the exclusive courier. It starts true and is cleared by a
     * failed bind check, by toggling the switch off, or by declining the distance warning.
     * proceedWithCourier checks it to decide whether the courier address must be parsed first.
     */
    private boolean courierSwitchOn = true;
    private TipDialog tipDialog;

    /*****内容******/
    private TextView senderAddressView, senderPhoneView, receiverAddressView, receiverPhoneView;
    /**
     * Freight query "type" values: queryFreight sends 1 when the sender pays and 0 when
     * isReceivePay is set.
     */
    private final static int PAY_CATEGORY_SEND = 1;
    private final static int PAY_CATEGORY_RECEIVE = 0;
    private SmoothCheckBox agreeCheckBox;
    /**
     * Mirrors the agreement checkbox, which initView ticks at start, so the initial true matches
     * the view. proceedAfterAgreement opens the clause dialog while it is false.
     */
    private boolean agreeClause = true;

    /*****模板******/
    private OrderTemplateListRes.DataBean.ListBean templateBean;

    /*****底部******/
    private ConstraintLayout bottomLayout, realNameLayout;
    private TextView payMethodView, goodsTypeView, payDesView, freightView, verifyConfirmView, getVerifyCodeView, confirmButton, extraServiceView, insuranceView, priceView;

    /**
     * Built on first use by startVerifyCountdown and restarted on later sends, so one timer object
     * drives the code button.
     */
    private CountDownTimer countDownTimer;
    /**
     * Millisecond timestamp string sent as dataStr with each picture code request; every refresh
     * takes a new one.
     */
    private String verifyTimestamp = ""; //验证图片时间戳
    private EditText pictureCodeInput;

    //验证码
    private String validCode = "";
    /**
     * Cash-on-delivery goods amount from the extra service dialog. Any value above zero blocks the
     * insurance dialog, switches receive pay to sender pays and marks the order as COD.
     */
    private int collectValue;
    /**
     * hdCode and mailNo come from the intent extras "code" and "mailNo". A non-empty hdCode hides
     * the courier buttons, skips pickup time queries and makes the pay dialog toggle monthly
     * balance; it is also copied onto the order together with mailNo. remark holds the joined
     * goods tips.
     */
    private String remark, mailNo, hdCode;
    private boolean isReceivePay = false, isMonthlyBalance;

    //保价
    private String isInsured = "N";
    /**
     * Declared goods value as typed. buildAndSubmitOrder parses it with Integer.parseInt, so it
     * must be empty or hold a whole number.
     */
    private String insuredValue;//产品价值
    /**
     * Insurance fee added into totalPrice and sent as insuredPrice; zero means no insurance.
     */
    private double insuranceValue;//保价金额
    /**
     * Whole-number fee computed only by applyTemplate, which then copies it into insuranceValue.
     */
    private int insuranceFee = 0;

    //包裹清单
    private String weight = "1";
    /**
     * Goods type description. While it is empty, the insurance dialog is refused, no coupon list
     * is fetched, and validateAddresses opens the goods dialog instead of submitting.
     */
    private String goodsType = "";
    //商品分类
    private int goodsPosition = GoodsType.getDesList().indexOf(goodsType);

    //隐私面单
    private String isPrivacy = "0";

    private String couponState;
    /**
     * Cash-on-delivery service fee. It is added into totalPrice and shown in the price popup when
     * there is no insurance fee.
     */
    private int collectServiceFee;

    //价格明细弹窗
    private PopupWindow priceDetailPopup;
    /**
     * The price detail popup and its views are built on the first call to togglePriceDetailPopup
     * and stay null until then. refreshPriceDetail is only called from that method, after they
     * exist.
     */
    private View priceDetailView;
    private TextView couponValueView, couponLabelView, transferLabelView, insuranceValueLabelView, insuranceFeeLabelView;
    /**
     * Face value of the chosen coupon, subtracted in every total recomputation. It is reset to
     * zero when receive pay is chosen, when the coupon is cleared and when applyCouponDiscount
     * runs.
     */
    private double couponAmount;
    private View couponGroup, tiyankaGroup, protectionGroup, receiveServiceGroup, priceRuleGroup;
    private TextView popTitleView;
    private TextView ruleView;

    /**
     * Pickup day label and time slot. They start empty, are filled by onComeTimeLoaded or the time
     * dialog, and are cleared when the sender region changes. buildAndSubmitOrder turns them into
     * serviceDate and the service start and end times.
     */
    private String appointDate = "";
    private String appointTime = "";
    /**
     * Time of the most recent isFastClick call, shared by every debounced button.
     */
    private long lastClickTime;
    private CommonReq commonRequest = new CommonReq();
    private UserInfo user;
    /**
     * Expected arrival options from the estimate response. Each response clears and refills the
     * list, and onDestroy sets it to null.
     */
    private ArrayList<OrderEstimateBean> estimates = new ArrayList<>();

    /**
     * Displayed total, kept at zero or above by each recomputation and sent as prefreight.
     */
    private double totalPrice = 0.0;
    private String otherTips = "";
    private ArrayList<String> tipsChoice = new ArrayList<>();

    /**
     * Arrival option tapped in the estimate grid. When it is set, its arrival time and type are
     * copied onto the order.
     */
    private OrderEstimateBean selectedEstimate;

    /**
     * totalFee from the last successful freight result, zero until one arrives. The confirm button
     * refuses to submit while freight, insurance and service fee sum to zero or less.
     */
    private double freight = 0.0;
    /**
     * isVip and usableVipNum come from the VIP info response. A positive card count sets the
     * contact chargeFlag and lets the Tiyanka dialog open. With sender pays and a positive total,
     * it also shows the whole price as covered through applyCouponDiscount.
     */
    private boolean isVip;
    private int usableVipNum;

    /**
     * Looks up region names from numeric codes for addresses that arrive with codes.
     */
    private AreaModelService areaService;
    private Intent loginIntent;
    private String mobile;

    /**
     * Last successful freight body. It is attached to the order and supplies the first-weight and
     * additional-weight fees for the rule line in the price popup.
     */
    private FreightQueryRes.BodyBean.DataBean freightData;
    /**
     * Both request objects are reused for every freight query; queryFreight overwrites each field
     * it sends before posting.
     */
    private FreightQueryReq freightRequest = new FreightQueryReq();
    private FreightQueryReq.DataBean freightDataBean = new FreightQueryReq.DataBean();
    private GetVipInfoReq vipInfoRequest = new GetVipInfoReq();
    private SendExpressViewModel sendExpressViewModel;
    private OrderTemplateViewModel templateViewModel;
    private AboutAddressViewModel addressViewModel;
    private BindCourierDialog bindCourierDialog;
    private ChooseGoodsType goodsTypeDialog;
    private AboutUserInfoViewModel userInfoViewModel;
    private AboutCardViewModel cardViewModel;
    private OrderViewModel orderViewModel;
    private CourierViewModel courierViewModel;
    private QueryFreightViewModel freightViewModel;
    private TiyankaDialog tiyankaDialog;

    private InsuranceDialogFragment insuranceDialog;
    private ExtraServiceDialogFragment extraServiceDialog;
    private ChoosePayMethodDialog payMethodDialog;
    private ChooseTimeDialog chooseTimeDialog;
    private CouponDialogFragment couponDialog;
    private CourierDistanceTipDialog courierDistanceDialog;
    /**
     * Whether the member has mailed before. A false answer tags the order "newVipUser"; every
     * failed lookup leaves it true, so no tag is added.
     */
    private boolean isMemberMailValue = true;
    /**
     * Last pickup time info; showAppointTimeDialog does nothing until it is set.
     */
    private ComeTimeModel comeTimeModel;
    /**
     * One builder is reused for every centered dialog, and dialogs is replaced each time.
     * dismissAllDialogs can therefore only close the most recent clause, login or picture code
     * dialog.
     */
    private AlertDialog.Builder dialogBuilders;
    private AlertDialog dialogs;
    private CouponListDialog couponListDialog;
    private UsableCouponListReq couponListRequest;

    private CustomDialog loadingDialog;
    // 优惠券
    private UsableCouponListRes.DataBean.ItemsBean selectedCoupon;
    /**
     * Last usable coupon response with a non-null data block. It is kept even when it has no
     * items, so clearing a selection can still show the count.
     */
    private UsableCouponListRes.DataBean couponListData;

    private AddressInfo senderAddress;
    private AddressInfo receiverAddress;
    /**
     * Used only as the swap slot when sender and receiver are exchanged.
     */
    private AddressInfo tempAddress;
    private IntelligenceUtils intelligenceUtils;
    private String receiverProvince, receiverCity, receiverCounty;

    // 预计送达时间
    private Group receiveGroup;
    private RecyclerView receiveRecyclerView;
    private ExpectedReceiveAdapter receiveAdapter;

    /**
     * Kept after submission so makeOrderObserver can read the first item name for the success
     * page.
     */
    private MakeOrderReq.Request makeOrderRequest;
    private Disposable freightQueryDisposable;

    /**
     * Keeps courierSwitchOn in step with the switch. Turning it off only clears the flag and shows
     * a toast; the next submission then skips the courier address check and goes straight to
     * requestMemberMail.
     */
    private IOSSwitchButton.OnStateChangedListener courierSwitchChangeListener = new IOSSwitchButton.OnStateChangedListener() {
        @Override
        public void toggleToOff(IOSSwitchButton button) {
            courierSwitch.setOpened(false);
            courierSwitchOn = false;
            UIUtils.showToastSafe(getString(R.string.close_order_to_courier));
        }

        @Override
        public void toggleToOn(IOSSwitchButton button) {
            courierSwitchOn = true;
            courierSwitch.setOpened(true);
        }
    };

    //获取用户是否寄过件回调
    Observer<GetMemberMailRes> memberMailObserver = res -> onMemberMailResult(res);

    //解析专属快递员地址
    private final Observer<AnalysisAdressRes> addressAnalysisObserver = new Observer<AnalysisAdressRes>() {
        @Override
        public void onChanged(AnalysisAdressRes response) {
            // Each missing layer of the parse response falls back to requestMemberMail, so a
            // failed parse never stops the order. Only a parsed courier city that differs from the
            // sender city pauses it.
            if (response == null) {
                requestMemberMail();
                return;
            }
            AnalysisAdressRes.BodyBean body = response.getBody();
            if (body == null) {
                requestMemberMail();
                return;
            }
            AnalysisAdressRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                requestMemberMail();
                return;
            }
            // Only the first parsed entry is used. If its city equals senderCity or is empty, the
            // order continues as same-city. Otherwise the city and area text go into the distance
            // warning, whose answer arrives in onCourierDistanceDismissed.
            AnalysisAdressRes.BodyBean.DataBean.AllAddrListBean allAddrListBean = data.getAllAddrList().get(0);
            if (TextUtils.equals(senderCity, allAddrListBean.getReceiverCity()) || TextUtils.isEmpty(allAddrListBean.getReceiverCity())) {//同城件
                requestMemberMail();
            } else {//显示城外快递员信息
                showCourierDistanceDialog(allAddrListBean.getReceiverCity()
                        + allAddrListBean.getReceiverArea());
            }
        }
    };

    //绑定快递员
    private final Observer<BindCourierRes> bindCourierObserver = new Observer<BindCourierRes>() {
        // Every failure path clears courierSwitchOn and calls showCancelCourierTip, which only
        // opens a dialog when special courier mode is already on and hdCode is empty. When data is
        // present, it is stored in exclusiveCourier before the result flag is read. A true flag
        // writes the courier name into both views and switches to special courier mode.
        @Override
        public void onChanged(@Nullable BindCourierRes bindCourierRes) {
            if (bindCourierRes == null) {
                courierSwitchOn = false;
                showCancelCourierTip();
                return;
            }
            BindCourierRes.BodyBean body = bindCourierRes.getBody();

            if (body == null) {
                courierSwitchOn = false;
                showCancelCourierTip();
                return;
            }
            if (body.getData() != null) {
                LogUtils.i(logTag, "body" + body.getData().isResult());
                exclusiveCourier = body.getData();
                if (body.getData().isResult()) {
                    courierNameView.setText(body.getData().getYwyName());
                    selectSpecialCourier();
                    specialNameView.setText(body.getData().getYwyName());
                } else {
                    courierSwitchOn = false;
                    showCancelCourierTip();
                }
            } else {
                courierSwitchOn = false;
                showCancelCourierTip();
            }
        }
    };

    //查询上门时间结果
    Observer<ComeTimeModel> comeTimeObserver = model -> onComeTimeLoaded(model);

    /**
     * Shows or hides the coupon row from the usable coupon response. Missing data, a zero total
     * count or an empty item list hides the row. Otherwise the count text is written and the row
     * is shown for non-VIP users. VIP users see the row only with receive pay, so a VIP paying as
     * sender gets the count written but the row hidden.
     */
    Observer<UsableCouponListRes> usableCouponObserver = new Observer<UsableCouponListRes>() {
        @Override
        public void onChanged(@Nullable UsableCouponListRes response) {
            if (response == null) {
                couponRowGroup.setVisibility(View.GONE);
                return;
            }
            UsableCouponListRes.DataBean data = response.getData();
            if (data == null) {
                couponRowGroup.setVisibility(View.GONE);
                return;
            }
            couponListData = data;
            if (data.getTotalCount() == 0) {
                couponRowGroup.setVisibility(View.GONE);
                return;
            }

            List<UsableCouponListRes.DataBean.ItemsBean> items = data.getItems();
            if (items == null || items.isEmpty()) {
                couponRowGroup.setVisibility(View.GONE);
                return;
            }
            couponCountView.setText(String.format(Locale.CHINA, "有%d张可用", data.getTotalCount()));
            couponCountView.setTextColor(getResources().getColor(R.color.text_money));
            if (!isVip) {
                couponRowGroup.setVisibility(View.VISIBLE);
            } else {
                if (isReceivePay) {
                    couponRowGroup.setVisibility(View.VISIBLE);
                } else {
                    couponRowGroup.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Stores VIP state from the VIP info response; missing data shows a toast and only refreshes
     * the coupon state. With VIP status and at least one usable card, applyCouponDiscount runs
     * only while totalPrice is positive. It therefore does not run before a freight result has
     * produced a positive total.
     */
    private final Observer<GetVipInfoRes> vipInfoObserver = new Observer<GetVipInfoRes>() {
        @Override
        public void onChanged(@Nullable GetVipInfoRes getVipInfoRes) {
            if (getVipInfoRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                refreshCouponState();
                return;
            }
            GetVipInfoRes.DataBean data = getVipInfoRes.getData();
            if (data == null) {
                refreshCouponState();
                UIUtils.showToastSafe(!TextUtils.isEmpty(getVipInfoRes.getMessage()) ? getVipInfoRes.getMessage() : "服务器繁忙, 请稍候再试");
                return;
            }

            isVip = data.isIsVip();
            usableVipNum = data.getUsableNum();

            if (isVip && usableVipNum > 0) {
                if (totalPrice > 0) {
                    applyCouponDiscount();
                }
            } else {
                refreshCouponState();
            }
        }
    };

    //获取默认地址
    private final Observer<DefaultAddressRes> defaultAddressObserver = new Observer<DefaultAddressRes>() {
        // Fills the sender from the account's default address. A TOKEN_EXPIRED error code logs the
        // user out instead. A body code other than the string "200", or missing data, leaves the
        // form untouched.
        @Override
        public void onChanged(@Nullable DefaultAddressRes response) {
            if (response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if ("TOKEN_EXPIRED".equals(response.getErrorcode())) {
                UIUtils.showToastSafe(TextUtils.isEmpty(response.getMsg()) ? "登录信息已过期，请重新登录" : response.getMsg());

                // The account id is read before clearUser because the push alias is unbound with
                // it after the stored user is gone.
                String accountId = SPManager.getInstance().getUser().accountId;
                //清除用户信息
                SPManager.getInstance().clearUser();
                SPManager.getPublicSP().putBoolean("public_auto_login", false);
                PushManager.getInstance().unBindAlias(activity, accountId, true);

                ActivityStartManger.goToLoginActivityForLogout(activity);
                return;
            }
            if (response.getBody() == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            DefaultAddressRes.BodyBean body = response.getBody();
            if (!"200".equals(body.getCode())) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMsg()) ? body.getMsg() : "服务器繁忙, 请稍候再试");
                return;
            }

            DefaultAddressRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                return;
            }
            // The bean is converted with areaService. setSenderAddressInfo then redraws the
            // sender, resets the pickup time on a region change and queries the privacy flag.
            AddressInfo senderAddress = AddressInfo.convertBeanToInfo(data, areaService);
            setSenderAddressInfo(senderAddress);
        }
    };

    //预计送达时间
    private final Observer<ResponseBody> estimateObserver = new Observer<ResponseBody>() {
        // Parses the raw estimate body with fastjson. Results that arrive before initView has
        // created the adapter are dropped. A null body, a code other than 200 or an empty array
        // hides the group; any exception while reading or parsing is only printed and leaves the
        // group as it was.
        @Override
        public void onChanged(@Nullable ResponseBody responseBody) {
            if (receiveAdapter == null) {
                return;
            }
            if (responseBody == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                receiveGroup.setVisibility(View.GONE);
                return;
            }
            try {
                // The body bytes can be read only once, so the whole text is parsed into one
                // object and the fields are taken from it.
                JSONObject jsonObject = JSON.parseObject(new String(responseBody.bytes()));
                int resultCode = jsonObject.getIntValue("code");
                String message = jsonObject.getString("message");
                JSONArray array = jsonObject.getJSONArray("data");
                if (resultCode != 200) {
                    receiveGroup.setVisibility(View.GONE);
                    LogUtils.w(logTag, "message :" + message);
                    return;
                }
                if (array.size() == 0) {
                    receiveGroup.setVisibility(View.GONE);
                    return;
                }
                receiveGroup.setVisibility(View.VISIBLE);
                // Cleared before refilling so a repeated response replaces the options instead of
                // adding to them.
                estimates.clear();
                for (int i = 0; i < array.size(); i++) {
                    OrderEstimateBean item = new OrderEstimateBean();
                    item.setArrivalType(array.getJSONObject(i).getString("arrivalType"));
                    item.setArrivalTime(array.getJSONObject(i).getString("arrivalTime"));
                    estimates.add(item);
                }
                receiveAdapter.setData(estimates);
                receiveAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //获取运费回调
    private final Observer<FreightQueryRes> freightObserver = new Observer<FreightQueryRes>() {
        // Handles freight results. Every failure path refreshes the coupon state without touching
        // freight or the total, so the previous price stays on screen; all but the missing-data
        // path also show a toast.
        @Override
        public void onChanged(@Nullable FreightQueryRes freightQueryRes) {
            if (freightQueryRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                refreshCouponState();
                return;
            }

            FreightQueryRes.BodyBean body = freightQueryRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                refreshCouponState();
                return;
            }

            if (body.getCode() != 200) {
                UIUtils.showToastSafe(!StringUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
                refreshCouponState();
                return;
            }

            freightData = body.getData();
            if (freightData == null) {
                refreshCouponState();
                return;
            }

            // Coupons are fetched only once a goods type is set, with the new totalFee as the
            // order amount; the answer reaches usableCouponObserver.
            if (!TextUtils.isEmpty(goodsType)) {
                getUsableCouponList(String.valueOf(freightData.getTotalFee()));
            }

            freight = freightData.getTotalFee();
            // Like the other recomputations, this path clamps at zero and refreshes the price view.
            totalPrice = freight + insuranceValue + collectServiceFee - couponAmount;
            // For example, freight 12.0, insurance 2.0, service fee 3 and coupon 5.0 give 12.0. A
            // coupon of 20.0 would give -3.0, which becomes 0.0.
            if (totalPrice < 0) {
                totalPrice = 0.0;
            }
            refreshPriceViews();

            // With usable VIP cards and sender pays, a positive total is shown as fully covered by
            // applyCouponDiscount. With receive pay or no usable cards, the coupon state is
            // refreshed instead.
            if (usableVipNum > 0) {
                if (isReceivePay) {
                    refreshCouponState();
                } else {
                    if (totalPrice > 0) {
                        applyCouponDiscount();
                    }
                }
            } else {
                refreshCouponState();
            }
        }
    };

    /**
     * Routes every click on the screen by view id. isFastClick records the time even when it
     * blocks, so rapid taps on different guarded buttons also block each other.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_new_send_express_iv_extend_price:
                case R.id.activity_new_send_express_tv_value_evaluate_price:
                case R.id.tv_pay_des:
                    //防连点
                    if (isFastClick())
                        return;

                    togglePriceDetailPopup();
                    break;
                // The extra service dialog receives the sender address, so it only opens once a
                // sender exists.
                case R.id.activity_new_send_express_tv_extra_value_service:
                    if (senderAddress == null) {
                        UIUtils.showToastSafe(getResources().getString(R.string.please_write_send_address));
                        return;
                    }

                    showExtraServiceDialog();
                    break;
                // Insurance needs a goods type and is refused while a cash-on-delivery amount is
                // set.
                case R.id.activity_new_send_express_tv_insurance:
                    if (isFastClick()) {
                        return;
                    }
                    if (TextUtils.isEmpty(goodsType)) {
                        UIUtils.showToastSafe(getResources().getString(R.string.please_write_goods_type));
                        return;
                    }
                    if (collectValue > 0) {
                        UIUtils.showToastSafe(getResources().getString(R.string.collect_cannot_select_insurance));
                        return;
                    }
                    showInsuranceDialog();
                    break;
                case R.id.activity_new_send_express_tv_pay_method:
                    showPayMethodDialog();
                    break;
                // Going back to appointment mode is handled by the cancel tip, which only asks
                // when special courier mode is on.
                case R.id.btn_appoint:
                    showCancelCourierTip();
                    break;
                case R.id.btn_confirm://提交订单
                    //防连点
                    if (isFastClick()) {
                        return;
                    }
                    if (!isAppointTimeValid()) {
                        return;
                    }
                    // Freight, insurance and service fee must sum above zero, so submission waits
                    // until a freight result has arrived; the coupon is left out of this test.
                    if (freight + insuranceValue + collectServiceFee <= 0) {
                        return;
                    }
                    MobclickAgent.onEvent(SendExpressNewActivity.this, "order_single");

                    submitOrderFlow(false);
                    break;
                case R.id.btn_realName:
                    ActivityStartManger.goToCertificationActivity(SendExpressNewActivity.this);
                    break;
                // With the courier switch off, the bind dialog opens instead; a true answer from
                // it opens the page for users without a bound courier.
                case R.id.btn_special:
                    if (!courierSwitchOn) {
                        showBindCourierDialog();
                        return;
                    }
                    selectSpecialCourier();
                    break;
                case R.id.iv_call:
                    PermissionUtils.requestCallPermissions("打电话", SendExpressNewActivity.this, () -> {
                        dialPhone();
                    });
                    break;
                // Swaps sender and receiver. The four texts are swapped only when all are filled,
                // but the AddressInfo objects are swapped in every case that passes the
                // question-mark check. Freight is re-queried once both addresses exist.
                case R.id.iv_change:
                    CharSequence senderTypeInfo = senderAddressView.getText();
                    CharSequence receiveTypeInfo = receiverAddressView.getText();
                    CharSequence senderTypeTel = senderPhoneView.getText();
                    CharSequence receiveTypeTel = receiverPhoneView.getText();

                    String senderTypeTelText = senderTypeTel.toString();
                    String receiveTypeTelText = receiveTypeTel.toString();
                    //点击交换地址时，地址框选有问号，不交换
                    if (senderTypeTelText.contains("？") || receiveTypeTelText.contains("？")) {
                        return;
                    }
                    if (!TextUtils.isEmpty(senderTypeInfo) && !TextUtils.isEmpty(receiveTypeInfo) && !TextUtils.isEmpty(senderTypeTel) && !TextUtils.isEmpty(receiveTypeTel)) {
                        senderPhoneView.setText(receiveTypeTel);
                        receiverPhoneView.setText(senderTypeTel);
                        senderAddressView.setText(receiveTypeInfo);
                        receiverAddressView.setText(senderTypeInfo);
                    }
                    tempAddress = receiverAddress;
                    receiverAddress = senderAddress;
                    senderAddress = tempAddress;
                    tempAddress = null;
                    if (receiverAddress != null && senderAddress != null) {
                        queryFreight();
                        onAddressesUpdated();
                    }
                    break;
                case R.id.iv_close_real:
                    realNameLayout.setVisibility(View.GONE);
                    break;
                // Users who are not logged in go to login with request code 24. Logged-in users
                // open the address book with 1 for the receiver and 0 for the sender.
                case R.id.iv_goto_receiver:
                    //去通讯录里面选择收件信息
                    if (SPManager.getInstance().isLogin()) {
                        ActivityStartManger.goToNewAddressBookActivityForResult(SendExpressNewActivity.this, 1, SendExpressNewActivity.class.getSimpleName());
                    } else {
                        Intent gotoLoginIntent = new Intent(SendExpressNewActivity.this, LoginActivity.class);
                        gotoLoginIntent.putExtra("extra_login_from", SendExpressNewActivity.class.getSimpleName());
                        startActivityForResult(gotoLoginIntent, 24);
                    }
                    break;
                case R.id.iv_goto_sender:
                    //去通讯录里面选择发件信息
                    if (SPManager.getInstance().isLogin()) {
                        ActivityStartManger.goToNewAddressBookActivityForResult(SendExpressNewActivity.this, 0, SendExpressNewActivity.class.getSimpleName());
                    } else {
                        Intent gotoLoginIntent = new Intent(SendExpressNewActivity.this, LoginActivity.class);
                        gotoLoginIntent.putExtra("extra_login_from", SendExpressNewActivity.class.getSimpleName());
                        startActivityForResult(gotoLoginIntent, 24);
                    }
                    break;
                case R.id.iv_head:
                case R.id.tv_special_name:
                    ActivityStartManger.goToBindExclusiveCourierActivity(activity);
                    break;
                case R.id.tv_agree_clause:
                    agreeCheckBox.setChecked(!agreeCheckBox.isChecked(), true);
                    break;
                case R.id.tv_appoint_time:
                    if (isFastClick())
                        return;
                    showAppointTimeDialog();
                    break;
                case R.id.tv_clause_content:
                    //防连点
                    if (isFastClick()) {
                        return;
                    }
                    showClauseDialog();
                    break;
                case R.id.tv_coupon:
                    showCouponListDialog(couponListData);
                    break;
                case R.id.tv_goods_type:
                    //防连点
                    if (isFastClick()) {
                        return;
                    }

                    showGoodsTypeDialog();
                    break;
                // Opens the address editor with request code 22. The type extra is 1 for a new
                // receiver, 3 to edit the receiver, 0 for a new sender and 2 to edit the sender.
                // onActivityResult maps a returned flag of 0 or 2 to the sender and 1 or 3 to the
                // receiver.
                case R.id.tv_input_receiver:
                case R.id.tv_receiver_phone://收件人
                    Intent receiveIntent = new Intent(SendExpressNewActivity.this, CreateOrUpdateAddressActivity.class);
                    if (receiverAddress == null) {
                        receiveIntent.putExtra("type", 1);
                    } else {
                        receiveIntent.putExtra("type", 3);
                        receiveIntent.putExtra("address", receiverAddress);
                    }
                    receiveIntent.putExtra("from", SendExpressNewActivity.class.getSimpleName());
                    startActivityForResult(receiveIntent, 22);
                    break;
                case R.id.tv_input_sender:
                case R.id.tv_sender_phone://寄件人
                    Intent sentIntent = new Intent(SendExpressNewActivity.this, CreateOrUpdateAddressActivity.class);
                    if (senderAddress == null) {
                        sentIntent.putExtra("type", 0);
                    } else {
                        sentIntent.putExtra("type", 2);
                        sentIntent.putExtra("address", senderAddress);
                    }
                    sentIntent.putExtra("from", SendExpressNewActivity.class.getSimpleName());
                    startActivityForResult(sentIntent, 22);
                    break;
                default:
                    break;
            }
        }
    };

    private final Observer<OrderPrivacyRes> privacyObserver = res -> onPrivacyResult(res);

    //图片验证码输入框有内容时才可确认
    private final TextWatcher verifyTextWatcher = new TextWatcher() {
        // Enables the picture code confirm button only while the input holds text; the confirm
        // handler still checks the trimmed text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            verifyConfirmView.setEnabled(s.length() != 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    /**
     * Sends the SMS code for the login dialog without a loading spinner. Only a body whose result
     * is true starts the 60 second countdown on the code button.
     */
    private final HttpTask<GetVerifyCodeReq, GetVerifyCodeRes> verifyCodeTask = new HttpTask<GetVerifyCodeReq, GetVerifyCodeRes>(this) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetVerifyCodeReq request, GetVerifyCodeRes response) {
            GetVerifyCodeRes.Response body = response.getBody();
            if (body != null) {
                if (body.isResult()) {
                    startVerifyCountdown();
                    UIUtils.showToastSafe("验证码发送成功");
                } else {
                    UIUtils.showToastSafe("验证码发送失败");
                }
            } else {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            }
        }
    };

    /**
     * Logs in with the SMS code. Every outcome hides the loading dialog opened by loginBySms.
     */
    public HttpTask smsLoginTask = new HttpTask<SmsLoginReq, SmsLoginRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onErrorMsg(SmsLoginReq request, String errorMsg) {
            super.onErrorMsg(request, errorMsg);
            hideDialog();
        }

        @Override
        public void onFalseMsg(SmsLoginReq request, SmsLoginRes response) {
            super.onFalseMsg(request, response);
            hideDialog();
        }

        @Override
        public void onTrueMsg(SmsLoginReq request, SmsLoginRes response) {
            hideDialog();
            SmsLoginRes.Response body = response.getBody();
            if (body != null) {
                if (body.isResult()) {
                    SmsLoginRes.Response.DataBean data = body.getData();
                    if (data != null) {
                        // The user is saved and the push alias bound before the encryption library
                        // is set up. If setup fails, the method returns before putUserToList, so
                        // the dialogs stay open and the order chain does not resume.
                        SPManager.getPublicSP().putBoolean("public_auto_login", true);
                        UserInfo userInfo = new UserInfo();
                        userInfo.mobile = mobile;
                        userInfo.accountId = data.getAccount_id();
                        userInfo.publicKey = body.getPublicKey();
                        userInfo.openId = body.getOpenid();
                        userInfo.token = body.getToken();
                        SPManager.getInstance().saveUser(userInfo);
                        PushManager.getInstance().bindAlias(SendExpressNewActivity.this, userInfo.mobile);
                        TestinAgent.setUserInfo(StringUtils.checkString(userInfo.mobile));
                        if (!EncryptManager.getInstance().initEncryptLib()) {
                            UIUtils.showToastSafe("登录失败, 请重试");
                            return;
                        }
                        SPManager.getInstance().putUserToList(userInfo);  //把该用户信息存放到一个list集合.
                        dismissAllDialogs();
                        // A successful login resumes the submission chain at proceedWithCourier,
                        // so the user does not need to press confirm again.
                        if (SPManager.getInstance().isLogin()) {
                            proceedWithCourier();
                        }
                    } else {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    }
                } else {
                    String msg = body.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                }
            } else {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            }
        }
    };

    /**
     * Handles the create order response. Missing data shows the server remark and re-requests VIP
     * info, whose observer then redraws the card and coupon state.
     */
    private Observer<MakeOrderRes.Response> makeOrderObserver = new Observer<MakeOrderRes.Response>() {
        @Override
        public void onChanged(@Nullable MakeOrderRes.Response createOrderModel) {
            if (createOrderModel == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            MakeOrderRes.Response.DataBean data = createOrderModel.getData();
            if (data == null) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(createOrderModel.getRemark()) ? createOrderModel.getRemark() : "服务器繁忙, 请稍候再试");
                requestVipInfo();
                return;
            }
            //下单成功
            dismissAllDialogs();
            UIUtils.showToastSafe("下单成功");
            EventBus.getDefault().post(new HomeHttpEvent());
            // finish only schedules destruction, so the success page below is still started from
            // this activity. SPManager then records one send and its time.
            finish();
            SPManager.setSendNum(1);
            SPManager.setLastSendTime(System.currentTimeMillis());
            // buildAndSubmitOrder sets a one-element item list, so the success page gets the goods
            // type as the item name.
            if (makeOrderRequest.getItems() == null) {
                ActivityStartManger.goToCreateOrderSuccessActivity(activity, data.getOrderId(), senderAddress, receiverAddress, null, null);
            } else {
                ActivityStartManger.goToCreateOrderSuccessActivity(activity, data.getOrderId(), senderAddress, receiverAddress, makeOrderRequest.getItems().get(0).getName(), null);
            }
        }
    };

    //图片验证码
    private final HttpTask<GetPictureVerificationCodeReq, GetPictureVerificationCodeRes> pictureCodeTask = new HttpTask<GetPictureVerificationCodeReq, GetPictureVerificationCodeRes>(this) {
        // Shows the picture code dialog only when the response succeeds, its result is true and
        // the image string is non-empty. StringUtils.stringToBitmap turns that string into the
        // bitmap.
        @Override
        public void onTrueMsg(GetPictureVerificationCodeReq request, GetPictureVerificationCodeRes response) {
            if (response.isSuccess() && response.getBody().isResult()
                    && !StringUtils.isEmpty(response.getBody().getData().getImage())) {
                Bitmap bitmap = StringUtils.stringToBitmap(response.getBody().getData().getImage());
                showPictureCodeDialog(bitmap);
            }
        }
    };


    /**
     * Formats totalPrice with one decimal and shrinks the dot and the digits after it to 12dp. For
     * 8.5 the text is "8.5", the dot is at index 1, and the span covers indexes 1 to 3.
     * Locale.CHINA makes the separator a dot, which the indexOf relies on.
     */
    private SpannableString buildPriceText() {
        String message = String.format(Locale.CHINA, "%.1f", totalPrice);
        SpannableString priceString = new SpannableString(message);
        //小数点位置
        int index = message.indexOf(".");
        priceString.setSpan(new AbsoluteSizeSpan(12, true), index, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return priceString;
    }

    /**
     * Requests VIP status for the saved account and does nothing while no user is stored. The
     * request object is reused and gets a fresh time on each call.
     */
    private void requestVipInfo() {
        UserInfo user = SPManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        vipInfoRequest.setAccountId(user.accountId);
        vipInfoRequest.setAccountSrc("ydapp");
        vipInfoRequest.setReqTime(String.valueOf(System.currentTimeMillis()));
        userInfoViewModel.getVipInfo(vipInfoRequest);
    }

    /**
     * Redraws both address rows. When both addresses are missing and the user is logged in, it
     * fetches the default address instead and draws nothing. Numeric province, city and county
     * values are replaced in place by names from areaService, so the AddressInfo objects
     * themselves change.
     */
    private void refreshAddressViews() {
        if (senderAddress == null && receiverAddress == null && SPManager.getInstance().isLogin()) {
            //如果用户没有写地址，并且已经登录，那么获取后台默认地址。
            requestDefaultAddress();
            return;
        }
        //寄
        if (this.senderAddress != null) {
            if (StringUtils.isNumber(senderAddress.province)) {
                senderAddress.province = areaService.findNameByCode(senderAddress.province);
            }
            if (StringUtils.isNumber(senderAddress.city)) {
                senderAddress.city = areaService.findNameByCode(senderAddress.city);
            }
            if (StringUtils.isNumber(senderAddress.county)) {
                senderAddress.county = areaService.findNameByCode(senderAddress.county);
            }

            senderProvince = StringUtils.clearNu(senderAddress.province);
            senderCity = StringUtils.clearNu(senderAddress.city);
            senderCounty = StringUtils.clearNu(senderAddress.county);

            senderAddressView.setText(String.format("%s%s%s%s", senderProvince, senderCity, senderCounty, senderAddress.address));
            senderPhoneView.setText(String.format("%s %s", senderAddress.name, senderAddress.mobile));
        }
        //收
        if (this.receiverAddress != null) {
            if (StringUtils.isNumber(receiverAddress.province)) {
                receiverAddress.province = areaService.findNameByCode(receiverAddress.province);
            }
            // Receiver parts have the "|nu" marker removed inline into receiverProvince,
            // receiverCity and receiverCounty, while the stored address fields keep it.
            if (receiverAddress.province.contains("|nu")) {
                receiverProvince = receiverAddress.province.replace("|nu", "");
            } else {
                receiverProvince = receiverAddress.province;
            }
            if (StringUtils.isNumber(receiverAddress.city)) {
                receiverAddress.city = areaService.findNameByCode(receiverAddress.city);
            }
            if (receiverAddress.city.contains("|nu")) {
                receiverCity = receiverAddress.city.replace("|nu", "");
            } else {
                receiverCity = receiverAddress.city;
            }
            if (StringUtils.isNumber(receiverAddress.county)) {
                receiverAddress.county = areaService.findNameByCode(receiverAddress.county);
            }
            if (receiverAddress.county.contains("|nu")) {
                receiverCounty = receiverAddress.county.replace("|nu", "");
            } else {
                receiverCounty = receiverAddress.county;
            }

            receiverAddressView.setText(String.format("%s%s%s%s", receiverProvince, receiverCity, receiverCounty, receiverAddress.address));
            receiverPhoneView.setText(String.format("%s %s", receiverAddress.name, receiverAddress.mobile));
        }
    }


    /**
     * Sets isPrivacy from the privacy query: "1" when the server answers true, and "0" on a false
     * answer or on any failure.
     */
    private void onPrivacyResult(OrderPrivacyRes response) {
        if (response == null) {
            isPrivacy = "0";
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        OrderPrivacyRes.BodyBean body = response.getBody();
        if (body == null) {
            isPrivacy = "0";
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        if (body.getCode() != 200) {
            isPrivacy = "0";
            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
            return;
        }
        if (body.getData()) {
            isPrivacy = "1";
        } else {
            isPrivacy = "0";
        }
    }

    /**
     * Receives the member-mail lookup and always goes on to buildAndSubmitOrder. Every failure
     * path treats the member as having mailed before, so no new-VIP tag is added.
     */
    private void onMemberMailResult(GetMemberMailRes response) {
        if (response == null) {
            isMemberMailValue = true;
            buildAndSubmitOrder();
            return;
        }

        GetMemberMailRes.BodyBean body = response.getBody();
        if (body == null) {
            isMemberMailValue = true;
            buildAndSubmitOrder();
            return;
        }
        if (body.getCode() != 200) {
            isMemberMailValue = true;
            buildAndSubmitOrder();
            return;
        }

        GetMemberMailRes.BodyBean.DataBean data = body.getData();
        if (data == null) {
            isMemberMailValue = true;
            buildAndSubmitOrder();
            return;
        }

        isMemberMailValue = data.isMail();
        buildAndSubmitOrder();
    }


    /**
     * Applies pickup time info. Special courier mode or fulledState "2" hides the time group.
     * Otherwise the group is shown, and state "0" preselects the first date: the "2小时以内" slot when
     * its timelyType is 1, else its first listed slot. Other states show the group but keep the
     * previous choice.
     */
    private void onComeTimeLoaded(ComeTimeModel model) {
        comeTimeModel = model;
        if (isSpecialCourierMode || "2".equals(model.getFulledState())) {
            appointTimeGroup.setVisibility(View.GONE);
        } else {
            appointTimeGroup.setVisibility(View.VISIBLE);
            if ("0".equals(comeTimeModel.getFulledState())) {
                ComeTimeModel.DateModel date = comeTimeModel.getAppointTimes().get(0);
                appointDate = date.getTitle();
                if (date.getTimelyType() == 1) {
                    appointTime = "2小时以内";
                } else {
                    appointTime = date.getTimeList().get(0).name();
                }
                appointTimeView.setText(appointDate + " " + appointTime);
            }
        }
    }


    /**
     * Opens the page for users without a bound courier only when the bind dialog reports true.
     */
    private void openNoBindCourierPage(boolean isMyCourier) {
        if (isMyCourier) {
            Intent intent = new Intent(this, NoBindExclusiveCourierActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Handles the pay method dialog. Without hdCode, checked means sender pays: isReceivePay
     * becomes its inverse and freight is re-queried with the new type. Receive pay then drops any
     * coupon, while sender pays with usable VIP cards and a positive total applies the card. With
     * hdCode, the choice only toggles monthly balance and the price is redrawn without a new
     * query.
     */
    private void onPayMethodChosen(boolean checked, boolean isSelectedBySelf) {
        if (TextUtils.isEmpty(hdCode)) {
            isReceivePay = !checked;
            queryFreight();
            if (isReceivePay) {
                payMethodView.setText(getResources().getString(R.string.receive_pay));
                //如果是到付件，那么不能用券。
                couponRowGroup.setVisibility(View.GONE);
                // The freight result from the query above is delivered later on the main thread,
                // so freightObserver sees couponAmount already reset and recomputes the total
                // without a coupon.
                couponAmount = 0.0;
                selectedCoupon = null;
                refreshCouponState();
            } else {
                //如果取消到付，那么如果是会员，激活会员权益
                if (usableVipNum > 0 && totalPrice > 0) {
                    applyCouponDiscount();
                }
                payMethodView.setText(getResources().getString(R.string.send_pay));
            }

        } else {
            isMonthlyBalance = isSelectedBySelf;
            if (isSelectedBySelf) {
                payMethodView.setText(getResources().getString(R.string.monthly_balance));
            } else {
                payMethodView.setText(getResources().getString(R.string.send_pay));
            }
            //金额不能小于0
            if (totalPrice < 0) {
                totalPrice = 0.0;
            }
            refreshPriceViews();
        }
    }

    /**
     * Stores the goods dialog's choice, re-queries freight with the new weight and builds the
     * summary line. For goods "A", weight "2", tips x and y and other text z, remark becomes
     * ",x,y,z". The summary is "A,2", then the kilogram string, then ",x,y,z"; a summary longer
     * than 16 characters shows its first 16 followed by "...".
     */
    private void onGoodsTypeChosen(int goodsPosition1, String goodsType1, String weight1, ArrayList tipsChoice1, String otherTips1) {
        goodsPosition = goodsPosition1;
        goodsType = goodsType1;
        weight = weight1;
        queryFreight();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sbTips = new StringBuilder();
        if (!StringUtils.isEmpty(goodsType)) {
            stringBuilder.append(goodsType).append(",");
        }
        stringBuilder.append(weight).
                append(getString(R.string.kilogram));

        tipsChoice = tipsChoice1;
        otherTips = otherTips1;
        if (tipsChoice1.size() > 0) {
            for (int i = 0; i < tipsChoice.size(); i++) {
                if (i == 0) {
                    sbTips.append(",").append(tipsChoice.get(i));
                } else {
                    sbTips.append(",").append(tipsChoice.get(i));
                }
            }
        }
        if (!StringUtils.isEmpty(otherTips)) {
            sbTips.append(",");
        }
        remark = sbTips.append(otherTips).toString();
        stringBuilder.append(remark);
        if (stringBuilder.toString().length() > 0) {
            updateSubmitButton();
            if (stringBuilder.toString().length() > 16) {
                goodsTypeView.setText(String.format("%s...", stringBuilder.toString().substring(0, 16)));
            } else {
                goodsTypeView.setText(stringBuilder.toString());
            }
            goodsTypeView.setTextColor(getResources().getColor(R.color.bg_black));
        } else {
            goodsTypeView.setText(getString(R.string.please_write_content));
            goodsTypeView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
        }
    }

    /**
     * Handles the clause dialog button after closing the dialogs. isReady was computed when the
     * dialog was built. An incomplete form only ticks the agreement box and restyles the submit
     * button; a complete one continues to the courier step or the login dialog.
     */
    private void onClauseAgreed(boolean isReady, View view) {
        dismissAllDialogs();
        if (!isReady) {
            agreeCheckBox.setChecked(true);
            updateSubmitButton();
        } else {
            if (SPManager.getInstance().isLogin()) {
                proceedWithCourier();
            } else {
                showLoginDialog();
            }
        }
    }

    /**
     * Records the answer to the distance warning. Keeping the exclusive courier continues the
     * order with requestMemberMail. Declining turns the switch off and stops here, so the next
     * confirm skips the courier check.
     */
    private void onCourierDistanceDismissed(boolean isExclusive) {
        this.courierSwitchOn = isExclusive;
        courierSwitch.setOpened(isExclusive);
        if (isExclusive) {
            requestMemberMail();
        }
    }


    /**
     * Posts the SMS login with the push client id and shows a loading dialog, which smsLoginTask
     * hides on every outcome.
     */
    private void loginBySms(String mobile, String validCode) {

        SmsLoginReq smsLoginReq = new SmsLoginReq();
        SmsLoginReq.Request smsLoginRequest = new SmsLoginReq.Request();
        smsLoginRequest.setPhone(mobile);
        smsLoginRequest.setAccountSrc("ydapp");
        smsLoginRequest.setValidCode(validCode);
        smsLoginRequest.setClientId(PushManager.getInstance().getClientid(this));
        smsLoginReq.setData(smsLoginRequest);
        smsLoginReq.setAction("member.account_new.login_by_validCode");
        smsLoginReq.setVersion("V1.0");

        showDialog(getResources().getString(R.string.loading));
        smsLoginTask.sendPostStringAsyncRequest(smsLoginReq, false);
    }

    /**
     * Validates the typed number, then requests a code of type bindMem; the countdown starts only
     * when the server confirms.
     */
    private void onSendLoginCodeClicked(EditText editText, View v) {
        String mobile = editText.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            UIUtils.showToastSafe("请输入手机号");
            return;
        }
        if (!CheckUtils.checkMobile(mobile, false)) {
            UIUtils.showToastSafe("手机号格式错误");
            return;
        }
        sendBindVerifyCode(mobile);
    }

    /**
     * Stores the trimmed number in the mobile field, which smsLoginTask later saves with the user.
     * The typed code is a local variable and leaves the picture code field validCode untouched.
     */
    private void onLoginClicked(EditText editText, EditText editText1, View v) {
        mobile = editText.getText().toString().trim();
        String validCode = editText1.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            UIUtils.showToastSafe("请输入手机号");
            return;
        }
        if (!CheckUtils.checkMobile(mobile, false)) {
            UIUtils.showToastSafe("手机号格式错误");
            return;
        }
        if (StringUtils.isEmpty(validCode)) {
            UIUtils.showToastSafe("验证码错误");
            return;
        }
        loginBySms(mobile, validCode);
    }

    /**
     * Applies the extra service dialog; a collect amount with receive pay switches to sender pays.
     * The summary joins the parts with commas: privacy, collect 100 and fee 3 give
     * "隐私面单,代收货款100,服务费3", which is 17 characters, so the first 16 plus "..." are shown. The total
     * is recomputed and clamped, but only priceView is redrawn.
     */
    private void onExtraServiceChosen(String isInvisibleSheet, int collectValue1, int collectServiceValue) {
        this.isPrivacy = isInvisibleSheet;
        this.collectValue = collectValue1;
        this.collectServiceFee = collectServiceValue;
        if (collectValue > 0 && isReceivePay) {//如果是代收件，切换收方付到寄方付
            UIUtils.showToastSafe(getResources().getString(R.string.collect_cannot_selct_receive));
            isReceivePay = false;
            payMethodView.setText(getResources().getString(R.string.send_pay));
        }
        StringBuilder stringBuilder = new StringBuilder();
        if ("1".equals(this.isPrivacy)) {
            stringBuilder.append("隐私面单");
        }
        if ("1".equals(this.isPrivacy) && collectValue > 0) {
            stringBuilder.append(",");
        }
        if (collectValue > 0) {
            stringBuilder.append(String.format(Locale.CHINA, "代收货款%d", collectValue));
        }
        if (collectServiceValue > 0) {
            stringBuilder.append(",");
        }
        if (collectServiceValue > 0) {
            stringBuilder.append(String.format(Locale.CHINA, "服务费%d", collectServiceValue));
        }

        if (TextUtils.isEmpty(stringBuilder.toString())) {
            extraServiceView.setText("隐私面单、代收货款");
            extraServiceView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
        } else {
            if (stringBuilder.toString().length() > 16) {
                extraServiceView.setText(String.format("%s...", stringBuilder.toString().substring(0, 16)));
            } else {
                extraServiceView.setText(stringBuilder.toString());
            }
            extraServiceView.setTextColor(getResources().getColor(R.color.text_black));
        }
        totalPrice = freight + insuranceValue + collectServiceFee - couponAmount;
        if (totalPrice < 0) {
            totalPrice = 0.0;
        }
        priceView.setText(buildPriceText());
    }

    /**
     * Applies the insurance dialog. A positive fee with receive pay switches to sender pays and
     * re-queries freight. isInsured becomes "Y" only when both the declared value and the fee are
     * present. After the clamped total is redrawn, usable VIP cards with a positive total cover it
     * through applyCouponDiscount.
     */
    private void onInsuranceChosen(String s, double insuranceFee) {
        insuredValue = s;
        insuranceValue = insuranceFee;
        if (insuranceFee > 0 && isReceivePay) {//保价件不能到付，切换收方付到寄方付
            UIUtils.showToastSafe(getResources().getString(R.string.insurance_cannot_select_receive));
            isReceivePay = false;
            payMethodView.setText(getResources().getString(R.string.send_pay));
            queryFreight();
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(s) && insuranceFee > 0) {
            stringBuilder.append(String.format(Locale.CHINA, "价值%s元", insuredValue));
            stringBuilder.append(",");
            stringBuilder.append(String.format(Locale.CHINA, "保费%s元", insuranceValue));
            isInsured = "Y";
        } else {
            isInsured = "N";
        }

        if (TextUtils.isEmpty(stringBuilder.toString())) {
            insuranceView.setText(getResources().getString(R.string.recommend_value_protection));
            insuranceView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
        } else {
            if (stringBuilder.toString().length() > 16) {
                insuranceView.setText(String.format("%s...", stringBuilder.toString().substring(0, 16)));
            } else {
                insuranceView.setText(stringBuilder.toString());
            }
            insuranceView.setTextColor(getResources().getColor(R.color.text_black));
        }
        totalPrice = freight + insuranceValue + collectServiceFee - couponAmount;
        if (totalPrice < 0) {
            totalPrice = 0.0;
        }
        priceView.setText(buildPriceText());
        if (usableVipNum > 0 && totalPrice > 0) {
            applyCouponDiscount();
        }
    }

    /**
     * Resets the arrow whenever the price popup closes, by any route.
     */
    private void onPriceDetailDismissed() {
        rotateArrow(0);
    }

    /**
     * Applies a coupon from the list dialog, or clears it when the item is null. A chosen coupon
     * sets couponAmount to its maximum amount and shows it as a negative amount. Clearing restores
     * the available count from the list data and, for VIP users paying as sender, hides the row
     * again.
     */
    private void onCouponSelected(UsableCouponListRes.DataBean couponListData, UsableCouponListRes.DataBean.ItemsBean itemsBean) {
        selectedCoupon = itemsBean;
        if (itemsBean != null) {
            couponAmount = itemsBean.getMaxCouponAmount();
            couponCountView.setText(String.format("-￥%s", selectedCoupon.getMaxCouponAmount()));
            couponCountView.setTextColor(getResources().getColor(R.color.text_money));

            // Using a coupon forces sender pays. Like the other switches, this one re-queries
            // the freight.
            if (isReceivePay) {
                UIUtils.showToastSafe(getString(R.string.coupon_not_receive_pay_change_to_send));
                isReceivePay = false;
                payMethodView.setText(getResources().getString(R.string.send_pay));
                queryFreight();
            }
            totalPrice = freight + insuranceValue + collectServiceFee - couponAmount;
            if (totalPrice < 0) {
                totalPrice = 0.0;
            }
            refreshPriceViews();

        } else {
            discountView.setVisibility(View.GONE);
            couponLineView.setVisibility(View.GONE);
            couponAmount = 0.0;
            couponCountView.setText(String.format(Locale.CHINA, "有%d张可用", couponListData.getTotalCount()));
            couponCountView.setTextColor(getResources().getColor(R.color.text_money));
            if (!isVip) {
                couponRowGroup.setVisibility(View.VISIBLE);
            } else {
                if (isReceivePay) {
                    couponRowGroup.setVisibility(View.VISIBLE);
                } else {
                    couponRowGroup.setVisibility(View.GONE);
                    couponAmount = 0.0;
                }
            }
        }
    }

    /**
     * Callback for the Kotlin time dialog. It stores the picked day and slot and shows them
     * together, and returns a Unit-typed value to satisfy the Kotlin function type.
     */
    private Unit onAppointTimeChosen(String date, String time) {
        appointDate = date;
        appointTime = time;
        appointTimeView.setText(date + " " + appointTime);
        return null;
    }

    /**
     * Builds the order request from the current fields and posts it; it stops when no user is
     * saved. The request is kept in makeOrderRequest so the success handler can read it.
     */
    private void buildAndSubmitOrder() {
        user = SPManager.getInstance().getUser();
        if (this.user == null) {
            return;
        }

        makeOrderRequest = new MakeOrderReq.Request();
        MakeOrderReq.ContactBean contact = new MakeOrderReq.ContactBean();
        fillContact(contact);
        makeOrderRequest.setContact(contact);
        // Only a member reported as never having mailed gets the newVipUser tag.
        if (!isMemberMailValue) {
            makeOrderRequest.setReadonlyTags("newVipUser");
        }
        makeOrderRequest.setVipOrderFlag(isVip ? 1 : 0);
        // The special code comes from the GoodsType entry whose description equals goodsType.
        makeOrderRequest.setSpecial(GoodsType.getTypeByDes(goodsType).getCode());
        MakeOrderReq.ItemsBean items = new MakeOrderReq.ItemsBean();//商品
        items.setName(goodsType);
        items.setNumber("1");
        List<MakeOrderReq.ItemsBean> itemsList = new ArrayList<>();
        itemsList.add(items);
        makeOrderRequest.setItems(itemsList);
        if (StringUtils.isEmpty(weight))
            weight = "1";
        // weight and, below, insuredValue must be whole-number strings; Integer.parseInt throws
        // NumberFormatException for text such as "1.5".
        int parseIntWeight = Integer.parseInt(weight);
        makeOrderRequest.setWeight(parseIntWeight);
        makeOrderRequest.setIsPrivacyOrder(isPrivacy);
        makeOrderRequest.setIsInsured(isInsured);
        makeOrderRequest.setInsuredPrice(String.valueOf(insuranceValue));
        int insuredValueNum = 0;
        if (!TextUtils.isEmpty(insuredValue)) {
            insuredValueNum = Integer.parseInt(insuredValue);
        }
        makeOrderRequest.setInsuredStatement(insuredValueNum);
        // hdCode and mailNo are only sent in hdCode mode.
        if (!TextUtils.isEmpty(hdCode)) {
            makeOrderRequest.setHdCode(hdCode);
            makeOrderRequest.setMailNo(mailNo);
        }
        makeOrderRequest.setRemark(remark);
        makeOrderRequest.setIsCollect(isReceivePay ? "Y" : "N");
        //运费
        makeOrderRequest.setFreight(MathUtils.formatDouble2Str(freight));
        // freightData from the last successful query travels with the order alongside the
        // formatted freight.
        makeOrderRequest.setOrderFreight(freightData);

        makeOrderRequest.setAccountId(user.accountId);
        makeOrderRequest.setAccountSrc("ydapp");
        makeOrderRequest.setPremium("20.0");
        makeOrderRequest.setOtherCharges("1.0");
        makeOrderRequest.setCollectionValue("0");
        makeOrderRequest.setSessionTimestamp(String.valueOf(new Date().getTime()));

        // Arrival details are sent only after the user has tapped an option in the estimate grid.
        if (selectedEstimate != null) {
            makeOrderRequest.setExpectArrivalTime(selectedEstimate.getArrivalTime());
            makeOrderRequest.setArrivalType(selectedEstimate.getArrivalType());
        }

        makeOrderRequest.setCreateTm(DateFormatUtils.getCurrentDate(DateFormatUtils.FORMAT_DATE_TIME));//下单时间

        makeOrderRequest.setDeliveryStartTime("08:00");
        makeOrderRequest.setDeliveryEndTime("17:00");

        String serviceDate = "";

        // serviceDate is set only outside hdCode mode. An empty day means today, "明天" means one
        // day ahead and "后天" two; any other label leaves it empty.
        if (TextUtils.isEmpty(hdCode)) {
            if (TextUtils.isEmpty(appointDate)) {
                serviceDate = DateFormatUtils.getNextDate("yyyy-MM-dd", 0);
            } else if (TextUtils.equals(appointDate, "明天")) {//明天
                serviceDate = DateFormatUtils.getNextDate("yyyy-MM-dd", 1);
            } else if (TextUtils.equals(appointDate, "后天")) {//后天
                serviceDate = DateFormatUtils.getNextDate("yyyy-MM-dd", 2);
            }
        }

        makeOrderRequest.setServiceDate(serviceDate);

        String serviceStartTime = "";
        String serviceEndTime = "";
        if (TextUtils.isEmpty(hdCode)) {
            // With no slot or the "2小时以内" slot, the window starts at the current time and ends two
            // hours later by adding 2 to the hour text. A start of "09:05" gives an end of
            // "11:05".
            if (TextUtils.equals(appointTime, "2小时以内") || TextUtils.isEmpty(appointTime)) {//如果用户没选或者选择了2小时以内,那么默认传当前时间后2小时
                serviceStartTime = DateFormatUtils.getCurrentDate("HH:mm");

                String[] result = serviceStartTime.split(":");
                serviceEndTime = Integer.parseInt(result[0]) + 2 + ":" + result[1];

            } else {//选择了具体时间,那么传具体时间
                // A chosen slot such as "09:00-11:00" is split at the dash into start "09:00" and
                // end "11:00"; without a dash both stay empty.
                String[] results = appointTime.split("-");
                if (results.length > 1) {
                    serviceStartTime = results[0];
                    serviceEndTime = results[1];
                }
            }
        }
        makeOrderRequest.setServiceStartTime(serviceStartTime);//取件开始时间   HH:mm
        makeOrderRequest.setServiceEndTime(serviceEndTime);//取件结束时间   HH:mm

        // serviceType carries the "2小时以内" text only for that slot and is empty otherwise.
        makeOrderRequest.setServiceType(TextUtils.equals(appointTime, "2小时以内") ? "2小时以内" : "");
        // These locals shadow the couponAmount field and hold the selected coupon's code and
        // amount as strings; both are empty when no coupon is chosen.
        String couponCode = "";
        String couponAmount = "";
        if (selectedCoupon != null) {
            couponCode = selectedCoupon.getCouponCode();
            couponAmount = String.valueOf(selectedCoupon.getMaxCouponAmount());
        }
        makeOrderRequest.setCardId(couponCode);
        makeOrderRequest.setFaceValue(couponAmount);
        //代收货款
        MakeOrderReq.AddValue addValue = new MakeOrderReq.AddValue();
        addValue.setCodGoodsValue(collectValue);
        addValue.setCodServicePrice(collectServiceFee);
        // isCod is "1" exactly when a collect amount is set.
        addValue.setIsCod(collectValue > 0 ? "1" : "0");
        makeOrderRequest.setAddValue(addValue);
        makeOrderRequest.setPrefreight(String.valueOf(MathUtils.formatDouble(totalPrice)));

        makeOrderRequest.setGuoguoCode("");
        makeOrderRequest.setGuoguoServiceType("");
        makeOrderRequest.setGuoguoVersion("");

        makeOrderRequest.setValidCode(validCode);
        makeOrderRequest.setType("");
        String extendBm = "";
        // The courier's extendBm is attached only when a courier record exists, the switch is on
        // and special courier mode is active.
        if (exclusiveCourier != null && courierSwitchOn && isSpecialCourierMode) {
            //专属快递员
            extendBm = exclusiveCourier.getExtendBm();
        }
        makeOrderRequest.setExtendBm(extendBm);

        // The request is serialized with Gson, passed through CryptoUtil.encryptData with the
        // configured app id, wrapped for the order create action and sent; makeOrderObserver
        // receives the answer.
        String data = CryptoUtil.encryptData(Config.getConfig("config_wutong_appid"), new Gson().toJson(makeOrderRequest));
        VerifyReq verifyReqMainRequest = NetworkUtil.INSTANCE.createVerifyReqV2("ydmborder.ydorder.order.create", data);
        orderViewModel.makeOrder(verifyReqMainRequest, true);
    }

    /**
     * Opens the clause dialog while the agreement is unticked. Otherwise it resumes with the
     * courier step for logged-in users or opens the login dialog for others.
     */
    private void proceedAfterAgreement() {
        if (!agreeClause) {
            showClauseDialog();
        } else {
            if (SPManager.getInstance().isLogin()) {
                proceedWithCourier();
            } else {
                showLoginDialog();
            }
        }
    }

    /**
     * Queries the privacy flag for the sender's city; it needs a sender and reads the activity's
     * user field. The answer reaches onPrivacyResult.
     */
    private void queryOrderPrivacy() {
        if (senderAddress == null) {
            return;
        }
        OrderPrivacyReq orderPrivacyReq = new OrderPrivacyReq();
        OrderPrivacyReq.DataBean orderPrivacyReqData = new OrderPrivacyReq.DataBean();
        orderPrivacyReq.setAction("ydmborder.ydorder.isOrderPrivacy");
        orderPrivacyReq.setAppid(Config.getConfig("config_wutong_appid"));
        orderPrivacyReq.setOption(false);
        orderPrivacyReq.setReq_time(System.currentTimeMillis());
        orderPrivacyReq.setToken(SPManager.getInstance().getUser().token);
        orderPrivacyReq.setVersion("V2.0");

        orderPrivacyReqData.setAccountId(user.accountId);
        orderPrivacyReqData.setAccountSrc("ydapp");
        orderPrivacyReqData.setAppVersion("V" + PackageUtils.getVersionCode());
        orderPrivacyReqData.setReqTime(String.valueOf(System.currentTimeMillis()));
        orderPrivacyReqData.setCityCode(senderAddress.city);

        String json = new Gson().toJson(orderPrivacyReqData);
        orderPrivacyReq.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json));
        orderViewModel.queryOrderPrivacy(orderPrivacyReq, true);
    }


    /**
     * Called with 180 while the price popup is open and 0 when it closes.
     */
    private void rotateArrow(int value) {
        arrowView.setRotation(value);
    }


    //取消预约快递员提示
    private void showCancelCourierTip() {
        // Does nothing in hdCode mode or when special courier mode is off, so failure paths can
        // call it unconditionally.
        if (!TextUtils.isEmpty(hdCode)) {
            return;
        }
        if (!isSpecialCourierMode) {
            return;
        }
        //如果当前已经选择指定快递员，那么要提示取消
        if (tipDialog != null) {
            // A previous tip is dismissed first, so only one is ever showing.
            tipDialog.dismiss();
            tipDialog = null;
        }
        tipDialog = new TipDialog(this)
                .setCancelable(false)
                .setTitle(getString(R.string.confirm_dont_order_to_courier))
                .setPositiveButton(getString(R.string.confirm), view -> {
                    // The flag is cleared before queryComeTimeInfo runs, because that query
                    // returns early while special courier mode is on. Reversing the two would
                    // leave the time group hidden.
                    isSpecialCourierMode = false;
                    appointButton.setBackground(getResources().getDrawable(R.drawable.appoint_text_bg_white));
                    specialButton.setBackground(getResources().getDrawable(R.drawable.special_text_bg_grey));
                    specialBgIcon.setImageResource(R.mipmap.icon_appoint_bg);
                    //可预约-->根据用户输入信息重新判断
                    queryComeTimeInfo();
                    orderToGroup.setVisibility(View.GONE);
                    tipDialog.dismiss();
                })
                .setNegativeButton(getString(R.string.bt_cancel), view -> tipDialog.dismiss());
        tipDialog.show(false);
    }

    /**
     * Switches to special courier mode unless hdCode is set. It swaps the button backgrounds,
     * hides the pickup time and shows the order-to-courier row, without checking courierSwitchOn.
     */
    private void selectSpecialCourier() {
        if (!TextUtils.isEmpty(hdCode)) {
            return;
        }
        isSpecialCourierMode = true;
        appointButton.setBackground(getResources().getDrawable(R.drawable.appoint_text_bg_grey));
        specialButton.setBackground(getResources().getDrawable(R.drawable.special_text_bg_white));
        specialBgIcon.setImageResource(R.mipmap.icon_special_bg);
        //不可预约
        appointTimeGroup.setVisibility(View.GONE);
        orderToGroup.setVisibility(View.VISIBLE);
    }


    /**
     * Requests an SMS code of type bindMem for the given number; the response reaches
     * verifyCodeTask.
     */
    private void sendBindVerifyCode(String mobile) {

        GetVerifyCodeReq getVerifyCodeReq = new GetVerifyCodeReq();
        GetVerifyCodeReq.Request getVerifyCodeRequest = new GetVerifyCodeReq.Request();
        getVerifyCodeRequest.setType("bindMem");
        getVerifyCodeRequest.setAccountSrc("ydapp");
        getVerifyCodeRequest.setMobile(mobile);
        getVerifyCodeReq.setData(getVerifyCodeRequest);
        getVerifyCodeReq.setAction("member.account.send_message");
        getVerifyCodeReq.setVersion("V1.0");
        verifyCodeTask.sendPostStringAsyncRequest(getVerifyCodeReq, false);
    }


    //根据模板填写收寄地址
    private void fillFromTemplate(OrderTemplateListRes.DataBean.ListBean item) {
        // Replaces both addresses with new objects built from the template. Region names come from
        // areaService by code, and the codes are kept as well.
        senderAddress = new AddressInfo();
        senderAddress.setProvinceCode(item.getSenderProvinceCode());
        senderAddress.setProvince(areaService.findNameByCode(item.getSenderProvinceCode()));
        senderAddress.setCityCode(item.getSenderCityCode());
        senderAddress.setCity(areaService.findNameByCode(item.getSenderCityCode()));
        senderAddress.setCountyCode(item.getSenderAreaCode());
        senderAddress.setCounty(areaService.findNameByCode(item.getSenderAreaCode()));
        senderAddress.setDetailAddress(item.getSenderAddress());
        senderAddress.setName(item.getSenderName());
        senderAddress.setMobile(item.getSenderMobile());
        receiverAddress = new AddressInfo();
        receiverAddress.setProvinceCode(item.getReceiverProvinceCode());
        receiverAddress.setProvince(areaService.findNameByCode(item.getReceiverProvinceCode()));
        receiverAddress.setCityCode(item.getReceiverCityCode());
        receiverAddress.setCity(areaService.findNameByCode(item.getReceiverCityCode()));
        receiverAddress.setCountyCode(item.getReceiverAreaCode());
        receiverAddress.setCounty(areaService.findNameByCode(item.getReceiverAreaCode()));
        receiverAddress.setName(item.getReceiverName());
        receiverAddress.setMobile(item.getReceiverMobile());
        receiverAddress.setDetailAddress(item.getReceiverAddress());
    }

    private void updateAddressEllipsis() {
        //地址过长时末尾省略，收寄地址都按寄件地址栏的宽度计算
        TextPaint senderPaint = senderAddressView.getPaint();
        // Both rows are measured against the sender view's paint and width. The limit is two lines
        // minus one text size: a 600px view with 20px padding on each side and 40px text gives
        // (600 - 40) * 2 - 40 = 1080px. Before layout the width is 0, which is why
        // onWindowFocusChanged calls this.
        int senderEndPadding = senderAddressView.getPaddingLeft();
        int senderStartPadding = senderAddressView.getPaddingRight();
        float i = senderAddressView.getTextSize();
        float senderWidth = (senderAddressView.getWidth() - senderEndPadding - senderStartPadding) * 2 - i;
        if (senderAddress != null) {
            senderProvince = StringUtils.clearNu(senderAddress.province);
            senderCity = StringUtils.clearNu(senderAddress.city);
            senderCounty = StringUtils.clearNu(senderAddress.county);
            CharSequence senderAddressNew = TextUtils.ellipsize(
                    (StringUtils.isEmpty(senderProvince) ? "" : senderProvince) +
                            (StringUtils.isEmpty(senderCity) ? "" : senderCity) +
                            (StringUtils.isEmpty(senderCounty) ? "" : senderCounty) +
                            (StringUtils.isEmpty(senderAddress.detailAddress) ? "" : senderAddress.detailAddress), senderPaint, senderWidth, TextUtils.TruncateAt.END);
            senderAddressView.setText(senderAddressNew);
        }

        StringBuilder sb = new StringBuilder();
        if (receiverAddress != null) {
            if (receiverAddress.province.contains("|nu")) {
                receiverProvince = receiverAddress.province.replace("|nu", "");
            } else {
                receiverProvince = receiverAddress.province;
            }
            if (receiverAddress.city.contains("|nu")) {
                receiverCity = receiverAddress.city.replace("|nu", "");
            } else {
                receiverCity = receiverAddress.city;
            }
            if (receiverAddress.county.contains("|nu")) {
                receiverCounty = receiverAddress.county.replace("|nu", "");
            } else {
                receiverCounty = receiverAddress.county;
            }
            CharSequence receiverAddressNew = TextUtils.ellipsize(sb.append(receiverProvince).append(receiverCity).append(receiverCounty).append(receiverAddress.detailAddress).toString(), senderPaint, senderWidth, TextUtils.TruncateAt.END);
            receiverAddressView.setText(receiverAddressNew);
        }
    }

    /**
     * Copies both addresses into the contact block and leaves it empty when either is missing.
     * chargeFlag is 1 when VIP cards are usable.
     */
    private void fillContact(MakeOrderReq.ContactBean contact) {

        if (contact == null) {
            return;
        }
        if (receiverAddress == null || senderAddress == null) {
            return;
        }

        contact.setReceiverProvince(StringUtils.clearNu(receiverAddress.province));
        contact.setReceiverCity(StringUtils.clearNu(receiverAddress.city));
        contact.setReceiverArea(StringUtils.clearNu(receiverAddress.county));
        contact.setReceiverAddress(receiverAddress.detailAddress);
        contact.setReceiverName(receiverAddress.name);
        contact.setReceiverMobile(receiverAddress.mobile);
        contact.setSenderProvince(StringUtils.clearNu(senderAddress.province));
        contact.setSenderCity(StringUtils.clearNu(senderAddress.city));
        contact.setSenderArea(StringUtils.clearNu(senderAddress.county));
        contact.setSenderAddress(senderAddress.detailAddress);
        contact.setSenderName(senderAddress.name);
        contact.setSenderMobile(senderAddress.mobile);
        contact.setReceiverCompany("");
        contact.setSenderCompany("");
        contact.setSlat("");
        contact.setSlon("");
        contact.setRlat("");
        contact.setRlon("");
        contact.setChargeFlag(usableVipNum > 0 ? 1 : 0);
    }

    /**
     * Redraws the total and shows the discount line only for a positive couponAmount.
     */
    private void refreshPriceViews() {
        priceView.setText(buildPriceText());
        if (couponAmount > 0) {
            discountView.setVisibility(View.VISIBLE);
            couponLineView.setVisibility(View.VISIBLE);
            discountView.setText(String.valueOf(couponAmount));
        } else {
            discountView.setVisibility(View.GONE);
            couponLineView.setVisibility(View.GONE);
        }
    }

    //应用模板值
    private void applyTemplate() {
        // Applies an order template from the intent, if one exists. It fills both addresses,
        // insurance, privacy and goods fields, redraws their summaries, and finally queries
        // freight so the query uses the template weight.
        if (templateBean != null) {
            //填充地址
            fillFromTemplate(templateBean);
            setReceiverAddressInfo(receiverAddress);
            setSenderAddressInfo(senderAddress);

            StringBuilder stringBuilderTemplate = new StringBuilder();

            isPrivacy = String.valueOf(templateBean.getIsPrivacyOrder());

            if (templateBean.getInsuredStatement() > 0) {

                insuredValue = String.valueOf(templateBean.getInsuredStatement());
                // The template fee is 3% of the declared value, rounded, with a minimum of 1. For
                // example, 50 gives 1.5, which rounds to 2, and 10 gives 0.3, which rounds to 0
                // and becomes 1. This fee is also stored as insuranceValue.
                insuranceFee = (int) Math.round(templateBean.getInsuredStatement() * 0.03);
                if (insuranceFee == 0) {
                    insuranceFee = 1;
                }
                insuranceValue = insuranceFee;

                // Template mode stores "Y"/"N" here, as the insurance dialog path does.
                isInsured = "Y";
                stringBuilderTemplate.append(String.format(Locale.CHINA, "价值%s元", insuredValue));

                stringBuilderTemplate.append(",");

                stringBuilderTemplate.append(String.format(Locale.CHINA, "保费%s元", insuranceFee));
            } else {
                isInsured = "N";
            }

            if ("1".equals(isPrivacy)) {
                extraServiceView.setText("隐私面单");
                extraServiceView.setTextColor(getResources().getColor(R.color.text_black));
            } else {
                extraServiceView.setText("隐私面单、代收货款");
                extraServiceView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
            }

            if (TextUtils.isEmpty(stringBuilderTemplate.toString())) {
                insuranceView.setText(getResources().getString(R.string.recommend_value_protection));
                insuranceView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
            } else {
                if (stringBuilderTemplate.toString().length() > 16) {
                    insuranceView.setText(String.format("%s...", stringBuilderTemplate.toString().substring(0, 16)));
                } else {
                    insuranceView.setText(stringBuilderTemplate.toString());
                }
                insuranceView.setTextColor(getResources().getColor(R.color.text_black));
            }

            //商品清单
            StringBuilder stringBuilder = new StringBuilder();
            // Goods fields come from the template, and the summary always starts with the name, a
            // comma and the weight.
            goodsType = templateBean.getItemsName();
            remark = templateBean.getRemark();
            weight = String.valueOf(templateBean.getItemsWeight());
            stringBuilder.append(templateBean.getItemsName()).append(",").append(templateBean.getItemsWeight()).
                    append(getString(R.string.kilogram));

            if (!TextUtils.isEmpty(templateBean.getRemark())) {
                stringBuilder.append(templateBean.getRemark());
            }
            if (stringBuilder.toString().length() > 0) {
                updateSubmitButton();
                if (stringBuilder.toString().length() > 16) {
                    goodsTypeView.setText(String.format("%s...", stringBuilder.toString().substring(0, 16)));
                } else {
                    goodsTypeView.setText(stringBuilder.toString());
                }
                goodsTypeView.setTextColor(getResources().getColor(R.color.bg_black));
            } else {
                goodsTypeView.setText(getString(R.string.please_write_content));
                goodsTypeView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
            }
            queryFreight();
        }
    }

    /**
     * Sizes the transparent spacer above the popup content and returns it, so the first open can
     * make taps on it close the popup.
     */
    private View resizePriceDetailContent() {
        View transparentView = priceDetailView.findViewById(R.id.pop_price_detail_transparent_view);
        View priceDetailContent = priceDetailView.findViewById(R.id.pop_price_detail_cl);

        LinearLayout.LayoutParams solidLayoutParams = (LinearLayout.LayoutParams) transparentView.getLayoutParams();
        // The spacer takes the content layout height minus the detail height, minus the navigation
        // bar too when one exists. For 1800px, a 120px bar and a 600px detail, the spacer is
        // 1080px; the detail must be measured first.
        if (SystemUtils.checkDeviceHasNavigationBar(SendExpressNewActivity.this)) {
            //设置透明背景的高度
            solidLayoutParams.height = contentLayout.getMeasuredHeight() - SystemUtils.getNavigationBarHeight(SendExpressNewActivity.this) - priceDetailContent.getMeasuredHeight();
        } else {
            //设置透明背景的高度
            solidLayoutParams.height = contentLayout.getMeasuredHeight() - priceDetailContent.getMeasuredHeight();
        }
        transparentView.setLayoutParams(solidLayoutParams);
        return transparentView;
    }

    //填充价格详情
    private void refreshPriceDetail() {
        //运费
        if (freight > 0) {
            // The rule line's group is shown with the freight, but its text is written only while
            // a freight body and both addresses exist.
            String txt = "￥" + freight;
            freightView.setText(txt);
            priceRuleGroup.setVisibility(View.VISIBLE);
            if (freightData != null && senderAddress != null && receiverAddress != null) {
                // This reads both addresses' cities, so it runs only while both are set.
                ruleView.setText(String.format(Locale.CHINA, "%s到%s首重（1KG以内）￥%.1f，续重￥%.1f/KG", StringUtils.clearNu(senderAddress.city), StringUtils.clearNu(receiverAddress.city), freightData.getFirstWeightFee(), freightData.getAddWeightFee()));
            }
        } else {
            freightView.setText("￥ --");
            priceRuleGroup.setVisibility(View.GONE);
        }
        //保价费或者代收服务费
        if (insuranceValue > 0) {
            // The insurance fee takes the shared line first; the collect service fee uses it only
            // when there is no insurance fee. Doubles print through concatenation, so 2.0 shows as
            // "￥2.0".
            String txt = "￥" + insuranceValue;
            insuranceValueLabelView.setText(txt);
            insuranceFeeLabelView.setText("保价");
            protectionGroup.setVisibility(View.VISIBLE);
        } else if (collectServiceFee > 0) {
            String txt = "￥" + collectServiceFee;
            insuranceValueLabelView.setText(txt);
            insuranceFeeLabelView.setText("代收服务费");
            protectionGroup.setVisibility(View.VISIBLE);
        } else {
            protectionGroup.setVisibility(View.GONE);
        }
        //到付
        if (isReceivePay) {
            receiveServiceGroup.setVisibility(View.VISIBLE);
        } else {
            receiveServiceGroup.setVisibility(View.GONE);
        }

        // VIP users with usable cards get the Tiyanka line instead of the coupon line, and only
        // with sender pays and a positive total. Other users see the coupon line when a coupon
        // amount is set.
        if (isVip && usableVipNum > 0) {
            if (isReceivePay) {
                tiyankaGroup.setVisibility(View.GONE);
            } else {
                if (totalPrice > 0) {
                    tiyankaGroup.setVisibility(View.VISIBLE);
                }
            }
            couponGroup.setVisibility(View.GONE);
        } else {
            tiyankaGroup.setVisibility(View.GONE);
            if (couponAmount > 0) {
                String txt = "-￥" + couponAmount;
                couponValueView.setText(txt);
                couponGroup.setVisibility(View.VISIBLE);
            } else {
                couponGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the bind courier dialog; a true answer from it opens the page for users without a
     * bound courier.
     */
    private void showBindCourierDialog() {
        bindCourierDialog = new BindCourierDialog();
        bindCourierDialog.show(getSupportFragmentManager(), BindCourierDialog.class.getSimpleName());
        bindCourierDialog.setBindCourierDismissListener(isMyCourier -> openNoBindCourierPage(isMyCourier));
    }

    /**
     * Passes the current insurance, collect, coupon, pay method, monthly balance and hdCode state
     * to the pay method dialog. "pay_method" is true for sender pays, and the answer goes to
     * onPayMethodChosen.
     */
    private void showPayMethodDialog() {
        payMethodDialog = new ChoosePayMethodDialog();
        payMethodDialog.setChoosePayMethodDismissListener((checked, isSelectedBySelf) -> onPayMethodChosen(checked, isSelectedBySelf));

        Bundle bundle = new Bundle();
        bundle.putString("need_protect", isInsured);
        bundle.putBoolean("need_collect", collectValue > 0);
        bundle.putString("need_coupon", couponState);
        bundle.putBoolean("pay_method", !isReceivePay);
        bundle.putBoolean("monthly_balance", isMonthlyBalance);
        bundle.putString("hd_code", hdCode);
        payMethodDialog.setArguments(bundle);

        payMethodDialog.show(getSupportFragmentManager(), "ChoosePayMethodDialog");
    }

    /**
     * Seeds the goods dialog with the current choice so it opens on it; its answer goes to
     * onGoodsTypeChosen.
     */
    private void showGoodsTypeDialog() {
        ChooseGoodsDismissListener dismissListener = (goodsPosition, goodsType, weight, tipsChoice, otherTips) -> onGoodsTypeChosen(goodsPosition, goodsType, weight, tipsChoice, otherTips);

        goodsTypeDialog = new ChooseGoodsType();
        Bundle goodsBundle = new Bundle();
        goodsBundle.putInt("goodsPosition", goodsPosition);
        goodsBundle.putString("goodsType", goodsType);
        goodsBundle.putString("weight", weight);
        goodsBundle.putStringArrayList("tipsChoice", tipsChoice);
        goodsBundle.putString("otherTips", otherTips);
        goodsTypeDialog.setArguments(goodsBundle);
        goodsTypeDialog.setDismissListener(dismissListener);
        goodsTypeDialog.show(getSupportFragmentManager(), "goods");
    }

    /**
     * Shows the service agreement in a centered dialog at 85% of the screen. isReady is computed
     * once here, and both the button text and its handler use that value.
     */
    private void showClauseDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_clause, contentLayout, false);

        ImageView imageView = dialogView.findViewById(R.id.iv_close_clause);
        TextView mTXTClause = dialogView.findViewById(R.id.tv_confirm);
        boolean isReady = isOrderReady(true);
        mTXTClause.setText(UIUtils.getString(isReady ? R.string.bt_clause : R.string.text_prisalin_agree));

        mTXTClause.getPaint().setFakeBoldText(true);

        TextView clause = dialogView.findViewById(R.id.tv_clause_content);
        clause.setText(Html.fromHtml(getResources().getString(R.string.service_agreement)));

        imageView.setOnClickListener(view -> {
            dismissAllDialogs();
        });
        mTXTClause.setOnClickListener(view -> onClauseAgreed(isReady, view));

        showCenteredDialog(dialogView, 0.85);
    }

    /**
     * Sends the courier's address text for server-side parsing. The answer reaches
     * addressAnalysisObserver, which either continues the order or shows the distance warning.
     */
    private void analyzeReceiverAddress(String text) {
        AnalysisAdressReq analysisAdressReq = new AnalysisAdressReq();
        analysisAdressReq.setAction("ydmbaddress.ydaddress.AddrAnalysis");
        analysisAdressReq.setAppid(Config.getConfig("config_wutong_appid"));
        analysisAdressReq.setOption(false);
        analysisAdressReq.setReq_time(System.currentTimeMillis());
        analysisAdressReq.setToken(SPManager.getInstance().getUser().token);
        analysisAdressReq.setVersion("V2.0");
        AnalysisAdressReq.DataBean dataBean = new AnalysisAdressReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setReceiverInfo(text);
        String json = new Gson().toJson(dataBean);

        analysisAdressReq.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json));
        addressViewModel.analysisAddress(analysisAdressReq, true);
    }

    /**
     * Warns that the courier is in destCity; the dialog's answer goes to
     * onCourierDistanceDismissed.
     */
    private void showCourierDistanceDialog(String destCity) {
        courierDistanceDialog = new CourierDistanceTipDialog();
        Bundle courierBundle = new Bundle();
        courierBundle.putString("courier_city", destCity);
        courierDistanceDialog.setArguments(courierBundle);
        courierDistanceDialog.show(getSupportFragmentManager(), "courier_warning");
        courierDistanceDialog.setCourierDistanceDismissListener(value -> onCourierDistanceDismissed(value));
    }

    /**
     * Asks whether the account has a bound courier. onCreate calls it, and the answer reaches
     * bindCourierObserver.
     */
    private void checkCourierBind() {
        BindCourierReq checkCourier = new BindCourierReq();
        BindCourierReq.DataBean dataBean = new BindCourierReq.DataBean();
        checkCourier.setAction("ydmbaccount.ydaccount.checkIsBindYwyByGateway");
        checkCourier.setAppid(Config.getConfig("config_wutong_appid"));
        checkCourier.setOption(false);
        checkCourier.setToken(SPManager.getInstance().getUser().token);
        checkCourier.setReq_time(System.currentTimeMillis());
        checkCourier.setVersion("V2.0");

        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setAppVersion("V" + PackageUtils.getVersionName());
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        String json = new Gson().toJson(dataBean);
        checkCourier.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json));
        courierViewModel.checkIsBindCourier(checkCourier, true);//获取快递员信息
    }


    //显示中间dialog
    private void showCenteredDialog(View dialogView, double dialogRatio) {
        // The shared builder is reused, so setView replaces the previous view and create makes a
        // new dialog each time. The window is resized to dialogRatio of the screen's width and
        // height: 0.85 on a 1080 x 2340 screen gives 918 x 1989.
        dialogBuilders.setView(dialogView);
        dialogs = dialogBuilders.create();
        // Nothing is shown while the activity is finishing, though the new dialog is still stored
        // in dialogs.
        if (isFinishing()) {
            return;
        }
        dialogs.show();
        Window window = dialogs.getWindow();
        if (window != null) {

            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtil.getScreenWidth(this) * dialogRatio);
            params.height = (int) (ScreenUtil.getScreenHeight(this) * dialogRatio);
            window.setAttributes(params);
        }
    }

    /**
     * Courier step of the submission chain. With the switch off, it goes straight to
     * requestMemberMail. With it on, a courier address that is not empty is parsed first, and an
     * empty one goes to requestMemberMail. With no courier record or a null address, nothing
     * happens.
     */
    private void proceedWithCourier() {
        if (!this.courierSwitchOn) {
            requestMemberMail();
        } else {
            if (exclusiveCourier != null && exclusiveCourier.getAddress() != null) {
                if (!TextUtils.isEmpty(exclusiveCourier.getAddress())) {
                    analyzeReceiverAddress(exclusiveCourier.getAddress());
                } else {
                    requestMemberMail();
                }
            }
        }
    }

    /**
     * Shows the login dialog at 75% of the screen, prefilled with the sender's mobile when that
     * number passes the check. senderAddress is set on every path here, because the callers run
     * after validateAddresses or after isOrderReady has returned true.
     */
    private void showLoginDialog() {
        View mSenderView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_to_login, contentLayout, false);
        EditText pnone = mSenderView.findViewById(R.id.et_input_phone);
        String mobile = senderAddress.mobile;
        if (CheckUtils.checkMobile(mobile, false)) {
            pnone.setText(mobile);
        } else {
            UIUtils.showToastSafe("请输入手机号");
            pnone.setText("");
        }
        pnone.setSelection(pnone.getText().length());
        EditText mEdtVerifyCode;
        mEdtVerifyCode = mSenderView.findViewById(R.id.et_input_verify_code);

        // Kept in a field because the countdown timer updates this button.
        getVerifyCodeView = mSenderView.findViewById(R.id.tv_get_verify_code);
        TextView mTxtConfirm = mSenderView.findViewById(R.id.tv_confirm);
        getVerifyCodeView.setOnClickListener(v -> {
            onSendLoginCodeClicked(pnone, v);
        });
        mTxtConfirm.setOnClickListener(v -> {
            onLoginClicked(pnone, mEdtVerifyCode, v);
        });
        showCenteredDialog(mSenderView, 0.75);
    }

    //查询实名认证状态
    private void checkRealName() {
        // Checks real-name status on the gateway: a verified account hides the banner and an
        // unverified one shows it. Failures and codes other than 200 change nothing. The request
        // reads the user field.
        commonRequest.setAccountId(user.accountId);
        commonRequest.setAccountSrc("ydapp");
        commonRequest.setAppVersion("V" + PackageUtils.getVersionName());
        commonRequest.setReqTime(String.valueOf(System.currentTimeMillis()));
        RetrofitClient.getInstance().getApi(Config.getConfig("retrofit_getway_base_url")).checkRealName(commonRequest)
                .enqueue(new Callback<RealNameRes>() {
                    @Override
                    public void onResponse(Call<RealNameRes> call, Response<RealNameRes> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.code() == 200) {
                            if (response.body() == null) {
                                return;
                            }
                            RealNameRes.DataBean data = response.body().getData();
                            if (data == null) {
                                return;
                            }
                            if (data.isIsReal()) {
                                realNameLayout.setVisibility(View.GONE);
                            } else {
                                realNameLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RealNameRes> call, Throwable t) {
                        Log.i(logTag, "onFailure");
                    }
                });
    }

    //查询用户是否寄过件，结果返回后下单
    private void requestMemberMail() {
        // Asks whether the member has mailed before. memberMailObserver then builds and submits
        // the order, so this is the last request before order creation.
        CommonVerifyReq memberMailReq = new CommonVerifyReq();
        memberMailReq.setVersion("V2.0");
        memberMailReq.setAppid(Config.getConfig("config_wutong_appid"));
        memberMailReq.setAction("ydmborder.ydorder.getMemberMail");
        memberMailReq.setToken(SPManager.getInstance().getUser().token);
        memberMailReq.setReq_time(System.currentTimeMillis());
        CommonVerifyReq.DataBean dataBean = new CommonVerifyReq.DataBean();
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        String json = new Gson().toJson(dataBean);
        memberMailReq.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json));
        new Gson().toJson(memberMailReq);
        userInfoViewModel.getMemberMail(memberMailReq, true);
    }

    /**
     * Shows the picture code dialog at 70% of the screen. Tapping the image asks for a new code;
     * confirming stores the trimmed text in validCode and resumes at proceedWithCourier.
     */
    private void showPictureCodeDialog(Bitmap bitmap) {
        View pictureCodeDialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_sending_verify, contentLayout, false);
        pictureCodeInput = pictureCodeDialogView.findViewById(R.id.et_input_phone);
        ImageView mImgCode = pictureCodeDialogView.findViewById(R.id.iv_code);
        mImgCode.setImageBitmap(bitmap);
        //点击图片刷新验证码
        mImgCode.setOnClickListener(v -> {
            requestPictureCode();
        });
        verifyConfirmView = pictureCodeDialogView.findViewById(R.id.tv_confirm);
        pictureCodeInput.addTextChangedListener(verifyTextWatcher);
        verifyConfirmView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(pictureCodeInput.getText().toString().trim())) {
                UIUtils.showToastSafe(UIUtils.getString(R.string.no_verification_code));
                return;
            }
            validCode = pictureCodeInput.getText().toString().trim();
            proceedWithCourier();
        });
        showCenteredDialog(pictureCodeDialogView, 0.7);
    }

    //判断是否填写了完整发件、收件、商品信息
    private boolean isOrderReady(boolean isIgnoreSend) {
        //先判断地址是否填写完成
        if (senderAddress == null || receiverAddress == null)
            return false;
        //判断寄、收件人联系信息是否填写完成(姓名、联系电话、详细地址)
        if (StringUtils.isEmpty(senderAddress.name, senderAddress.mobile, senderAddress.detailAddress))
            return false;
        // Both contacts need a name, mobile and detail address, and then a goods type must be set.
        if (StringUtils.isEmpty(receiverAddress.name, receiverAddress.mobile, receiverAddress.detailAddress))
            return false;
        //判断商品信息是否填写
        if (StringUtils.isEmpty(goodsType))
            return false;
        // isIgnoreSend true skips the agreement checkbox; the clause dialog passes true, and the
        // submit button styling passes false.
        if (!isIgnoreSend) {
            //判断是否勾选协议
            return agreeCheckBox.isChecked();
        }
        return true;
    }

    //显示增值服务弹窗
    private void showExtraServiceDialog() {
        // Seeds the extra service dialog with the privacy, sender, insurance and collect state;
        // the answer reaches onExtraServiceChosen.
        extraServiceDialog = new ExtraServiceDialogFragment();
        Bundle currentValues = new Bundle();
        currentValues.putString("invisibleSheet", isPrivacy);

        currentValues.putParcelable("send_info", senderAddress);

        currentValues.putString("need_protect", isInsured);

        currentValues.putInt("collectValue", collectValue);
        currentValues.putInt("collectServiceValue", collectServiceFee);

        extraServiceDialog.setArguments(currentValues);
        extraServiceDialog.show(getSupportFragmentManager(), ExtraServiceDialogFragment.class.getSimpleName());
        extraServiceDialog.setDismissListener((isInvisibleSheet, collectValue, collectServiceValue) -> onExtraServiceChosen(isInvisibleSheet, collectValue, collectServiceValue));
    }


    /**
     * Checks the form before submitting. A missing address opens the editor for the sender first,
     * then the receiver, and a missing goods type opens the goods dialog. Each of these returns
     * false after steering the user, as does an order whose sender and receiver match in all six
     * compared fields.
     */
    private boolean validateAddresses(boolean isClauseStyle) {
        if (senderAddress == null || receiverAddress == null) {
            Intent intent = new Intent(this, CreateOrUpdateAddressActivity.class);
            if (senderAddress == null) {
                intent.putExtra("type", 0);
            } else if (receiverAddress == null) {
                intent.putExtra("type", 1);
            }
            intent.putExtra("from", SendExpressNewActivity.class.getSimpleName());
            startActivityForResult(intent, 22);
            return false;
        }
        if (StringUtils.isEmpty(goodsType)) {
            showGoodsTypeDialog();
            return false;
        }

        //判断寄件人和收件人是否完全相同
        if (StringUtils.equals(senderAddress.provinceCode, receiverAddress.provinceCode)
                && StringUtils.equals(senderAddress.cityCode, receiverAddress.cityCode)
                && StringUtils.equals(senderAddress.countyCode, receiverAddress.countyCode)
                && StringUtils.equals(senderAddress.name, receiverAddress.name)
                && StringUtils.equals(senderAddress.mobile, receiverAddress.mobile)
                && StringUtils.equals(senderAddress.detailAddress, receiverAddress.detailAddress)) {
            UIUtils.showToastSafe(UIUtils.getString(R.string.same_sender_receiver));
            return false;
        }
        return true;
    }

    //会员体验卡抵扣全部金额
    private void applyCouponDiscount() {
        // Shows the whole current price as the discount and the price as 0, hides the coupon row
        // and clears couponAmount. For a price text of "15.0", the discount shows "15.0" and the
        // price "0". totalPrice itself is unchanged and is still sent as prefreight.
        discountView.setVisibility(View.VISIBLE);
        couponLineView.setVisibility(View.VISIBLE);
        String couponValue = priceView.getText().toString();
        priceView.setText(0 + "");
        discountView.setText(couponValue);
        couponRowGroup.setVisibility(View.GONE);
        couponAmount = 0.0;
    }


    /**
     * Asks the address service for route warnings behind a loading dialog. Returned tips open the
     * tip dialog, which continues when dismissed. Any other outcome, including a failure or a code
     * other than 200, continues at proceedAfterAgreement.
     */
    private void checkSendReceiveAddress() {

        if (senderAddress == null && receiverAddress == null) {
            return;
        }
        SendReceiveAddressTipReq sendReceiveAddressTipReq = new SendReceiveAddressTipReq();
        sendReceiveAddressTipReq.setAccountId(user.accountId);
        sendReceiveAddressTipReq.setAccountSrc("ydapp");
        sendReceiveAddressTipReq.setAppVersion("V" + PackageUtils.getVersionCode());
        sendReceiveAddressTipReq.setReqTime(String.valueOf(System.currentTimeMillis()));

        if (senderAddress.province.contains("|nu")) {
            sendReceiveAddressTipReq.setSProvince(senderAddress.province.replace("|nu", ""));
        } else {
            sendReceiveAddressTipReq.setSProvince(senderAddress.province);
        }

        if (senderAddress.city.contains("|nu")) {
            sendReceiveAddressTipReq.setSCity(senderAddress.city.replace("|nu", ""));
        } else {
            sendReceiveAddressTipReq.setSCity(senderAddress.city);
        }

        if (senderAddress.county.contains("|nu")) {
            sendReceiveAddressTipReq.setSArea(senderAddress.county.replace("|nu", ""));
        } else {
            sendReceiveAddressTipReq.setSArea(senderAddress.county);
        }

        if (receiverAddress.province.contains("|nu")) {
            sendReceiveAddressTipReq.setRProvince(receiverAddress.province.replace("|nu", ""));
        } else {
            sendReceiveAddressTipReq.setRProvince(receiverAddress.province);
        }

        if (receiverAddress.city.contains("|nu")) {
            sendReceiveAddressTipReq.setRCity(receiverAddress.city.replace("|nu", ""));
        } else {
            sendReceiveAddressTipReq.setRCity(receiverAddress.city);
        }

        if (receiverAddress.county.contains("|nu")) {
            sendReceiveAddressTipReq.setRArea(receiverAddress.county.replace("|nu", ""));
        } else {
            sendReceiveAddressTipReq.setRArea(receiverAddress.county);
        }

        showLoadingDialog();

        // Retrofit's enqueue sends the call asynchronously, and both callbacks hide the loading
        // dialog before continuing.
        RetrofitClient.getInstance().getApi(Config.getConfig("retrofit_address_base_url"))
                .checkSendAndReceiveAddress(sendReceiveAddressTipReq).enqueue(new Callback<SendReceiveAddressTipRes>() {
            @Override
            public void onResponse(Call<SendReceiveAddressTipRes> call,
                                   Response<SendReceiveAddressTipRes> response) {
                hideLoadingDialog();

                if (response.code() == 200) {

                    SendReceiveAddressTipRes sendReceiveAddressTipRes = response.body();
                    if (sendReceiveAddressTipRes != null && sendReceiveAddressTipRes.getData() != null) {
                        ArrayList<AddressTipsBean.TipBean> tips = sendReceiveAddressTipRes.getData().getList();
                        if (tips != null && !tips.isEmpty()) {
                            showSendReceiveTipDialog(tips);
                        } else {
                            proceedAfterAgreement();
                        }
                    } else {
                        proceedAfterAgreement();
                    }
                } else {
                    proceedAfterAgreement();
                }
            }

            @Override
            public void onFailure(Call<SendReceiveAddressTipRes> call, Throwable t) {
                LogUtils.i(logTag, "SendReceiveAddressTipRes onFailure");
                hideLoadingDialog();
                proceedAfterAgreement();
            }
        });
    }

    /**
     * Seeds the insurance dialog with the fee, collect state, goods type and declared value; the
     * answer reaches onInsuranceChosen.
     */
    private void showInsuranceDialog() {
        InsuranceDismissListener dismissListener = (productValue, insuranceFee) -> onInsuranceChosen(productValue, insuranceFee);
        insuranceDialog = new InsuranceDialogFragment();
        Bundle insuranceBundle = new Bundle();
        insuranceBundle.putDouble("priceForValueProtection", insuranceValue);
        insuranceBundle.putBoolean("need_collect", collectValue > 0);
        insuranceBundle.putString("goodsName", goodsType);
        insuranceBundle.putString("priceForGoods", insuredValue);
        insuranceDialog.setArguments(insuranceBundle);
        insuranceDialog.setDismissListener(dismissListener);
        insuranceDialog.show(getSupportFragmentManager(), "value");
    }

    /**
     * While the pickup time group is visible, both a day and a slot must be chosen.
     */
    private boolean isAppointTimeValid() {
        if (appointTimeGroup.getVisibility() == View.VISIBLE && (appointDate.isEmpty() || appointTime.isEmpty())) {
            UIUtils.showToastSafe("请选择期望上门时间");
            return false;
        }
        return true;
    }

    /**
     * Shows the discount line for a positive coupon amount and shows the coupon row when items
     * exist; it never hides the row.
     */
    private void refreshCouponState() {

        if (couponAmount > 0) {
            discountView.setVisibility(View.VISIBLE);
            couponLineView.setVisibility(View.VISIBLE);
            discountView.setText(String.valueOf(couponAmount));
        } else {
            discountView.setVisibility(View.GONE);
            couponLineView.setVisibility(View.GONE);
        }
        if (couponListData != null) {
            if (couponListData.getItems() != null && !couponListData.getItems().isEmpty()) {
                couponRowGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Closes each tracked dialog and clears its reference. The price popup and the Tiyanka dialog
     * keep their references, and togglePriceDetailPopup reuses the popup.
     */
    private void dismissAllDialogs() {

        if (dialogs != null && dialogs.isShowing() && !isFinishing()) {
            dialogs.dismiss();
            dialogs = null;
        }

        if (insuranceDialog != null && getSupportFragmentManager() != null) {
            insuranceDialog.dismiss();
            insuranceDialog = null;
        }
        if (extraServiceDialog != null && getSupportFragmentManager() != null) {
            extraServiceDialog.dismiss();
            extraServiceDialog = null;
        }
        if (payMethodDialog != null && getSupportFragmentManager() != null) {
            payMethodDialog.dismiss();
            payMethodDialog = null;
        }

        if (courierDistanceDialog != null && getSupportFragmentManager() != null) {
            courierDistanceDialog.dismiss();
            courierDistanceDialog = null;
        }

        if (couponDialog != null && getSupportFragmentManager() != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }

        if (chooseTimeDialog != null && getSupportFragmentManager() != null) {
            chooseTimeDialog.dismiss();
            chooseTimeDialog = null;
        }

        if (goodsTypeDialog != null && getSupportFragmentManager() != null) {
            goodsTypeDialog.dismiss();
            goodsTypeDialog = null;
        }
        if (bindCourierDialog != null && getSupportFragmentManager() != null) {
            bindCourierDialog.dismiss();
            bindCourierDialog = null;
        }
        if (couponListDialog != null && getSupportFragmentManager() != null) {
            couponListDialog.dismiss();
            couponListDialog = null;
        }

        if (priceDetailPopup != null) {
            priceDetailPopup.dismiss();
        }
        if (tiyankaDialog != null && getSupportFragmentManager() != null) {
            tiyankaDialog.dismiss();
        }
    }

    //底部上下箭头 动态切换并弹出/收起 弹窗
    private void togglePriceDetailPopup() {

        // The popup sits above the bottom bar. Its offset from the bottom is the bar height, plus
        // the navigation bar height when one is showing: 150 + 120 = 270px.
        int statusBarHeight = 0;
        if (SystemUtils.isNavigationBarShowing()) {
            statusBarHeight = bottomLayout.getMeasuredHeight() + SystemUtils.getNavigationBarHeight(SendExpressNewActivity.this);
        } else {
            statusBarHeight = bottomLayout.getMeasuredHeight();
        }
        // Later taps toggle the existing popup. Reopening refreshes its contents, remeasures it
        // and resizes the spacer.
        if (priceDetailPopup != null) {
            if (priceDetailPopup.isShowing()) {
                priceDetailPopup.dismiss();
            } else {
                refreshPriceDetail();
                //计算背景颜色不透明的view高度
                priceDetailPopup.getContentView().measure(0, 0);
                // The measure(0, 0) call just above asks for the content's unspecified size, so
                // the spacer can use its measured height.
                resizePriceDetailContent();
                priceDetailPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, statusBarHeight);
                rotateArrow(180);
                weightView.setText(!weight.isEmpty() ? weight + "KG" : "1KG");
            }
        } else {
            // The first open builds the popup, looks up its views, wires the Tiyanka links and the
            // close actions, then shows it.
            priceDetailView = UIUtils.inflate(R.layout.pop_price_detail);
            priceDetailPopup = new PopupWindow(priceDetailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            priceDetailPopup.setFocusable(true); //设置pop具有焦点
            priceDetailPopup.setOutsideTouchable(true); //在外侧touch事件也传递给pop
            priceDetailPopup.setBackgroundDrawable(new ColorDrawable());
            popTitleView = priceDetailView.findViewById(R.id.tv_title);
            //运费
            freightView = priceDetailView.findViewById(R.id.pop_price_detail_tv_value_price_for_transfer);
            transferLabelView = priceDetailView.findViewById(R.id.pop_price_detail_tv_text_price_for_transfer);
            //保费
            insuranceValueLabelView = priceDetailView.findViewById(R.id.pop_price_detail_tv_value_price_for_protection);
            insuranceFeeLabelView = priceDetailView.findViewById(R.id.pop_price_detail_tv_text_price_for_protection);
            //优惠券
            couponValueView = priceDetailView.findViewById(R.id.pop_price_detail_tv_value_coupon_for_protection);
            couponLabelView = priceDetailView.findViewById(R.id.pop_price_detail_tv_text_coupon_for_protection);
            protectionGroup = priceDetailView.findViewById(R.id.group_protection);
            couponGroup = priceDetailView.findViewById(R.id.group_coupon);
            tiyankaGroup = priceDetailView.findViewById(R.id.group_tiyanka);
            receiveServiceGroup = priceDetailView.findViewById(R.id.group_receive_service);
            priceRuleGroup = priceDetailView.findViewById(R.id.group_price_weight_rule);
            ruleView = priceDetailView.findViewById(R.id.tv_rule);
            weightView = priceDetailView.findViewById(R.id.tv_weight);
            weightView.setText(!weight.isEmpty() ? weight + "KG" : "1KG");

            priceDetailView.findViewById(R.id.pop_price_detail_tv_text_tiyanka).setOnClickListener(view -> showTiyankaDialog());
            priceDetailView.findViewById(R.id.tv_question).setOnClickListener(view -> showTiyankaDialog());
            priceDetailView.findViewById(R.id.tv_tiyanka_des).setOnClickListener(view -> showTiyankaDialog());
            refreshPriceDetail();
            //计算背景颜色不透明的view高度
            priceDetailPopup.getContentView().measure(0, 0);
            // Taps on the spacer close the popup, as the close icon does.
            View transparentView = resizePriceDetailContent();
            transparentView.setOnClickListener(view -> priceDetailPopup.dismiss());

            priceDetailView.findViewById(R.id.iv_close).setOnClickListener(view -> priceDetailPopup.dismiss());

            // The dismiss listener rotates the arrow back, and clipping is disabled so the popup
            // can be placed against the screen bottom.
            priceDetailPopup.setOnDismissListener(() -> onPriceDetailDismissed());
            priceDetailPopup.setClippingEnabled(false);
            priceDetailPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, statusBarHeight);
            rotateArrow(180);
        }
    }

    /**
     * Dismisses the latest loading dialog unless the activity is finishing.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the usable coupons with the current choice marked. The picked coupon, or null for
     * none, goes to onCouponSelected.
     */
    private void showCouponListDialog(UsableCouponListRes.DataBean couponListData) {
        couponListDialog = new CouponListDialog();
        Bundle couponBundle = new Bundle();
        couponBundle.putParcelable("usable_coupon", couponListData);
        couponBundle.putParcelable("select_coupon", selectedCoupon);
        couponListDialog.setArguments(couponBundle);
        couponListDialog.show(getSupportFragmentManager(), CouponListDialog.class.getSimpleName());
        couponListDialog.setSelectCouponDismissListener(coupon -> {
            onCouponSelected(couponListData, coupon);
        });
    }

    //查询可预约上门时间
    private void queryComeTimeInfo() {
        // Queries pickup times only outside hdCode mode, outside special courier mode and with
        // both addresses set. Only the sender's region is sent, and the answer reaches
        // onComeTimeLoaded.
        if (!TextUtils.isEmpty(hdCode)) {
            return;
        }
        if (isSpecialCourierMode) {
            return;
        }
        if (senderAddress == null || receiverAddress == null) {
            return;
        }
        VerifyData data = new VerifyData.Builder().addParam("sendProvince", StringUtils.clearNu(senderAddress.getProvince()))
                .addParam("sendCity", StringUtils.clearNu(senderAddress.getCity())).addParam("sendCounty", StringUtils.clearNu(senderAddress.getCounty())).build();
        sendExpressViewModel.getComeTimeInfo(data);
    }

    //显示选择上门时间弹窗
    private void showAppointTimeDialog() {
        // Needs pickup time info first. The dialog opens on the current choice and reports back
        // through onAppointTimeChosen.
        if (comeTimeModel == null) {
            return;
        }
        AppointTimeDialog dialog = new AppointTimeDialog(appointDate, appointTime, (date, time) -> onAppointTimeChosen(date, time));
        Bundle bundle = new Bundle();
        bundle.putParcelable("comeTimeModel", comeTimeModel);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "time");
    }

    /**
     * Requests the saved default address and sends nothing without a user; the answer reaches
     * defaultAddressObserver.
     */
    private void requestDefaultAddress() {
        UserInfo user = SPManager.getInstance().getUser();
        SimpleReq loginRequest = new SimpleReq();
        if (user == null) {
            return;
        }

        loginRequest.setAction("ydmbaddress.ydaddress.qryAddrDefault");
        loginRequest.setAppid(Config.getConfig("config_wutong_appid"));
        loginRequest.setOption(false);
        loginRequest.setToken(user.token);
        loginRequest.setReq_time(System.currentTimeMillis());
        loginRequest.setVersion("V2.0");
        SimpleReq.DataBean dataBean = new SimpleReq.DataBean();
        dataBean.setAccountId(user.accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        String json = new Gson().toJson(dataBean);
        loginRequest.setData(CryptoUtil.encryptData(this.getApplicationContext(), Config.getConfig("config_wutong_appid"), json));

        addressViewModel.getDeafultAddressSign(loginRequest, true);
    }

    /**
     * Opens only while at least one VIP card is usable.
     */
    private void showTiyankaDialog() {
        if (usableVipNum > 0) {
            tiyankaDialog = new TiyankaDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("usable_num", usableVipNum);

            tiyankaDialog.setArguments(bundle);
            tiyankaDialog.show(getSupportFragmentManager(), TiyankaDialog.class.getSimpleName());
        }
    }

    //查询运费
    private void queryFreight() {
        // Needs both addresses. Sends both cities and detail addresses, the weight, the pay type
        // and today's 17:00:00 as the collect end time; the answer reaches freightObserver.
        // Nothing is sent while freightViewModel is null.
        if (senderAddress == null || receiverAddress == null) {
            return;
        }

        freightDataBean.setStartCity(StringUtils.clearNu(senderAddress.city));
        if (receiverAddress != null) {
            freightDataBean.setEndCity(StringUtils.clearNu(receiverAddress.city));
        }
        freightDataBean.setSendAddress(senderAddress.detailAddress);
        freightDataBean.setReceiveAddress(receiverAddress.detailAddress);
        freightDataBean.setWeight(weight);
        freightDataBean.setType(isReceivePay ? String.valueOf(PAY_CATEGORY_RECEIVE) : String.valueOf(PAY_CATEGORY_SEND));
        String date = DateFormatUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        freightDataBean.setCollectEndTime(String.format("%s 17:00:00", date));

        freightRequest.setData(freightDataBean);
        freightRequest.setAction("ydmbcommon.ydcommon.query.freight");
        freightRequest.setVersion("V1.0");
        freightRequest.setAppid(Config.getConfig("config_wutong_appid"));
        freightRequest.setToken(SPManager.getInstance().getUser().token);
        freightRequest.setOption(false);
        freightRequest.setReq_time(System.currentTimeMillis());

        if (freightViewModel != null) {
            freightViewModel.queryFreight(freightRequest, false);
        }
    }

    private void startVerifyCountdown() {
        if (countDownTimer == null) {
            // Counts down 60 seconds in 1 second steps. Each tick disables the button and shows
            // the remaining whole seconds, so 45,300 ms shows "45s重新获取". When the countdown ends,
            // the button is enabled again and shows "重新发送".
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (getVerifyCodeView.isClickable()) {
                        getVerifyCodeView.setClickable(false);
                    }
                    getVerifyCodeView.setText(String.format(Locale.CHINA, "%ds重新获取", millisUntilFinished / 1000));
                    getVerifyCodeView.setTextColor(ContextCompat.getColor(SendExpressNewActivity.this, R.color.prisalin_text_gray));
                }

                @Override
                public void onFinish() {
                    getVerifyCodeView.setText("重新发送");
                    getVerifyCodeView.setClickable(true);
                    getVerifyCodeView.setTextColor(ContextCompat.getColor(SendExpressNewActivity.this, R.color.bg_blue2));
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Builds a new loading dialog on each call through initDialog; hideLoadingDialog closes the
     * latest one.
     */
    private void showLoadingDialog() {
        initDialog();
        if (isFinishing()) {
            return;
        }
        loadingDialog.show();
    }

    //更新提交按钮状态
    private void updateSubmitButton() {
        // Only changes the button's look: yellow when the form is complete and agreed, grey
        // otherwise. Clicks are still accepted and checked in the submit chain.
        confirmButton.setBackground(isOrderReady(false) ? ContextCompat.getDrawable(SendExpressNewActivity.this, R.drawable.shape_button_yellow_30) : ContextCompat.getDrawable(SendExpressNewActivity.this, R.drawable.shape_button_gray_30));
        confirmButton.setTextColor(isOrderReady(false) ? ContextCompat.getColor(SendExpressNewActivity.this, R.color.verifycodeview_text_black) : ContextCompat.getColor(SendExpressNewActivity.this, R.color.bg_white));
    }


    /**
     * Requests a new picture code tagged with a fresh timestamp; pictureCodeTask shows it.
     */
    private void requestPictureCode() {
        verifyTimestamp = Long.toString(System.currentTimeMillis());

        RequestBean<GetPictureVerificationCodeReq.Request> verifyCodeReq = new GetPictureVerificationCodeReq();
        GetPictureVerificationCodeReq.Request verifyCodeRequest = new GetPictureVerificationCodeReq.Request();
        verifyCodeRequest.setDataStr(verifyTimestamp);
        verifyCodeReq.setData(verifyCodeRequest);
        verifyCodeReq.setAction("member.account_new.get_image_validcode");
        verifyCodeReq.setVersion("V1.0");
        pictureCodeTask.sendPostStringAsyncRequest(verifyCodeReq, false);
    }


    /**
     * Entry of the submission chain after the confirm button's guards: validation first, then the
     * route warning check.
     */
    private void submitOrderFlow(boolean isSameAccount) {
        if (!validateAddresses(isSameAccount)) {
            return;
        }
        checkSendReceiveAddress();
    }


    /**
     * 直接拨打电话
     * @param phoneNum 电话号码
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNum) {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission; the call icon requests
        // that permission before dialing.
        Intent activityIntent = new Intent(Intent.ACTION_CALL);
        activityIntent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(activityIntent);
    }

    // 检查登录状态
    @Override
    public void checkLoginStatus(boolean isFinish) {
        // With isFinish true and no login, this opens the login screen tagged "send" and closes
        // this screen.
        if (isFinish) {
            if (!SPManager.getInstance().isLogin()) {
                loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.putExtra("extra_login_from", "send");
                startActivityForResult(loginIntent, IntentConstant.REQUEST_LOGIN_FROM);
                finish();
            }
        }
    }

    //清除收件人信息
    public void clearReceiverAddressInfo() {
        // Clears the receiver and restores the receiver placeholder texts.
        receiverAddress = null;
        receiverAddressView.setText(getString(R.string.paste_receive_info_auto_write));
        receiverPhoneView.setText(getString(R.string.send_to_where));
    }

    //清除寄件人信息
    public void clearSenderAddressInfo() {
        // Restores the sender placeholder texts and clears the sender.
        senderPhoneView.setText(getString(R.string.from_where_send));
        senderAddressView.setText(getString(R.string.click_write_send_address));
        senderAddress = null;
    }

    /**
     * No single ViewModel is provided here; initViewModelList creates the screen's ViewModels.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }


    /**
     * Creates the ViewModels and attaches every observer with this activity as lifecycle owner, so
     * results arrive on the main thread while the activity is at least started. The returned list
     * holds six of them. courierViewModel and sendExpressViewModel are left out, and onDestroy
     * disposes courierViewModel separately.
     */
    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> viewModels = new ArrayList<>();
        freightViewModel = LViewModelProviders.of(this, QueryFreightViewModel.class);
        templateViewModel = LViewModelProviders.of(this, OrderTemplateViewModel.class);
        addressViewModel = LViewModelProviders.of(this, AboutAddressViewModel.class);
        userInfoViewModel = LViewModelProviders.of(this, AboutUserInfoViewModel.class);
        cardViewModel = LViewModelProviders.of(this, AboutCardViewModel.class);
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        courierViewModel = LViewModelProviders.of(this, CourierViewModel.class);
        sendExpressViewModel = new ViewModelProvider(this).get(SendExpressViewModel.class);
        //数据监测
        freightViewModel.getFreightLiveData().observe(this, freightObserver);
        templateViewModel.getOrderEstimateLiveData().observe(this, estimateObserver);
        addressViewModel.getDefaultAddressSignLivedata().observe(this, defaultAddressObserver);
        addressViewModel.getAnalysisAddressLiveData().observe(this, addressAnalysisObserver);
        userInfoViewModel.getGetVipInfoLiveData().observe(this, vipInfoObserver);
        userInfoViewModel.getMemberMailLiveData().observe(this, memberMailObserver);
        cardViewModel.getUsableCouponLiveData().observe(this, usableCouponObserver);
        orderViewModel.getMakeOrderLiveData().observe(this, makeOrderObserver);
        orderViewModel.getOrderPrivacyLiveData().observe(this, privacyObserver);
        courierViewModel.getBindCourier().observe(this, bindCourierObserver);
        sendExpressViewModel.getComeTimeLiveData().observe(this, comeTimeObserver);
        viewModels.add(freightViewModel);
        viewModels.add(templateViewModel);
        viewModels.add(addressViewModel);
        viewModels.add(userInfoViewModel);
        viewModels.add(cardViewModel);
        viewModels.add(orderViewModel);
        return viewModels;
    }

    /**
     * Requests coupons usable for this route and amount and reads both addresses. It is called
     * only from freightObserver, after a query that required both. settleWay is "2" for monthly
     * balance, "3" for receive pay and "1" otherwise, with monthly balance checked first; sendWay
     * is "2" in hdCode mode.
     */
    public void getUsableCouponList(String s) {
        couponListRequest = new UsableCouponListReq();
        couponListRequest.setAccountId(SPManager.getInstance().getUser().accountId);
        couponListRequest.setAccountSrc("ydapp");
        couponListRequest.setSenderProvince(StringUtils.clearNu(senderAddress.getProvince()));
        couponListRequest.setSenderCity(StringUtils.clearNu(senderAddress.getCity()));
        couponListRequest.setSenderArea(StringUtils.clearNu(senderAddress.getCounty()));
        couponListRequest.setSenderMobile(senderAddress.getMobile());
        couponListRequest.setReceiverProvince(StringUtils.clearNu(receiverAddress.getProvince()));
        couponListRequest.setReceiverCity(StringUtils.clearNu(receiverAddress.getCity()));
        couponListRequest.setReceiverArea(StringUtils.clearNu(receiverAddress.getCounty()));
        //运费
        couponListRequest.setOrderAmount(s);
        couponListRequest.setReqTime(String.valueOf(System.currentTimeMillis()));

        //代下单时 sendWay为2
        couponListRequest.setSendWay(TextUtils.isEmpty(hdCode) ? "1" : "2");
        couponListRequest.setBranchCode("");
        couponListRequest.setYwyCode("");
        if (isMonthlyBalance) {//月结
            couponListRequest.setSettleWay("2");
        } else if (isReceivePay) {//到付
            couponListRequest.setSettleWay("3");
        } else {//寄付
            couponListRequest.setSettleWay("1");
        }

        cardViewModel.getUsableCouponList(couponListRequest, false);
    }

    /**
     * Reads the launch extras: addresses, template, goods type, weight (default "1"), hdCode and
     * mailNo. It registers with EventBus, which onDestroy undoes, and starts a freight query when
     * both addresses were passed in.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_new_send_express);
        EventBus.getDefault().register(this);
        user = SPManager.getInstance().getUser();
        senderAddress = getIntent().getParcelableExtra("extra_send_address_info");
        receiverAddress = getIntent().getParcelableExtra("extra_receive_address_info");
        templateBean = getIntent().getParcelableExtra("template_info");
        goodsType = getIntent().getStringExtra("extra_goods_type");
        weight = getIntent().getStringExtra("extra_goods_weight");
        if (TextUtils.isEmpty(weight)) {
            weight = "1";
        }
        hdCode = getIntent().getStringExtra("code");
        mailNo = getIntent().getStringExtra("mailNo");
        areaService = new AreaModelService();
        dialogBuilders = new AlertDialog.Builder(this);
        dialogs = dialogBuilders.create();
        intelligenceUtils = new IntelligenceUtils(this);
        // queryFreight checks freightViewModel for null, so this call sends nothing if the
        // ViewModels do not exist yet.
        if (senderAddress != null && receiverAddress != null) {
            queryFreight();
        }
    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(getResources().getColor(R.color.bg_gray_f5f5f5));
        setStatusBarColor(getResources().getColor(R.color.bg_gray_f5f5f5));
        setTopTitleAndLeft(getResources().getString(R.string.courier_drop_in));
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

    /**
     * Binds views and listeners, shows the goods summary from the extras and switches the top area
     * for hdCode mode. It then sets up the two-column arrival grid, applies any template and
     * queries pickup times, both of which need the bound views.
     */
    @Override
    protected void initView() {

        senderAddressView = findViewById(R.id.tv_input_sender);
        senderPhoneView = findViewById(R.id.tv_sender_phone);

        senderPhoneView.getPaint().setFakeBoldText(true);

        appointTimeView = findViewById(R.id.tv_appoint_time);
        appointTimeView.setOnClickListener(clickListener);

        final View mIvGoToSend = findViewById(R.id.iv_goto_sender);
        receiverAddressView = findViewById(R.id.tv_input_receiver);
        receiverPhoneView = findViewById(R.id.tv_receiver_phone);
        receiverPhoneView.getPaint().setFakeBoldText(true);
        final View mIvGoToReceive = findViewById(R.id.iv_goto_receiver);
        goodsTypeView = findViewById(R.id.tv_goods_type);

        goodsTypeView.setTag(false);
        // The summary from the extras is the type, a comma, the weight and the kilogram string,
        // without truncation.
        if (!TextUtils.isEmpty(goodsType)) {
            StringBuilder sba = new StringBuilder();
            sba.append(goodsType).append(",").append(weight).append(getString(R.string.kilogram));
            goodsTypeView.setText(sba.toString());
            goodsTypeView.setTextColor(getResources().getColor(R.color.bg_black));
        } else {
            goodsTypeView.setText(getString(R.string.please_write_content));
            goodsTypeView.setTextColor(getResources().getColor(R.color.bg_gray_a3a3a3));
        }

        final TextView mTxtAgree = findViewById(R.id.tv_agree_clause);
        final TextView mTxtClause = findViewById(R.id.tv_clause_content);
        confirmButton = findViewById(R.id.btn_confirm);
        extraServiceView = findViewById(R.id.activity_new_send_express_tv_extra_value_service);
        insuranceView = findViewById(R.id.activity_new_send_express_tv_insurance);
        priceView = findViewById(R.id.activity_new_send_express_tv_value_evaluate_price);
        arrowView = findViewById(R.id.activity_new_send_express_iv_extend_price);
        payDesView = findViewById(R.id.tv_pay_des);
        payDesView.setOnClickListener(clickListener);
        realNameLayout = findViewById(R.id.cv_realname);
        bottomLayout = findViewById(R.id.cl_bottom);
        payMethodView = findViewById(R.id.activity_new_send_express_tv_pay_method);
        payMethodView.setOnClickListener(clickListener);
        changeIcon = findViewById(R.id.iv_change);
        changeIcon.setOnClickListener(clickListener);

        couponCountView = findViewById(R.id.tv_coupon);
        couponRowGroup = findViewById(R.id.group_coupon);

        topButtonLayout = findViewById(R.id.cl_top_btn);
        lineView = findViewById(R.id.v_line_ho1);
        couponLineView = findViewById(R.id.v_line_money);
        discountView = findViewById(R.id.tv_zero);
        appointButton = findViewById(R.id.btn_appoint);
        appointButton.setOnClickListener(clickListener);

        specialButton = findViewById(R.id.btn_special);
        specialBgIcon = findViewById(R.id.iv_btn_bg);
        specialButton.setOnClickListener(clickListener);

        appointTimeGroup = findViewById(R.id.group_appoint_time);
        orderToGroup = findViewById(R.id.group_order_to);
        specialNameView = findViewById(R.id.tv_special_name);
        specialNameView.setOnClickListener(clickListener);
        findViewById(R.id.iv_head).setOnClickListener(clickListener);
        couponCountView.setOnClickListener(clickListener);
        courierNameView = findViewById(R.id.tv_courier_name);
        findViewById(R.id.iv_call).setOnClickListener(clickListener);
        courierNameView.setOnClickListener(clickListener);
        courierSwitch = findViewById(R.id.iswitch);
        courierSwitch.setOnStateChangedListener(courierSwitchChangeListener);

        estimateTextView = findViewById(R.id.activity_new_send_express_tv_text_evaluate_price);
        estimateTextView.setOnClickListener(clickListener);
        priceView.setOnClickListener(clickListener);

        agreeCheckBox = findViewById(R.id.cb);
        // The box starts ticked, matching the initial agreeClause.
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setOnCheckedChangeListener(this);
        appointTimeGroup.setVisibility(View.GONE);
        TextView hdCodeView = findViewById(R.id.tv_hd_code);

        //代寄下单时显示交接码或运单号
        if (!TextUtils.isEmpty(hdCode)) {
            // hdCode mode hides the courier buttons and shows the mail number spaced by
            // StringUtils.insertSpace, or the hdCode when no mail number was given.
            topButtonLayout.setVisibility(View.GONE);
            hdCodeView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mailNo)) {
                hdCodeView.setText(String.format("交接码：%s", hdCode));
            } else {
                String formatMailNo = StringUtils.insertSpace(mailNo.toCharArray(), 5, 4);
                hdCodeView.setText(String.format("运单号：%s", formatMailNo));
            }
        } else {
            topButtonLayout.setVisibility(View.VISIBLE);
            hdCodeView.setVisibility(View.GONE);
        }

        receiveGroup = (Group) findViewById(R.id.group_receive);
        receiveRecyclerView = findViewById(R.id.rv_receive);
        receiveAdapter = new ExpectedReceiveAdapter(this, null);
        receiveRecyclerView.setAdapter(receiveAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        receiveRecyclerView.setLayoutManager(layoutManager);
        ExpectedItemDecoration decoration = new ExpectedItemDecoration(this);
        receiveRecyclerView.addItemDecoration(decoration);
        receiveAdapter.setOnRecyclerViewListener(new OnRecyclerViewClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Negative positions are ignored; otherwise the tapped option is remembered for
                // the order and marked as selected.
                if (position < 0) {
                    return;
                }
                selectedEstimate = receiveAdapter.getItem(position);
                receiveAdapter.setSelected(position);
            }

            @Override
            public boolean onItemLongClicked(int position) {
                return false;
            }
        });

        senderAddressView.setOnClickListener(clickListener);
        mIvGoToSend.setOnClickListener(clickListener);
        receiverAddressView.setOnClickListener(clickListener);
        mIvGoToReceive.setOnClickListener(clickListener);

        goodsTypeView.setOnClickListener(clickListener);
        mTxtAgree.setOnClickListener(clickListener);
        mTxtClause.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        extraServiceView.setOnClickListener(clickListener);

        insuranceView.setOnClickListener(clickListener);
        arrowView.setOnClickListener(clickListener);
        senderPhoneView.setOnClickListener(clickListener);
        receiverPhoneView.setOnClickListener(clickListener);

        findViewById(R.id.iv_close_real).setOnClickListener(clickListener);
        findViewById(R.id.btn_realName).setOnClickListener(clickListener);

        applyTemplate();
        queryComeTimeInfo();
    }

    private void dialPhone() {
        if (exclusiveCourier != null) {
            callPhone(exclusiveCourier.getYwyMobile());
        }
    }

    /**
     * Debounce shared by all guarded buttons. A call within 1000 ms of the previous one returns
     * true, and every call, blocked or not, records its time. Taps at 0, 800 and 1900 ms give
     * false, true and false: 800 is within 1000 of 0, and 1900 is 1100 after 800.
     */
    public boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean timeD = currentTimeMillis - lastClickTime <= 1000L;
        lastClickTime = currentTimeMillis;
        return timeD;
    }

    /**
     * Address editor results use request and result code 22. A type flag of 0 or 2 sets the
     * sender, and 1 or 3 sets the receiver. Afterwards freight is re-queried once both exist, the
     * submit button is restyled and pickup times are queried. A login result reloads the user and
     * redraws the addresses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (22 == requestCode && 22 == resultCode) {
            AddressInfo address = data.getParcelableExtra("extra_address_info");
            int type = data.getIntExtra("extra_address_type_flag", 0);
            switch (type) {
                case 0:
                case 2:
                    setSenderAddressInfo(address);
                    break;
                case 1:
                case 3:
                    setReceiverAddressInfo(address);
                    break;
            }
            if (senderAddress != null && receiverAddress != null) {
                queryFreight();
            }
            updateSubmitButton();
            queryComeTimeInfo();
        } else if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            //从登录界面回来， 需要重新刷新当前数据
            user = SPManager.getInstance().getUser();
            refreshAddressViews();
        }
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        this.agreeClause = isChecked;
        updateSubmitButton();
    }

    /**
     * After the base setup, it draws the addresses and sends logged-out users to login. It then
     * checks the courier binding and VIP status.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshAddressViews();
        //检查登录状态，未登录用户跳转登录
        checkLoginStatus(true);
        checkCourierBind();
        requestVipInfo();
        SystemUtils.isNavigationBarExist(this);
    }

    /**
     * Disposes the ViewModels, clears the estimates list and unregisters from EventBus, matching
     * the register in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (freightViewModel != null) {
            freightViewModel.dispose();
        }
        if (templateViewModel != null) {
            templateViewModel.dispose();
        }
        if (addressViewModel != null) {
            addressViewModel.dispose();
        }
        if (userInfoViewModel != null) {
            userInfoViewModel.dispose();
        }
        if (cardViewModel != null) {
            cardViewModel.dispose();
        }
        if (orderViewModel != null) {
            orderViewModel.dispose();
        }
        if (freightQueryDisposable != null && !freightQueryDisposable.isDisposed()) {
            freightQueryDisposable.dispose();
        }
        if (courierViewModel != null) {
            courierViewModel.dispose();
        }
        if (tipDialog != null) {
            tipDialog = null;
        }
        estimates.clear();
        estimates = null;
        EventBus.getDefault().unregister(this);
        if (pictureCodeInput != null) {
            pictureCodeInput.removeTextChangedListener(verifyTextWatcher);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the banner follows changes made on the certification page.
        checkRealName();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-ellipsizes the addresses whenever focus changes; by then the views have been laid out
        // and have widths.
        updateAddressEllipsis();
    }

    //重新登录时
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoadAddressInfo(ReloadAddressInfoFromLoginEvent event) {
        // After a new login, the user is reloaded and the default sender address fetched.
        user = SPManager.getInstance().getUser();
        requestDefaultAddress();
    }

    /**
     * Handles default address changes made elsewhere. With isDefault set, "S" clears the sender
     * and "R" clears the receiver; without it, "S" fetches the default sender again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshDefaultAddress(DefaultAddressEvent event) {
        LogUtils.i(logTag, "refresh default address");
        if (event == null)
            return;
        if (event.isDefault) {
            if (StringUtils.equals(event.addressId, "S")) {
                clearSenderAddressInfo();
            } else if (StringUtils.equals(event.addressId, "R")) {
                clearReceiverAddressInfo();
            }
        } else {
            if (StringUtils.equals(event.addressId, "S")) {
                requestDefaultAddress();
            }
        }
    }

    //设置收件人信息
    public void setReceiverAddressInfo(AddressInfo receiver) {
        // Sets and draws the receiver, which must not be null. Each region part goes through
        // StringUtils.checkString before the "|nu" marker is removed.
        receiverAddress = receiver;
        StringBuilder stringAddressBuilder = new StringBuilder();
        receiverProvince = StringUtils.checkString(receiverAddress.province);
        if (receiverProvince.contains("|nu")) {
            receiverProvince = receiverProvince.replace("|nu", "");
        }
        receiverCity = StringUtils.checkString(receiverAddress.city);
        if (receiverCity.contains("|nu")) {
            receiverCity = receiverCity.replace("|nu", "");
        }
        receiverCounty = StringUtils.checkString(receiverAddress.county);
        if (receiverCounty.contains("|nu")) {
            receiverCounty = receiverCounty.replace("|nu", "");
        }
        stringAddressBuilder.append(receiverProvince).append(receiverCity).append(receiverCounty).append(receiverAddress.detailAddress);
        receiverPhoneView.setText(String.format("%s %s", receiverAddress.name, receiverAddress.mobile));
        receiverPhoneView.setTextColor(getResources().getColor(R.color.bg_black));
        receiverAddressView.setText(stringAddressBuilder.toString());
        if (senderAddress != null) {
            onAddressesUpdated();
        }
    }

    /**
     * Sets and draws the sender. A province, city or county that differs from the cached names
     * clears the chosen pickup time and hides its group. The cache is then refreshed and the
     * privacy flag queried for the new sender.
     */
    public void setSenderAddressInfo(AddressInfo address) {
        //寄件地区变化时清空预约上门时间
        if (!StringUtils.equals(senderProvince, StringUtils.clearNu(address.province))
                || !StringUtils.equals(senderCity, StringUtils.clearNu(address.city))
                || !StringUtils.equals(senderCounty, StringUtils.clearNu(address.county))) {
            appointTime = "";
            appointDate = "";
            appointTimeGroup.setVisibility(View.GONE);
            appointTimeView.setText(null);
        }
        senderAddress = address;
        senderProvince = StringUtils.clearNu(address.province);
        senderCity = StringUtils.clearNu(senderAddress.city);
        senderCounty = StringUtils.clearNu(senderAddress.county);
        senderPhoneView.setText(String.format("%s %s", senderAddress.name, senderAddress.mobile));
        senderPhoneView.setTextColor(getResources().getColor(R.color.bg_black));

        String addressText = (StringUtils.isEmpty(senderProvince) ? "" : senderProvince) +
                (StringUtils.isEmpty(senderCity) ? "" : senderCity) +
                (StringUtils.isEmpty(senderCounty) ? "" : senderCounty) +
                (!StringUtils.isEmpty(senderAddress.detailAddress) ? senderAddress.detailAddress : "");
        senderAddressView.setText(addressText);

        if (receiverAddress != null) {
            onAddressesUpdated();
        }

        queryOrderPrivacy();
    }

    //重置Top标题
    @Override
    public void setTopTitleAndLeft(String title) {
        // Shows the back arrow and makes it call onBackPressed when the base provides a left view.
        setTopTitle(title);
        if (leftView != null) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(v -> onBackPressed());
        }

        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    /**
     * Lists the route tips; closing the dialog continues the submission at proceedAfterAgreement.
     */
    public void showSendReceiveTipDialog(ArrayList<AddressTipsBean.TipBean> tips) {
        SendReceiveAddressTipDialog dialog = new SendReceiveAddressTipDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tip_list", tips);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "send_receive_tip");
        dialog.setSendReceiveTipDismissListener(() -> {
            proceedAfterAgreement();
        });
    }

    //收寄地址都已填写时调用，目前无处理
    private void onAddressesUpdated() {
    }
}
