/*
 * Shows one shipment order on a map screen: its status, sender and receiver, fees, tracking steps,
 * route, courier position and a bottom menu of actions. Loading starts in onCreate with
 * requestOrderDetail. orderDetailObserver stores the order and asks for tracking steps through
 * getParcelDetailByHttp, and parcelDetailObserver then runs showSteps (menu and route) and
 * updateStatusUi (status views and geocoding). A geocode result in geocodeListener places the
 * target marker and calls requestYwyLocation, which draws the courier with a distance label.
 * View-model replies arrive through LiveData observers registered in init. Shared fields such as
 * orderDetail, contact, orderState, orderType, mailNo and menuItems carry state between these
 * steps, so each handler relies on earlier ones having filled them.
 */
package com.prisalin.app.function.order.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.enumeration.NewOrderStatus;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.net.http.OkHttpManager;
import com.prisalin.app.common.ui.activity.BaseMapActivity;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.MyRecyclerView;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.RoutePlanUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.SpaceItemDecoration;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.viewpager.AdvertisingAdapters;
import com.prisalin.app.common.viewpager.RecyclerViewAdapter;
import com.prisalin.app.dialog.VerifyPhoneDialog;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.courier.data.viewmodel.CourierViewModel;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.home.net.manager.RetrofitClient;
import com.prisalin.app.function.my.NoLongClickTextView;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.order.adapter.MapMenuAdapter;
import com.prisalin.app.function.order.adapter.MapMenuBean;
import com.prisalin.app.function.order.dialog.SuccessTipDialog;
import com.prisalin.app.function.order.event.CancelOrderEvent;
import com.prisalin.app.function.order.net.CommonVerifyRes;
import com.prisalin.app.function.order.net.ReturnOrderReq;
import com.prisalin.app.function.order.net.ThirdMailContactReq;
import com.prisalin.app.function.order.net.ThirdMailContactRes;
import com.prisalin.app.function.order.net.UrgeDeliverReq;
import com.prisalin.app.function.order.net.UrgeGetReq;
import com.prisalin.app.function.order.net.YwyLocationReq;
import com.prisalin.app.function.order.net.YwyLocationRes;
import com.prisalin.app.function.parcel.net.AdvertisingReq;
import com.prisalin.app.function.parcel.net.AdvertisingRes;
import com.prisalin.app.function.parcel.net.CheckIsComplainReq;
import com.prisalin.app.function.parcel.net.CheckIsComplainRes;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;
import com.prisalin.app.function.query.db.service.QueryHistoryService;
import com.prisalin.app.function.query.event.QueryHistoryEvent;
import com.prisalin.app.function.send.bean.BaseVerifyRes;
import com.prisalin.app.function.send.bean.ConfirmSignReq;
import com.prisalin.app.function.send.bean.ConfirmSignRes;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordReq;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;
import com.prisalin.app.function.send.bean.GetPreferencesReq;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.data.viewmodel.PreferenceViewModel;
import com.prisalin.app.function.send.data.viewmodel.TrackCoodViewModel;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;
import com.prisalin.app.network.NetworkUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Methods called here without a definition, such as moveSight, addMarker, addCustomMarker,
 * showDialog, hideDialog, setActionBar and the mContext and mMailNo fields, come from
 * BaseMapActivity or its parents. init, initView and initViews are overrides of that base, and
 * onCreate relies on the views that initView looks up already being assigned.
 */
public class OrderMapDetailSignedActivity extends BaseMapActivity {


    /**
     * Set only when the order detail reply has code 200. On the third-party contact path (code
     * 800) it stays null, so the "S"/"R" checks in parcelDetailObserver, setupMenu, updateRoute
     * and updateStatusUi all take their non-order branch for such parcels.
     */
    private String orderType;
    /**
     * Both observers are attached in init to courierViewModel LiveData; the first answers the bind
     * button (tv_bind), the second answers checkBindCourier.
     */
    Observer<BindExCourierRes> bindExCourierObserver = res -> onBindExCourierResult(res);
    Observer<BindCourierRes> bindCourierObserver = res -> onBindCourierResult(res);
    /**
     * Becomes true once a geocode returns a point, and nothing resets it. While it is false,
     * requestYwyLocation centres the camera on the courier instead of on the geocoded target.
     */
    private boolean hasGeocoded = false;

    /**
     * These three observers forward to handlers that turn a null reply, a missing body or a code
     * other than 200 into a toast, so every failure gives the user some feedback.
     */
    private final Observer<CommonVerifyRes> urgeDeliverObserver = res -> {
        onUrgeDeliverResult(res);
    };
    private final Observer<CommonVerifyRes> urgeGetObserver = res -> {
        onUrgeGetResult(res);
    };
    private final Observer<CommonVerifyRes> returnOrderObserver = res -> {
        onReturnOrderResult(res);
    };
    /**
     * Answers confirmSign. A null reply or missing body gives the generic failure toast; a non-200
     * code shows the server message, or a fixed busy text when that message is empty.
     */
    private final Observer<ConfirmSignRes> confirmSignObserver = new Observer<ConfirmSignRes>() {
        @Override
        public void onChanged(@Nullable ConfirmSignRes res) {
            if (res == null) {
                UIUtils.showToastSafe(getString(R.string.confirm_sign_fail));
                return;
            }
            ConfirmSignRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe(getString(R.string.confirm_sign_fail));
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                return;
            }
            UIUtils.showToastSafe(getString(R.string.confirm_sign_success));
            // Drops the confirm-sign entry by its icon id, so the menu stops offering signing for
            // this parcel before the screen is left.
            for (int i = 0; i < menuItems.size(); i++) {
                MapMenuBean mapMenuBean = menuItems.get(i);
                if (mapMenuBean.getResId() == R.mipmap.icon_map_sign) {
                    menuItems.remove(i);
                }
            }
            menuAdapter.notifyDataSetChanged();
            // Leaves for the home screen on the parcel tab, passing "R" to that screen; this
            // activity is not finished here.
            ActivityStartManger.goToHomeActivity(OrderMapDetailSignedActivity.this, R.id.parcelTab, "R");
        }
    };

    /**
     * Stores the user's saved receive preferences for hasPreference. Every failure returns
     * quietly, so preferences keeps its earlier value, which is null until a good reply arrives
     * and makes hasPreference return false.
     */
    private final Observer<GetPreferencesRes> preferenceObserver = new Observer<GetPreferencesRes>() {
        @Override
        public void onChanged(@Nullable GetPreferencesRes response) {

            if (response == null) {
                return;
            }

            GetPreferencesRes.BodyBean body = response.getBody();

            if (body == null) {
                return;
            }

            if (body.getCode() != 200) {
                return;
            }

            preferences = body.getData();
        }
    };

    /**
     * Obtained in init through LViewModelProviders. onDestroy disposes the courier, track, ads and
     * preference models.
     */
    private CourierViewModel courierViewModel;
    private TrackCoodViewModel trackViewModel;
    private OrderViewModel orderViewModel;
    private GetAdvinfosViewModel adsViewModel;
    private PreferenceViewModel preferenceViewModel;


    /**
     * Handles the tracking-steps reply, whether it came from the network or was posted from the
     * cached intent extra by getParcelDetailByHttp.
     */
    private final Observer<ParcelDetailRes> parcelDetailObserver = new Observer<ParcelDetailRes>() {
        @Override
        public void onChanged(@Nullable ParcelDetailRes response) {

            // Both dialogs are hidden before any check, so the "正在查询..." spinner from
            // getParcelDetailByHttp clears on every outcome, including a null reply or missing
            // body.
            routePlanUtils.hideDialog();
            hideDialog();

            if (response == null) {
                return;
            }
            ParcelDetailRes.BodyBean body = response.getBody();
            if (body == null) {
                return;
            }

            if (body.getCode() == 200) {
                // Remembers the last four phone digits the server returned; getParcelDetailByHttp
                // sends this stored value when no digits are passed in.
                SPManager.setLastQueryPhone(body.getLastFourPhoneNum());
                parcelDetail = body.getData();
                showSteps(parcelDetail);
                // Only orders of type "S" or "R" get the status layout. For a parcel looked up
                // without an order, showSteps has already set orderState and menus from the steps
                // alone.
                if ("S".equals(orderType) || "R".equals(orderType)) {
                    updateStatusUi();
                }
                // History is written only when the activity was opened with the parcel operation
                // "query".
                if (StringUtils.equals(parcelOperation, "query")) {
                    addOrUpdateHistoryByDB(parcelDetail);
                }
            } else {
                hideDialog();
                // 806 and 807 ask for phone verification: the dialog hands the digits to
                // onPhoneVerified, which retries the query with them. 808 shows the server message
                // as is.
                if (body.getCode() == 806 || body.getCode() == 807) {
                    showVerifyPhoneDialog();
                } else if (body.getCode() == 808) {
                    UIUtils.showToast(OrderMapDetailSignedActivity.this, body.getMessage());
                } else {
                    UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                }
            }
        }
    };

    /**
     * Handles the order detail reply from requestOrderDetail. It is the start of the whole chain:
     * fields, views, tracking query and, for orders without a mail number, the menu and status
     * views.
     */
    private final Observer<OrderDetailRes> orderDetailObserver = new Observer<OrderDetailRes>() {
        @Override
        public void onChanged(@Nullable OrderDetailRes response) {

            routePlanUtils.hideDialog();

            if (response == null) {
                return;
            }
            OrderDetailRes.BodyBean body = response.getBody();

            if (body == null) {
                return;
            }

            if (body.getCode() == 200) {
                orderDetail = body.getData();
                if (orderDetail == null) {
                    return;
                }
                // Replaces the ids read from the intent with the server's own, so the copy
                // buttons, track request, share, cancel and complaint flows use these values.
                orderId = orderDetail.getOrderId();
                mailNo = orderDetail.getMailNo();
                orderType = orderDetail.getType();
                // The order detail link becomes usable only now, because its click handler passes
                // orderDetail, which is null before this point.
                orderDetailText.setEnabled(true);
                fillOrderDetail();
                // Runs before the empty check: getParcelDetailByHttp returns at once for an empty
                // number, and then no parcel reply will arrive to call setupMenu, so the branch
                // below calls it and updateStatusUi here.
                getParcelDetailByHttp(mailNo, null);
                if (TextUtils.isEmpty(mailNo)) {
                    // 订单没有运单号时查不到物流, 直接按订单信息展示
                    setupMenu();
                    updateStatusUi();
                }
            } else if (body.getCode() == 800) {
                requestThirdMailContact(mailNo);
            }
        }
    };

    /**
     * Fills the top banner from the ad query sent by requestAds. Each failure path calls
     * onAdsFailed and returns, so the banner stays hidden as setupBanner left it.
     */
    private final Observer<GetAdvinfoRes> adsObserver = new Observer<GetAdvinfoRes>() {
        @Override
        public void onChanged(@Nullable GetAdvinfoRes res) {

            if (res == null) {
                onAdsFailed();
                return;
            }

            BodyBean<GetAdvinfoRes.DataBean> body = res.getBody();
            if (body == null) {
                onAdsFailed();
                return;
            }

            if (body.getData() == null) {
                onAdsFailed();
                return;
            }

            GetAdvinfoRes.DataBean data = body.getData();

            if (data.getYdapp_order_detail_ad() == null || data.getYdapp_order_detail_ad().isEmpty()) {
                onAdsFailed();
                return;
            }

            ArrayList<String> bannerList = new ArrayList<>();

            // detailAds is kept in the same order as bannerList, so bannerClickListener can map a
            // clicked page position straight back to its ad entry.
            detailAds = data.getYdapp_order_detail_ad();
            for (GetAdvinfoRes.DataBean.DetailAdBean detailAdBean : detailAds) {
                bannerList.add(detailAdBean.getImgSrc());
            }
            // The click listener is set again after update so clicks on the new pages still reach
            // bannerClickListener; showBanner then swaps the placeholder container for the banner.
            banner.update(bannerList);
            banner.setOnBannerClickListener(bannerClickListener);
            showBanner();
        }
    };

    /**
     * One request object and one data object are reused for every updateRoute call; each call
     * overwrites the action, token, times, mail number and order id before sending.
     */
    private GetLogisticsTrackCoordReq trackReq = new GetLogisticsTrackCoordReq();
    private GetLogisticsTrackCoordReq.DataBean trackData = new GetLogisticsTrackCoordReq.DataBean();

    /**
     * Handles the track-point reply. If any part is missing it hides the route dialog and draws a
     * plain route from senderAddress with no pass points, so a failed track query still shows a
     * route.
     */
    Observer<GetLogisticsTrackCoordRes> trackObserver = new Observer<GetLogisticsTrackCoordRes>() {
        @Override
        public void onChanged(@Nullable GetLogisticsTrackCoordRes response) {

            if (response == null) {
                routePlanUtils.hideDialog();
                routePlanUtils.geocoderSearch(senderAddress);
                return;
            }

            GetLogisticsTrackCoordRes.BodyBean body = response.getBody();
            if (body == null) {
                routePlanUtils.hideDialog();
                routePlanUtils.geocoderSearch(senderAddress);
                return;
            }

            GetLogisticsTrackCoordRes.BodyBean.DataBean data = body.getData();

            if (data == null) {
                routePlanUtils.hideDialog();
                routePlanUtils.geocoderSearch(senderAddress);
                return;
            }

            // Pass points and state are given to RoutePlanUtils before geocoderSearch starts, so
            // the route drawn from that search can include them. This success path does not hide
            // the route dialog itself.
            routePlanUtils.setPassList(data);
            routePlanUtils.setOrderState(orderState);
            routePlanUtils.geocoderSearch(senderAddress);
        }
    };

    /**
     * Null until an order detail reply with code 200 and data arrives; methods that read it
     * without a check, such as urgeDeliver, returnOrder and the reorder button, assume that reply
     * has come.
     */
    private OrderDetailRes.BodyBean.DataBean orderDetail;
    /**
     * Taken from orderDetail in fillOrderDetail; it can be null, and hasPreference and
     * updateStatusUi read it without checking.
     */
    private OrderDetailRes.BodyBean.DataBean.ContactBean contact;
    private List<GetPreferencesRes.BodyBean.DataBean> preferences;
    /**
     * Display text of the status from NewOrderStatus.getState, not the raw server code. setupMenu,
     * updateRoute, updateStatusUi and the geocode listener all switch on these texts.
     */
    private String orderState;
    /**
     * Wraps menuItems directly, so each change to that list needs a notifyDataSetChanged call, as
     * setupMenu and confirmSignObserver make.
     */
    private MapMenuAdapter menuAdapter;
    private BottomSheetBehavior detailSheetBehavior;

    /**
     * Shows the real banner and hides bannerContainer, which is visible until the first set of ads
     * arrives.
     */
    private void showBanner() {
        banner.setVisibility(View.VISIBLE);
        bannerContainer.setVisibility(View.GONE);
    }

    /**
     * Dispatches by the icon resource id of the tapped entry, since that id is what setupMenu
     * attaches to each action; both urge entries share one icon and are told apart by title.
     */
    private final OnRecyclerViewClickedListener menuClickListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(final int position) {
            MapMenuBean bean = menuAdapter.getItem(position);
            switch (bean.getResId()) {
                case R.mipmap.icon_map_return:
                    // The dialog is kept in returnDialog so that the button lambdas can close it
                    // and dismissDialogs can close it when the activity is destroyed.
                    returnDialog = new TipDialog(OrderMapDetailSignedActivity.this)
                            .setTitle("确认退回吗?")
                            .setPositiveButton(getString(R.string.bt_confirm), view -> {
                                returnDialog.dismiss();
                                returnOrder();
                            })
                            .setNegativeButton(getString(R.string.bt_cancel), view -> returnDialog.dismiss());
                    returnDialog.show(false);
                    break;
                case R.mipmap.icon_pay_now:
                    ActivityStartManger.goToPayInfoActivity(OrderMapDetailSignedActivity.this, orderId);
                    break;
                case R.mipmap.icon_map_preference:
                    openPreference();
                    break;
                case R.mipmap.icon_map_cancel:
                    showCancelDialog();
                    break;
                case R.mipmap.icon_update_order:
                    ActivityStartManger.goToModifyOrderActivity(OrderMapDetailSignedActivity.this, orderDetail);
                    break;
                case R.mipmap.icon_map_sign:
                    // 确认签收
                    showReceiveConfirmDialog();
                    break;
                case R.mipmap.icon_map_complaint:
                    checkComplaint();
                    break;
                case R.mipmap.icon_map_share:
                    ActivityStartManger.goToShareActivity(OrderMapDetailSignedActivity.this, orderId, mailNo);
                    break;
                case R.mipmap.icon_map_customer:
                    // 客服
                    if (!SPManager.getInstance().isLogin()) {
                        ActivityStartManger.goToLoginActivity(OrderMapDetailSignedActivity.this);
                    } else {
                        ActivityStartManger.goToOnlineServiceActivity(OrderMapDetailSignedActivity.this);
                    }
                    break;
                case R.mipmap.icon_map_urge:
                    if (TextUtils.equals(bean.getTitle(), "催派件")) {
                        urgeDeliver();
                    } else {
                        // The pickup urge is allowed only more than 15 minutes after the order was
                        // created: created 10 minutes ago gives offset 10, which shows the wait
                        // toast; 20 minutes gives 20, which calls urgeGet. Math.abs also blocks a
                        // creation time up to 15 minutes in the future.
                        Date created = DateFormatUtils.getDateByFormat(orderDetail.getCreateTm(), "yyyy-MM-dd HH:mm:ss");
                        long current = System.currentTimeMillis();
                        long offset = DateFormatUtils.getOffsetMinutes(created.getTime(), current);
                        if (Math.abs(offset) <= 15) {
                            UIUtils.showToastSafe(getString(R.string.after_order_15_mins_can_urge));
                        } else {
                            urgeGet();
                        }
                    }
                    break;
                case R.mipmap.icon_map_update_receive:
                    ActivityStartManger.gotoUpdateReceiveActivity(OrderMapDetailSignedActivity.this, orderDetail);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onItemLongClicked(final int position) {
            return false;
        }
    };
    /**
     * Fields for the return confirmation dialog, a cancel reason read from the intent, and the
     * bottom sheet whose peek height setupMenu sets from the number of menu entries.
     */
    private TipDialog returnDialog;
    private String cancelReason;
    private BottomSheetBehavior<NestedScrollView> menuSheetBehavior;

    /**
     * 是否有偏好设置
     */
    private boolean hasPreference() {


        // A preference matches when its province, city, county and address joined into one string
        // equal the receiver's province, city, area and address joined the same way; Java writes a
        // null part as "null". contact must be non-null: openPreference checks it before calling.
        if (preferences == null || preferences.isEmpty()) {
            return false;
        }

        for (GetPreferencesRes.BodyBean.DataBean preference : preferences) {
            String cacheData = preference.getProvince() + preference.getCity() +
                    preference.getCounty() + preference.getAddress();
            String currentData =
                    contact.getReceiverProvince() + contact.getReceiverCity() +
                            contact.getReceiverArea() + contact.getReceiverAddress();
            if (TextUtils.equals(cacheData, currentData)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Full addresses as built in fillOrderDetail, read back from the TextViews;
     * requestThirdMailContact sets them to city names only. updateRoute and trackObserver use them
     * as the route's end name and geocode input.
     */
    private String senderAddress;
    private String receiverAddress;

    /**
     * 查询当前是否已经绑定快递员
     */
    private void checkBindCourier() {
        // Gateway requests here share one shape: the envelope carries action, app id, token,
        // request time and version, while the inner fields are turned into JSON by Gson and
        // encrypted by CryptoUtil into the data field. The reply reaches bindCourierObserver.
        final BindCourierReq req = new BindCourierReq();
        BindCourierReq.DataBean data = new BindCourierReq.DataBean();

        req.setAction("ydmbaccount.ydaccount.checkIsBindYwyByGateway");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setToken(SPManager.getInstance().getUser().token);
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V2.0");
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setAppVersion("V" + PackageUtils.getVersionName());
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));
        courierViewModel.checkIsBindCourier(req, true);
    }

    /**
     * Views looked up in initView; parcelDetailLayout stays as the layout declares it until
     * showSteps makes it visible.
     */
    private ConstraintLayout ywyInfoLayout;
    private Banner banner;
    private TextView ywyNameText;
    private TextView ywyJobText;
    private TextView ywyDistanceText;
    private List<GetAdvinfoRes.DataBean.DetailAdBean> detailAds;
    private TextView startCityText;
    private TextView endCityText;
    private TextView receiverPhoneText;
    private TextView senderPhoneText;
    private TextView senderAddressText;
    private TextView receiverAddressText;
    private View parcelDetailLayout;


    /**
     * Appends state-based actions to menuItems, which initView seeds with share and customer
     * service, then sizes the grid and the bottom sheet. Only the "已取消" case removes entries, so
     * each call adds to what earlier calls left.
     */
    private void setupMenu() {
        if ("S".equals(orderType) || "R".equals(orderType)) {
            if (orderDetail.isCanOnlinePay()) {
                // 在线支付
                menuItems.add(new MapMenuBean(getString(R.string.pay_fee), R.mipmap.icon_pay_now));
            }

            // A switch on a null String throws NullPointerException, so callers rely on orderState
            // having been set by fillOrderDetail or showSteps first.
            switch (orderState) {
                case "已取件": {
                    if (TextUtils.equals(orderType, "R")) {
                        menuItems.add(new MapMenuBean(getString(R.string.preference), R.mipmap.icon_map_preference));
                    }
                    break;
                }
                case "待取件":
                case "待打印": {
                    if (TextUtils.equals(orderType, "S")) {
                        menuItems.add(new MapMenuBean(getString(R.string.urge_order), R.mipmap.icon_map_urge));
                    }

                    // canModify is true when pay status is "1" and the order status is "submited",
                    // "accept" or "assigned"; in that case the modify entry is left out.
                    // showCancelDialog uses the same test to pick its message.
                    final boolean canModify = "1".equals(orderDetail.getPayStatus()) && ("submited".equals(orderDetail.getOrderStatus()) || "accept".equals(orderDetail.getOrderStatus()) || "assigned".equals(orderDetail.getOrderStatus()));

                    if (!canModify) {
                        menuItems.add(new MapMenuBean(getString(R.string.update_order), R.mipmap.icon_update_order));
                    }

                    menuItems.add(new MapMenuBean(getString(R.string.cancel_order), R.mipmap.icon_map_cancel));
                    menuItems.add(new MapMenuBean(getString(R.string.complain), R.mipmap.icon_map_complaint));
                    break;
                }
                case "已转单":
                case "已签收":
                case "快件退回": {
                    menuItems.add(new MapMenuBean(getString(R.string.complain), R.mipmap.icon_map_complaint));
                    break;
                }
                // A printed order gets no extra entries, and its cancel text is hidden.
                case "已打印": {
                    cancelText.setVisibility(View.GONE);
                    break;
                }
                case "运输中": {
                    menuItems.add(new MapMenuBean(getString(R.string.urge_deliver), R.mipmap.icon_map_urge));
                    menuItems.add(new MapMenuBean(getString(R.string.complain), R.mipmap.icon_map_complaint));
                    // Type "R" gets the preference entry and leaves the case before the return
                    // entry; any other type, such as "S", gets the return entry instead.
                    if (TextUtils.equals(orderType, "R")) {
                        menuItems.add(new MapMenuBean(getString(R.string.preference), R.mipmap.icon_map_preference));
                        break;
                    }
                    menuItems.add(new MapMenuBean(getString(R.string.i_want_to_return), R.mipmap.icon_map_return));
                    break;
                }
                // A cancelled order clears every entry, including the share and customer service
                // entries added in initView, so the size check below hides the menu.
                case "已取消":
                    menuItems.clear();
                    break;
                case "派件中": {
                    menuItems.add(new MapMenuBean(getString(R.string.complain), R.mipmap.icon_map_complaint));
                    menuItems.add(new MapMenuBean(getString(R.string.urge_deliver), R.mipmap.icon_map_urge));
                    // Signing is offered only for type "R", when contact is loaded and the
                    // logged-in user's mobile equals the receiver's mobile.
                    if (contact != null && TextUtils.equals(SPManager.getInstance().getUser().mobile, contact.getReceiverMobile()) && TextUtils.equals(orderType, "R")) {
                        menuItems.add(new MapMenuBean(getString(R.string.confirm_sign), R.mipmap.icon_map_sign));
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            orderDetailText.setVisibility(View.GONE);
        }
        // More than five entries use five columns and a 300 dp peek, so seven entries give rows of
        // five and two. Zero entries hide the list; one to five use one column each, for example
        // three entries in one row of three, with a 250 dp peek.
        if (menuItems.size() > 5) {
            menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            menuSheetBehavior.setPeekHeight(ScreenUtil.dip2px(this, 300));
        } else if (menuItems.size() == 0) {
            menuRecyclerView.setVisibility(View.GONE);
            menuSheetBehavior.setPeekHeight(ScreenUtil.dip2px(this, 250));
        } else {
            menuRecyclerView.setLayoutManager(new GridLayoutManager(this, menuItems.size()));
            menuSheetBehavior.setPeekHeight(ScreenUtil.dip2px(this, 250));
        }
        menuAdapter.notifyDataSetChanged();
    }

    private void showCancelDialog() {
        // Same test as canModify in setupMenu: a paid order in status "submited", "accept" or
        // "assigned" gets the paid-cancel text, and the flag is passed on to the cancel screen.
        boolean canOnlineCancel = "1".equals(orderDetail.getPayStatus()) && ("submited".equals(orderDetail.getOrderStatus()) || "accept".equals(orderDetail.getOrderStatus()) || "assigned".equals(orderDetail.getOrderStatus()));
        String message = mContext.getString(canOnlineCancel ? R.string.confirm_cancel_order_pay : R.string.confirm_cancel_order);
        TipDialog dialog = new TipDialog(this);
        dialog.setTitle(message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setNegativeButton("再等等", (view) -> {
            dismissDialogView(dialog, view);
        });
        dialog.setPositiveButton("取消订单", (view) -> {
            cancelOrder(dialog, canOnlineCancel, view);
        });
        dialog.show(false);
    }

    private void showComplaintDialog() {
        // Shown when checkComplaint finds a complaint already filed for this parcel, or when that
        // check fails.
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        alertdialogbuilder.setTitle("提示");
        alertdialogbuilder.setMessage(
                "您输入的快件号在此前已经提交过投诉申请。我们客服人员正在努力解决中，给您造成不便，敬请谅解！如有疑问您可拨打韵达全国统一客服热线：\n95546");
        alertdialogbuilder.setPositiveButton(R.string.bt_confirm,
                (dialog, which) -> closeDialog(dialog, which));
        Dialog alertDialog = alertdialogbuilder.create();
        alertDialog.show();
        // setLayout runs after show so the window exists; the width becomes four fifths of the
        // screen, for example 1080 px gives 864 px, with height wrapping the content.
        alertDialog.getWindow().setLayout(ScreenUtil.getScreenWidth(this) * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Group orderInfoGroup;
    private TextView orderDetailText;
    private TextView productTypeText;
    private TextView weightText;
    private TextView protectValueText;
    private TextView protectPriceText;
    private TextView signBackValueText;
    private TextView signBackPriceText;
    private TextView collectValueText;
    private TextView collectPriceText;
    private TextView remarkText;
    private TextView orderTimeText;
    private TextView orderIdText;
    private TextView signStatusText;
    private TextView payWayText;
    private TextView payAmountText;
    private TextView payWayLabel;
    private TextView payAmountLabel;
    private TextView weightLabel;
    private TextView protectValueLabel;
    private TextView protectPriceLabel;
    private TextView signBackValueLabel;
    private TextView signBackPriceLabel;
    private TextView collectValueLabel;
    private TextView collectPriceLabel;
    private TextView remarkLabel;
    private TextView orderTimeLabel;
    private TextView orderIdLabel;
    private AppCompatTextView mailNoLabel;

    private void fillOrderDetail() {

        // Fills the header, addresses and fee rows from orderDetail and sets contact and
        // orderState, which setupMenu, updateStatusUi and the geocode listener read later.
        if (orderDetail == null) {
            return;
        }

        // Product types "100" and "101" get the coloured background with white text and a protect
        // icon: the cold icon for "101", the fast icon for "100". Other types get black text and
        // no icon.
        if ("100".equals(orderDetail.getProductType()) || "101".equals(orderDetail.getProductType())) {
            fastBackground.setVisibility(View.VISIBLE);
            mailNoLabel.setTextColor(getColorById(R.color.bg_white));
            mailNoLabel.setCompoundDrawablesRelativeWithIntrinsicBounds("101".equals(orderDetail.getProductType()) ? R.mipmap.ic_cold_protect : R.mipmap.ic_fast_protect, 0, 0, 0);
            mailNoText.setTextColor(getColorById(R.color.bg_white));
            orderDetailText.setTextColor(getColorById(R.color.bg_white));
        } else {
            fastBackground.setVisibility(View.INVISIBLE);
            mailNoLabel.setTextColor(getColorById(R.color.bg_black));
            mailNoLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mailNoText.setTextColor(getColorById(R.color.bg_black));
            orderDetailText.setTextColor(getColorById(R.color.bg_black));
        }

        contact = orderDetail.getContact();

        // 订单状态
        String state = orderDetail.getOrderStatus();
        // orderState holds the display text for the raw status code, which the switches elsewhere
        // compare with Chinese status texts.
        NewOrderStatus orderStatus = NewOrderStatus.getTypeByCode(state);
        orderState = orderStatus.getState();
        signStatusText.setText(orderState);

        // 展示取件码
        if (orderDetail.getExtraOrderDetail() != null && !TextUtils.isEmpty(orderDetail.getExtraOrderDetail().getPickCode())) {
            // A pickup code replaces the mail number in the header; the copy button then copies
            // this code, because it copies whatever text is shown.
            mailNoText.setText(orderDetail.getExtraOrderDetail().getPickCode());
            mailNoLabel.setText("取件码:");
        }

        if (contact != null) {
            startCityText.setText(contact.getSenderCity());
            // String.format writes a null name, mobile or address part as "null", and
            // senderAddress and receiverAddress are read back from these views, so the geocode
            // input gets the same text.
            senderPhoneText.setText(String.format("%s   %s", contact.getSenderName(), contact.getSenderMobile()));
            senderAddressText.setText(String.format("%s%s%s%s", contact.getSenderProvince(), contact.getSenderCity(), contact.getSenderArea(), contact.getSenderAddress()));
            senderAddress = senderAddressText.getText().toString();

            endCityText.setText(contact.getReceiverCity());
            receiverPhoneText.setText(String.format("%s   %s", contact.getReceiverName(), contact.getReceiverMobile()));
            receiverAddressText.setText(String.format("%s%s%s%s", contact.getReceiverProvince(), contact.getReceiverCity(), contact.getReceiverArea(), contact.getReceiverAddress()));
            receiverAddress = receiverAddressText.getText().toString();
        }

        // 待取件/已取消状态下显示订单信息
        if (("S".equals(orderType) || "R".equals(orderType)) && ("待取件".equals(orderState) || "已取消".equals(orderState))) {
            // The full detail block is shown before the rows below are checked, so the GONE calls
            // that follow for missing insurance, collection, sign-back or freight still hide those
            // rows.
            setDetailsVisibility(View.VISIBLE);
        }

        List<OrderDetailRes.BodyBean.DataBean.ItemsBean> itemList = orderDetail.getItems();

        // When the items list is null, none of the fee and remark rows are filled, and they keep
        // their layout text.
        if (itemList != null) {
            productTypeText.setText(orderDetail.getItems().size() > 0 && orderDetail.getItems().get(0) != null ? StringUtils.checkString(orderDetail.getItems().get(0).getName()) : "");

            // An empty weight is shown as "1kg"; otherwise the server value gets a "kg" suffix, so
            // "2.5" shows as "2.5kg".
            if (!TextUtils.isEmpty(orderDetail.getWeight())) {
                weightText.setText(String.format("%skg", orderDetail.getWeight()));
            } else {
                weightText.setText("1kg");
            }

            if (orderDetail.isUseCard()) {
                discountText.setText(String.format("¥%s", orderDetail.getFaceValue()));
            } else {
                discountText.setVisibility(View.GONE);
                discountLabel.setVisibility(View.GONE);
            }

            String payWay = "Y".equals(orderDetail.getIsCollect()) ? "到付" : "寄件现结";
            payWayText.setText(payWay);
            // Only type "S" shows the freight, and only when it parses to more than zero; "0" or
            // an empty value hides the amount label and text.
            if ("S".equals(orderType)) {
                // 订单运费
                if (MathUtils.string2Double(orderDetail.getFreight()) > 0) {
                    payAmountText.setText(getString(R.string.money_x, orderDetail.getFreight()));
                } else {
                    payAmountLabel.setVisibility(View.GONE);
                    payAmountText.setVisibility(View.GONE);
                }
            }

            if ("Y".equals(orderDetail.getIsInsured())) {
                protectValueText.setText(String.format("¥%s", orderDetail.getInsuredStatement()));
                protectPriceText.setText(String.format("¥%s", orderDetail.getInsuredPrice()));
            } else {
                protectValueText.setVisibility(View.GONE);
                protectPriceText.setVisibility(View.GONE);
                protectValueLabel.setVisibility(View.GONE);
                protectPriceLabel.setVisibility(View.GONE);
            }

            // The collection rows depend on codPrice alone: codAmount is shown as the collected
            // sum and codPrice as its fee, both formatted by MathUtils.formatDouble2Str.
            if (orderDetail.getCodPrice() > 0) {
                collectValueText.setText(String.format("代收货款 %s", MathUtils.formatDouble2Str(orderDetail.getCodAmount())));
                collectPriceText.setText(String.format("¥%s", MathUtils.formatDouble2Str(orderDetail.getCodPrice())));
            } else {
                collectValueText.setVisibility(View.GONE);
                collectPriceText.setVisibility(View.GONE);
                collectValueLabel.setVisibility(View.GONE);
                collectPriceLabel.setVisibility(View.GONE);
            }

            if (orderDetail.getReturnCost() > 0) {
                signBackValueText.setText(R.string.sheet_return);
                signBackPriceText.setText(String.format("¥%s", MathUtils.formatDouble2Str(orderDetail.getReturnCost())));
            } else {
                signBackValueLabel.setVisibility(View.GONE);
                signBackValueText.setVisibility(View.GONE);
                signBackPriceLabel.setVisibility(View.GONE);
                signBackPriceText.setVisibility(View.GONE);
            }

            String remark = orderDetail.getRemark();
            // A single leading comma is dropped, so ",abc" shows as "abc"; an empty or null remark
            // shows "无".
            if (remark != null && remark.startsWith(",")) {
                remark = remark.substring(1);
            }
            remarkText.setText(TextUtils.isEmpty(remark) ? "无" : remark);
            orderTimeText.setText(DateFormatUtils.getStringByFormat(orderDetail.getCreateTm(), "yyyy-MM-dd HH:mm:ss"));
            orderIdText.setText(orderId);
        }
    }

    /**
     * 子线程显示提示框
     */
    private void postShowPrompt() {
        // requestExchangeTips calls this from an OkHttp worker thread, and views may only be
        // changed on the main thread, hence runOnUiThread.
        runOnUiThread(() -> showPrompt());
    }

    /**
     * Views and helpers for the prompt bar, courier panel, steps list, menu and ads, plus the
     * dialogs that onDestroy and dismissDialogs close.
     */
    private View promptLayout;
    private NoLongClickTextView promptText;
    private View moreDetailView;
    private TextView cancelText;
    private ImageView noYwyImage;
    private TextView noYwyText;
    private ConstraintLayout noYwyLayout;
    private View divider;
    private TextView serviceEvaluationText;
    private RecyclerViewAdapter stepsAdapter;
    private RoutePlanUtils routePlanUtils;
    private TipDialog receiveDialog;
    private ArrayList<MapMenuBean> menuItems;
    private RecyclerView menuRecyclerView;
    private MyRecyclerView logisticsRecyclerView;
    private View fastBackground;
    private TextView discountText;
    private TextView discountLabel;
    private ViewGroup bannerContainer;
    private View bindYwyView;
    private TextView bookTimeText;
    private TextView cancelTimeText;
    private SuccessTipDialog successDialog;
    private TextView textProductType;
    private TextView mailNoText;
    /**
     * The "extra_parcel_operation" intent value; parcelDetailObserver writes query history only
     * when it equals "query".
     */
    private String parcelOperation;

    private void showSteps(final ParcelDetailRes.BodyBean.DataBean parcelDetail) {
        // Returns early when there are no steps, which also skips setupMenu and updateRoute for
        // this reply.
        if (parcelDetail == null || parcelDetail.getSteps() == null) {
            return;
        }
        parcelDetailLayout.setVisibility(View.VISIBLE);
        List<ParcelDetailRes.BodyBean.DataBean.StepsBean> stepsBeans = parcelDetail.getSteps();
        // A single step gets 30 dp of bottom padding so the short list is not cut off under the
        // sheet.
        if (stepsBeans.size() == 1) {
            parcelDetailLayout.setPadding(0, 0, 0, UIUtils.dip2px(30));
        }
        // The list is reversed in place, so the server's last entry is at index 0 and the adapter
        // and the state check below both see that order.
        Collections.reverse(stepsBeans);
        // Without an order, status comes from the newest step, or from the parcel's own status
        // when the step list is empty.
        if (orderDetail == null) {
            if (stepsBeans.size() >= 1) {
                String orderStatus = stepsBeans.get(0).getStatus();
                NewOrderStatus orderState = NewOrderStatus.getTypeByCode(orderStatus);
                this.orderState = orderState.getState();
                signStatusText.setText(OrderMapDetailSignedActivity.this.orderState);
            } else if (!TextUtils.isEmpty(parcelDetail.getStatus())) {
                String orderStatus = parcelDetail.getStatus();
                NewOrderStatus orderState = NewOrderStatus.getTypeByCode(orderStatus);
                this.orderState = orderState.getState();
                signStatusText.setText(OrderMapDetailSignedActivity.this.orderState);
            }
        }

        // setupMenu must run after orderState is known, so it comes after the fallback above and
        // before the route is drawn.
        setupMenu();

        updateRoute();

        // An order marked "已取件" whose steps are empty gets one step built from the order's create
        // time, so the list is not empty; this reads orderDetail, which the "已取件" state only gets
        // from fillOrderDetail.
        if ("已取件".equals(orderState) && stepsBeans.size() == 0) {
            // 如果查询轨迹没有该条物流信息, 则手动添加一条
            ParcelDetailRes.BodyBean.DataBean.StepsBean bean = new ParcelDetailRes.BodyBean.DataBean.StepsBean();
            bean.setTime(orderDetail.getCreateTm());
            bean.setRemark("已取件");
            bean.setStatus("got");
            bean.setAddress("");
            stepsBeans.add(bean);
        }

        stepsAdapter.initData(stepsBeans);
        // Two steps or fewer are shown in full and the "more" link is hidden; longer lists show
        // getFirstDataList until tv_click_more_detail calls showAllData.
        if (stepsBeans.size() <= 2) {
            moreDetailView.setVisibility(View.GONE);
            stepsAdapter.showAllData();
        } else {
            stepsAdapter.setData(stepsAdapter.getFirstDataList());
        }
    }

    private void updateRoute() {

        // "待取件" and "派件中" are skipped, because for those states updateStatusUi places a single
        // geocoded marker instead of a route.
        routePlanUtils.hideDialog();

        if (!"待取件".equals(orderState) && !"派件中".equals(orderState)) {
            routePlanUtils.setEndName(receiverAddress);
            // For a signed order the end label is built from characters 5 to 9 of the delivery end
            // time, the "MM-dd" part of "yyyy-MM-dd HH:mm:ss"; the dash becomes "月" and "日签收" is
            // added. A shorter value falls back to the status text.
            if ("已签收".equals(orderState) && ("S".equals(orderType) || "R".equals(orderType))) {
                String deliveryEndTime = StringUtils.checkString(orderDetail.getDeliveryEndTime());
                if (deliveryEndTime.length() >= 10) {
                    String endTime = deliveryEndTime.substring(5, 10).replace("-", "月") + "日签收";
                    routePlanUtils.setEndDescribe(endTime);
                } else {
                    routePlanUtils.setEndDescribe(orderState);
                }
            } else {
                routePlanUtils.setEndDescribe(orderState);
            }
            // Only these three states ask for track points; the reply reaches trackObserver, which
            // then geocodes senderAddress to draw the route.
            if ("运输中".equals(orderState) || "已签收".equals(orderState) || "已取件".equals(orderState)) {
                // 查询轨迹经纬度点用于绘制路线
                trackReq.setAction("ydmborder.ydorder.getLogisticsTrackCoord");
                trackReq.setAppid(Config.getConfig("config_wutong_appid"));
                trackReq.setOption(false);
                trackReq.setReq_time(System.currentTimeMillis());
                trackReq.setToken(SPManager.getInstance().getUser().token);
                trackReq.setVersion("V2.0");
                // A logged-out user has an empty accountId, so a device UUID is sent in its place.
                trackData.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
                trackData.setAccountSrc("ydapp");
                trackData.setReqTime(String.valueOf(System.currentTimeMillis()));
                trackData.setMailNo(mailNo);
                trackData.setOrderId(orderId);
                trackReq.setData(trackData);
                trackViewModel.getLogisticsTrackCood(trackReq, false);
            } else {
                // 其他状态只绘制两点之间路线
                routePlanUtils.clearPassList();
                // Pass points left from an earlier route are cleared, so this state draws only the
                // two end points.
                routePlanUtils.geocoderSearch(senderAddress);
            }
        }
    }

    private void showReceiveConfirmDialog() {
        // Any earlier confirm dialog is closed first, so only one is on screen and the button
        // listeners always close the current one.
        if (receiveDialog != null) {
            receiveDialog.dismiss();
            receiveDialog = null;
        }
        receiveDialog = new TipDialog(this);
        receiveDialog
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.confirm_receive_package))
                .setContent(getString(R.string.please_sign_until_receive_package))
                .setPositiveButton(getString(R.string.confirm_sign), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        receiveDialog.dismiss();
                        confirmSign();

                    }
                }).setNegativeButton(getString(R.string.bt_cancel), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                receiveDialog.dismiss();
            }
        });
        receiveDialog.show(false);
    }

    private void updateStatusUi() {

        // Only order types "S" and "R" have a status panel; the third-party path, where orderType
        // is null, stops here.
        if (!("S".equals(orderType) || "R".equals(orderType))) {
            return;
        }
        // An empty string keeps the switch below from throwing on null while falling to its
        // default case.
        if (orderState == null) {
            orderState = "";
        }
        String addressSend = "";
        // While delivering, the receiver side is geocoded: its address with the city as hint, or
        // the city alone with an empty hint when the address is empty. Other states geocode the
        // sender address with the sender city.
        if ("派件中".equals(orderState)) {
            geocodeAddress(StringUtils.isEmpty(contact.getReceiverAddress()) ? contact.getReceiverCity() : contact.getReceiverAddress(), !StringUtils.isEmpty(contact.getReceiverAddress()) ? contact.getReceiverCity() : addressSend);
        } else {
            geocodeAddress(contact.getSenderAddress(), contact.getSenderCity());
        }

        TextView reOrderButton;
        switch (orderState) {
            case "待取件":

                ywyJobText.setText("正在取件的路上");
                ywyInfoLayout.setVisibility(View.VISIBLE);
                orderInfoGroup.setVisibility(View.VISIBLE);
                orderDetailText.setVisibility(View.GONE);
                // An empty courier number shows a fixed courier label instead of the name; the
                // same check is repeated in the other courier states.
                if (TextUtils.isEmpty(orderDetail.getCourierinfo_ywy_courierno())) {
                    ywyNameText.setText("韵达小哥");
                } else {
                    ywyNameText.setText(orderDetail.getCourierinfo_ywy_name());
                }
                routePlanUtils.setStartImage(R.mipmap.wait_4_assign);
                routePlanUtils.showStartCity(false);
                divider.setVisibility(View.GONE);
                serviceEvaluationText.setVisibility(View.GONE);

                break;
            case "待打印":
                ywyInfoLayout.setVisibility(View.GONE);
                noYwyLayout.setVisibility(View.VISIBLE);
                routePlanUtils.setStartImage(R.mipmap.wait_4_print);
                routePlanUtils.showStartCity(false);
                noYwyImage.setImageResource(R.mipmap.icon_print);
                noYwyText.setText("等待打印订单");
                break;
            case "已取件":
                if ("S".equals(orderType)) {
                    ywyInfoLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(orderDetail.getCourierinfo_ywy_courierno())) {
                        ywyNameText.setText("韵达小哥");
                    } else {
                        ywyNameText.setText(orderDetail.getCourierinfo_ywy_name());
                    }
                    ywyDistanceText.setText(getResources().getString(R.string.thanks_for_using));
                    ywyDistanceText.setVisibility(View.VISIBLE);
                }
                routePlanUtils.setStartImage(R.mipmap.got);
                routePlanUtils.showStartCity(false);
                // A picked-up order checks whether the courier is bound for both types; a signed
                // order checks this only for type "S".
                checkBindCourier();
                break;
            case "已取消":
                routePlanUtils.setStartImage(R.mipmap.canceled);
                routePlanUtils.showStartCity(false);
                orderDetailText.setVisibility(View.GONE);
                signStatusText.setText("订单已取消");
                signStatusText.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
                adsLayout.setVisibility(View.GONE);
                orderInfoGroup.setVisibility(View.VISIBLE);
                // The reorder button is found only in this case, because it is only needed for
                // cancelled orders; its tap goes to clickListener's tv_reorder case.
                reOrderButton = findViewById(R.id.tv_reorder);
                reOrderButton.setVisibility(View.VISIBLE);
                if ("S".equals(orderType)) {
                    // Type "S" shows the cancel reason, or "暂无" when it is empty, in the
                    // booking-time view, and the update time as the cancel time.
                    String cancelDate = DateFormatUtils.getStringByFormat(orderDetail.getUpdateTime(), "MM-dd HH:mm:ss");
                    bookTimeText.setText(String.format("取消原因: %s", TextUtils.isEmpty(orderDetail.getReason()) ? "暂无" : orderDetail.getReason()));
                    cancelTimeText.setText(cancelDate);
                }
                reOrderButton.setOnClickListener(clickListener);
                // Clearing the drawables removes the copy icon from the mail number of a cancelled
                // order.
                mailNoText.setCompoundDrawables(null, null, null, null);
                break;
            case "已签收":
                routePlanUtils.setEndImage(R.mipmap.received);
                routePlanUtils.showEndCity(false);
                ywyInfoLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(orderDetail.getCourierinfo_ywy_courierno())) {
                    ywyNameText.setText("韵达小哥");
                } else {
                    ywyNameText.setText(orderDetail.getCourierinfo_ywy_name());
                }
                ywyDistanceText.setText(getResources().getString(R.string.thanks_for_using));
                ywyDistanceText.setVisibility(View.VISIBLE);
                if ("S".equals(orderType)) {
                    checkBindCourier();
                }
                break;
            case "派件中":
                ywyJobText.setText("正在派件");
                divider.setVisibility(View.GONE);
                serviceEvaluationText.setVisibility(View.GONE);
                ywyInfoLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(orderDetail.getCourierinfo_ywy_courierno())) {
                    ywyNameText.setText("韵达小哥");
                } else {
                    ywyNameText.setText(orderDetail.getCourierinfo_ywy_name());
                }
                routePlanUtils.setEndImage(R.mipmap.delivering);
                routePlanUtils.showEndCity(false);
                break;
            case "运输中":
                routePlanUtils.setEndImage(R.mipmap.traveling);
                routePlanUtils.showEndCity(false);
                break;
            default:
                ywyInfoLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 催派件
     */
    private void urgeDeliver() {
        // Sends the delivery reminder with the mail number, both contacts and orderType, using the
        // encrypted envelope described at checkBindCourier; the reply goes to urgeDeliverObserver.
        // It reads orderDetail and its contact without checks.
        UrgeDeliverReq req = new UrgeDeliverReq();
        req.setAction("ydmborder.ydorder.orderDeliverRemind");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V2.0");
        req.setToken(SPManager.getInstance().getUser().token);
        UrgeDeliverReq.DataBean data = new UrgeDeliverReq.DataBean();
        data.setMailNo(orderDetail.getMailNo());
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = orderDetail.getContact();
        data.setReceiverAddress(contact.getReceiverAddress());
        data.setReceiverCity(contact.getReceiverCity());
        data.setReceiverCounty(contact.getReceiverArea());
        data.setReceiverMobile(contact.getReceiverMobile());
        data.setReceiverName(contact.getReceiverName());
        data.setReceiverProvince(contact.getReceiverProvince());
        data.setSenderAddress(contact.getSenderAddress());
        data.setSenderCity(contact.getSenderCity());
        data.setSenderCounty(contact.getSenderArea());
        data.setSenderMobile(contact.getSenderMobile());
        data.setSenderName(contact.getSenderName());
        data.setSenderProvince(contact.getSenderProvince());
        data.setType(orderType);

        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));
        orderViewModel.urgeDeliver(req, true);
    }

    /**
     * 催取件
     */
    private void urgeGet() {
        // Sends the pickup reminder with the order id, the full sender address joined from
        // province, city, area and address, the sender mobile and the order source; the reply goes
        // to urgeGetObserver.
        UrgeGetReq req = new UrgeGetReq();
        req.setAction("ydmborder.ydorder.orderRemind");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        UrgeGetReq.DataBean data = new UrgeGetReq.DataBean();
        data.setOrderCode(orderDetail.getOrderId());
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = orderDetail.getContact();
        StringBuilder address = new StringBuilder();
        address.append(contact.getSenderProvince()).append(contact.getSenderCity()).append(contact.getSenderArea()).append(contact.getSenderAddress());
        data.setReminderAddress(address.toString());
        data.setReminderTelNo(orderDetail.getContact().getSenderMobile());
        data.setSource(orderDetail.getSource());
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));
        orderViewModel.urgeGet(req, true);
    }

    /**
     * On success any earlier success dialog is dismissed before a new one is shown, so two are
     * never stacked; the title and description go in as Bundle arguments.
     */
    private void onUrgeDeliverResult(CommonVerifyRes res) {

        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        CommonVerifyRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if (body.getCode() != 200) {
            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
            return;
        }

        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        successDialog = new SuccessTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.already_urge_deliver_for_you));
        bundle.putString("des", getString(R.string.deliver_firstly_for_you));
        successDialog.setArguments(bundle);
        successDialog.show(getSupportFragmentManager(), SuccessTipDialog.class.getSimpleName());
    }

    /**
     * Same flow as onUrgeDeliverResult, only with the pickup title.
     */
    private void onUrgeGetResult(CommonVerifyRes res) {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        CommonVerifyRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if (body.getCode() != 200) {
            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
            return;
        }

        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        successDialog = new SuccessTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.already_urge_get_for_you));
        bundle.putString("des", getString(R.string.deliver_firstly_for_you));
        successDialog.setArguments(bundle);
        successDialog.show(getSupportFragmentManager(), SuccessTipDialog.class.getSimpleName());
    }

    private static void onBindCourierResult(BindCourierRes res) {
        if (res == null) {
            return;
        }

        BindExCourierRes.DataBean result = res.getBody().getData();
        if (result == null) {
            return;
        }

        boolean success = result.isResult();

    }

    /**
     * Geocode results for the address chosen in updateStatusUi or requestThirdMailContact; reverse
     * geocoding is not used.
     */
    private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(final RegeocodeResult result, final int rCode) {

        }

        @Override
        public void onGeocodeSearched(final GeocodeResult result, final int rCode) {
            // Only code 1000 is handled as a result; any other code goes straight to
            // requestYwyLocation at the end, without a marker.
            if (rCode == 1000) {
                if (result == null || result.getGeocodeAddressList() == null || result.getGeocodeAddressList().size() <= 0) {

                    // The coarse query is sent at most once per geocode request.
                    if (coarseGeocodeRetried || contact == null) {
                        requestYwyLocation();
                        return;
                    }
                    // geocodeAddress resets this flag, so each new address gets its own coarse
                    // retry with area and city instead of the full address.
                    coarseGeocodeRetried = true;
                    // 派件中则以收件人为准, 否则以寄件人为准
                    if ("派件中".equals(orderState)) {
                        // Control does not return after this query, so requestYwyLocation below
                        // runs now, and runs again when the coarse result arrives.
                        GeocodeQuery query = new GeocodeQuery(contact.getReceiverArea(), contact.getReceiverCity());
                        geocodeSearch.getFromLocationNameAsyn(query);
                    } else {
                        GeocodeQuery query = new GeocodeQuery(contact.getSenderArea(), contact.getSenderCity());
                        geocodeSearch.getFromLocationNameAsyn(query);
                    }
                } else {
                    // The first address of the list is taken, and the camera moves to it at zoom
                    // 15 before the marker is added.
                    hasGeocoded = true;
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    targetLatitude = address.getLatLonPoint().getLatitude();
                    targetLongitude = address.getLatLonPoint().getLongitude();
                    moveSight(new LatLng(targetLatitude, targetLongitude), 15);

                    // Only pending pickup, delivering and cancelled states get a marker; any other
                    // state leaves the ids at -1, so the check below adds no marker.
                    int markerResId = -1;
                    int tagMarkerId = -1;
                    switch (orderState == null ? "" : orderState) {
                        case "待取件":
                            markerResId = R.mipmap.wait_4_assign;
                            tagMarkerId = R.mipmap.marker_send;
                            break;
                        case "派件中":
                            markerResId = R.mipmap.delivering;
                            tagMarkerId = R.mipmap.marker_receive;
                            break;
                        case "已取消":
                            markerResId = R.mipmap.canceled;
                            tagMarkerId = R.mipmap.marker_send;
                            break;
                        default:
                    }
                    if (markerResId > 0) {
                        addCustomMarker(orderState, null, new LatLng(targetLatitude, targetLongitude), markerResId, tagMarkerId);
                    }

                    Log.e("lgq纬度latitude", "" + targetLatitude);
                    Log.e("lgq经度longititude", "" + targetLongitude);
                }
            }
            // Reached after a non-1000 code, after a found address, and after starting the coarse
            // retry, so the courier lookup runs in each of these cases.
            requestYwyLocation();
        }
    };


    private void returnOrder() {
        // Sends the return request for the current mail number and order id with the encrypted
        // envelope; the reply goes to returnOrderObserver, which only shows a toast and does not
        // change the menu.
        ReturnOrderReq req = new ReturnOrderReq();
        req.setAction("ydmborder.ydorder.orderReturn");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        ReturnOrderReq.DataBean data = new ReturnOrderReq.DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setMailNo(orderDetail.getMailNo());
        data.setOrderId(orderDetail.getOrderId());
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));

        orderViewModel.returnOrder(req, true);
    }

    private static void onReturnOrderResult(CommonVerifyRes res) {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        CommonVerifyRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if (body.getCode() != 200) {
            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
            return;
        }
        UIUtils.showToastSafe("退回成功");
    }

    /**
     * Applies one visibility to every detail label and value at once; fillOrderDetail calls it
     * with VISIBLE before hiding the rows that have no data.
     */
    private void setDetailsVisibility(int visible) {
        protectValueLabel.setVisibility(visible);
        protectValueText.setVisibility(visible);
        protectPriceLabel.setVisibility(visible);
        protectPriceText.setVisibility(visible);
        collectValueLabel.setVisibility(visible);
        collectValueText.setVisibility(visible);
        collectPriceLabel.setVisibility(visible);
        collectPriceText.setVisibility(visible);
        signBackValueLabel.setVisibility(visible);
        signBackValueText.setVisibility(visible);
        signBackPriceLabel.setVisibility(visible);
        signBackPriceText.setVisibility(visible);
        productTypeText.setVisibility(visible);
        textProductType.setVisibility(visible);
        payWayText.setVisibility(visible);
        payWayLabel.setVisibility(visible);
        weightText.setVisibility(visible);
        weightLabel.setVisibility(visible);
        discountText.setVisibility(visible);
        discountLabel.setVisibility(visible);
        remarkText.setVisibility(visible);
        remarkLabel.setVisibility(visible);
        weightLabel.setVisibility(visible);
        orderTimeText.setVisibility(visible);
        orderTimeLabel.setVisibility(visible);
        orderIdText.setVisibility(visible);
        orderIdLabel.setVisibility(visible);
        payAmountLabel.setVisibility(visible);
        payAmountText.setVisibility(visible);
    }

    @Override
    public MapView getMapView() {
        // Looked up on each call; onCreate passes the result to RoutePlanUtils, so routes and
        // markers are drawn on this layout's map view.
        return findViewById(R.id.map);
    }

    @Override
    protected void initViews() {
        // The map's own location button and zoom controls are hidden.
        setLocationButtonEnable(false);
        setZoomControlsEnable(false);
    }

    /**
     * Read from the intent in init and overwritten by orderDetailObserver; userInfo is the stored
     * user, read once in init and used for account ids.
     */
    private String orderId;
    private String mailNo;
    private UserInfo userInfo;
    private void requestOrderDetail() {
        OrderDetailReq req = new OrderDetailReq();
        req.setAction("ydmborder.ydorder.getOrderDetailByGateway");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");

        OrderDetailReq.DataBean data = new OrderDetailReq.DataBean();
        data.setAccountId(userInfo.accountId);
        data.setAccountSrc("ydapp");
        data.setAppVersion("V" + PackageUtils.getVersionCode());
        // When no order id was passed in, the mail number is sent as the order id, so a screen
        // opened with only a mail number still finds its order.
        data.setOrderId(TextUtils.isEmpty(orderId) ? mailNo : orderId);
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));
        orderViewModel.getOrderDetail(req, true);
    }

    private void addOrUpdateHistoryByDB(ParcelDetailRes.BodyBean.DataBean parcelDetail) {
        // Stores only the mail number and the current time; QueryHistoryEvent is posted only when
        // the service reports that it added or updated the row.
        if (parcelDetail == null) {
            return;
        }
        QueryHistoryService historyService = new QueryHistoryService();
        QueryHistoryModel historyModel = new QueryHistoryModel();
        historyModel.setMailNo(mailNo);
        historyModel.setUpdateTime(DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_TIME_FORMAT));
        if (historyService.addOrUpdateModel(historyModel)) {
            EventBus.getDefault().post(new QueryHistoryEvent());
        }
    }

    private void checkComplaint() {

        // The loading dialog is hidden in both callbacks; Retrofit calls these on the main thread,
        // so they can show dialogs and start activities.
        showDialog("加载中，请稍候...");

        CheckIsComplainReq req = new CheckIsComplainReq();

        req.setAccountId(userInfo.accountId);
        req.setAccountSrc("ydapp");
        req.setAppVersion("V" + PackageUtils.getVersionCode());
        // The mail number is preferred; orders without one are checked by order id.
        req.setOrderNo(TextUtils.isEmpty(mailNo) ? orderId : mailNo);
        req.setReqTime(String.valueOf(System.currentTimeMillis()));

        RetrofitClient.getInstance().getApi(Config.getConfig("base_url"))
                .checkIsComplained(req)
                .enqueue(new retrofit2.Callback<CheckIsComplainRes>() {
                    @Override
                    public void onResponse(final Call<CheckIsComplainRes> call, final Response<CheckIsComplainRes> response) {

                        hideDialog();

                        // An HTTP error or empty body only closes the spinner, with no message.
                        // Code 200 means a new complaint may be filed; any other code is taken as
                        // an earlier complaint.
                        if (response.code() != 200 || response.body() == null) {
                            return;
                        }

                        if (response.body().getCode() == 200) {
                            ActivityStartManger.goToOrderComplaintActivity(OrderMapDetailSignedActivity.this, mailNo, orderType, orderDetail);
                        } else {
                            showComplaintDialog();
                        }
                    }

                    @Override
                    public void onFailure(final Call<CheckIsComplainRes> call, final Throwable t) {

                        // A network failure shows the same already-complained dialog as a non-200
                        // code.
                        hideDialog();

                        showComplaintDialog();
                    }
                });
    }

    private void requestAds() {

        // Asks for the single ad slot "ydapp_order_detail_ad"; adsObserver reads the matching
        // field of the reply.
        final ArrayList<String> placeCodes = new ArrayList<>();
        placeCodes.add("ydapp_order_detail_ad");
        GetAdvInfoReq advReq = new GetAdvInfoReq();
        advReq.setVersion("V1.0");
        advReq.setToken(SPManager.getInstance().getUser().token);
        advReq.setReq_time(System.currentTimeMillis());
        advReq.setOption(false);
        advReq.setAppid(Config.getConfig("config_wutong_appid"));
        advReq.setAction("ydmbaccount.ydaccount.queryAdinfosByGateway");

        GetAdvInfoReq.DataBean advData = new GetAdvInfoReq.DataBean();
        advData.setAccountId(SPManager.getInstance().getUser().accountId);
        advData.setAccountSrc("ydapp");
        advData.setAppVersion(PackageUtils.getVersionName());
        advData.setReqTime(String.valueOf(System.currentTimeMillis()));
        advData.setPlaceCodes(placeCodes);
        advReq.setData(advData);
        adsViewModel.queryAdvInfo(advReq, false);
    }

    private void setupBanner() {
        // The banner starts with no pages and hidden, and gets its view holder now, so adsObserver
        // only needs to call update.
        banner.setPages(new ArrayList(), new CustomViewHolder()).start();
        banner.setOnBannerClickListener(bannerClickListener);
        banner.setVisibility(View.GONE);
    }

    OnBannerClickListener bannerClickListener = new OnBannerClickListener() {
        @Override
        public void onBannerClick(final List list, final int position) {
            MobclickAgent.onEvent(mContext, "banner1-track");
            // The click is counted as an analytics event, then detailAds.get(position) opens the
            // ad, which requires adsObserver to have filled detailAds in the same order as the
            // pages.
            ActivityStartManger.gotoBannerPage(OrderMapDetailSignedActivity.this, detailAds.get(position));
        }
    };

    /**
     * The courier-route ads grid; adsList is the adapter's own list, created in onCreate and set
     * to null in onDestroy.
     */
    private LinearLayout adsLayout;
    private MyRecyclerView adsRecyclerView;
    private List<AdvertisingRes.Response.DataBean> adsList;
    private AdvertisingAdapters adsAdapter;

    private void requestCourierRouteAds() {
        // Sent through httpTask without a loading dialog; the reply reaches one of httpTask's
        // three callbacks.
        RequestBean<AdvertisingReq.Request> request = new AdvertisingReq();
        AdvertisingReq.Request data = new AdvertisingReq.Request();
        data.setType("ydapp_courier_route_ad");
        data.setAccountSrc("ydapp");
        request.setData(data);
        request.setAction("member.activities.query_advert_list");
        request.setVersion("V1.0");
        httpTask.sendPostStringAsyncRequest(request, false);
    }

    /**
     * Hides the whole ads block on error, on a false reply or on an empty list; only a non-empty
     * list updates the grid.
     */
    private HttpTask httpTask = new HttpTask<AdvertisingReq, AdvertisingRes>(this) {
        @Override
        public void onErrorMsg(final AdvertisingReq requestBean, final String errorMsg) {
            adsLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFalseMsg(final AdvertisingReq requestBean, final AdvertisingRes beanResponse) {
            adsLayout.setVisibility(View.GONE);
        }

        @Override
        public void onTrueMsg(final AdvertisingReq requestBean, final AdvertisingRes beanResponse) {
            AdvertisingRes.Response resp = beanResponse.getBody();
            if (resp == null) {
                adsLayout.setVisibility(View.GONE);
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            List<AdvertisingRes.Response.DataBean> beanList = resp.getData();
            if (beanList == null || beanList.size() <= 0) {
                adsLayout.setVisibility(View.GONE);
                return;
            }
            // The adapter holds adsList, so it is cleared and refilled in place rather than
            // replaced, and then notified.
            adsList.clear();
            adsList.addAll(beanList);
            if (adsList.size() > 0) {
                adsAdapter.notifyDataSetChanged();
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        }

    };

    private void requestPreferences() {
        // Fetches the user's receive preferences for hasPreference, with the encrypted envelope;
        // the reply goes to preferenceObserver.
        GetPreferencesReq req = new GetPreferencesReq();
        req.setAction("ydmbaccount.ydaccount.memReceivePreferList");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        GetPreferencesReq.DataBean data = new GetPreferencesReq.DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));
        preferenceViewModel.getPreferenceList(req, true);
    }

    /**
     * Builds each banner page from an image URL string.
     */
    class CustomViewHolder implements BannerViewHolder<String> {

        /**
         * Loads a local drawable with the same rounded corners, used as the thumbnail for the
         * remote image.
         */
        private RequestBuilder<Drawable> loadBannerImage(Context context, @DrawableRes int placeholderId, RoundedCorners corners) {
            return Glide.with(context)
                    .load(placeholderId)
                    .apply(RequestOptions.bitmapTransform(corners));
        }

        @Override
        public View createView(Context context, int position, String data) {
            //返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, null);
            // FIT_XY stretches the image to the whole frame, so images of any ratio fill the
            // banner.
            ImageView imageView = view.findViewById(R.id.iv);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Corners are 10 dp converted to pixels; on a screen with density 3 that is 30 px.
            RoundedCorners corners = new RoundedCorners(ScreenUtil.dip2px(context, 10));
            // 占位图和缩略图同样设置为圆角图片
            RequestOptions options = RequestOptions.bitmapTransform(corners)
                    .placeholder(R.mipmap.bg_banner);
            // The thumbnail request is the same rounded placeholder, so a rounded picture shows
            // while the remote image loads, not a square one.
            Glide.with(context)
                    .load(data)
                    .apply(options)
                    .thumbnail(loadBannerImage(OrderMapDetailSignedActivity.this, R.mipmap.bg_banner, corners))
                    .into(imageView);
            return view;
        }

    }

    /**
     * 查询运单提示信息
     */
    private void requestExchangeTips() {
        // The body is {"mailNo": ...} built with fastjson. OkHttp calls the callback on a worker
        // thread, which is why every view change below is posted to the UI thread.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("mailNo", mailNo);
        Object jsonObject = JSON.toJSON(requestParams);
        Request request = new Request.Builder().url(Config.getConfig("url_exchange_tips")).header("Content-Type", "application/json").post(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).build();
        OkHttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final okhttp3.Call call, final IOException e) {
                postHidePrompt();
            }

            @Override
            public void onResponse(final okhttp3.Call call, final okhttp3.Response response) {
                try {
                    // Any exception in parsing, a missing or non-integer code, or data that is not
                    // a string is caught at the end and hides the prompt.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int code = (Integer) jsonObject.opt("code");
                    if (code == 200) {
                        Object data = jsonObject.opt("data");
                        // The data is split on "|": a value with segments a, b and c shows a
                        // followed by c, with c clickable. Fewer than three segments throws and
                        // ends in the catch.
                        String[] dataArray = ((String) data).split("\\|");
                        // 第一段与第三段拼接展示, 第三段可点击
                        String content = dataArray[0] + dataArray[2];
                        SpannableStringBuilder s = new SpannableStringBuilder(StringUtils.getClickableHtml(
                                OrderMapDetailSignedActivity.this,
                                content));
                        // Tapping the clickable part runs checkComplaint; the link is drawn in
                        // yellow without an underline.
                        s.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull final View widget) {
                                checkComplaint();
                            }

                            @Override
                            public void updateDrawState(@NonNull final TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.setColor(getResources().getColor(R.color.yellow_F4CA44));
                            }
                        }, s.length() - dataArray[2].length(), s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // The text is set and the bar shown by two separate posts, which run on
                        // the UI thread in the order they were posted.
                        runOnUiThread(() -> {
                            promptText.setMovementMethod(LinkMovementMethod.getInstance());
                            promptText.setText(s);
                        });
                        postShowPrompt();
                    } else {
                        postHidePrompt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postHidePrompt();
                }
            }
        });
    }

    /**
     * cachedParcelDetail comes from the "query_parcel_detail" intent extra in onCreate;
     * parcelDetail holds the last steps reply accepted by parcelDetailObserver.
     */
    private ParcelDetailRes.BodyBean.DataBean cachedParcelDetail;
    private ParcelDetailRes.BodyBean.DataBean parcelDetail;
    private void getParcelDetailByHttp(String mailNo, @Nullable String lastFourPhoneNum) {
        // An empty mail number ends here without any reply, which is why orderDetailObserver sets
        // up the menu itself in that case.
        if (TextUtils.isEmpty(mailNo)) {
            return;
        }

        // A parcel passed in by the caller is posted to the same LiveData as a reply with code
        // 200, so parcelDetailObserver handles it exactly like a network result. postValue
        // delivers on the main thread later.
        if (cachedParcelDetail != null) {
            BaseVerifyRes<ParcelDetailRes.BodyBean> result = new ParcelDetailRes();
            result.setBody(new ParcelDetailRes.BodyBean());
            result.getBody().setCode(200);
            result.getBody().setData(cachedParcelDetail);
            ((MutableLiveData) orderViewModel.getParcelDetailLiveData()).postValue(result);
            // The cache field is not cleared, so later calls, including the retry after phone
            // verification, take this branch again.
            parcelDetail = null;
        } else {
            // The number is kept in mMailNo so onPhoneVerified can retry the same parcel with the
            // digits the user enters.
            showDialog("正在查询...");
            this.mMailNo = mailNo;
            String data = new VerifyData.Builder().addParam("pagePath", "SearchMainPage").addParam("mailno", mailNo).addParam("lastFourPhoneNum", lastFourPhoneNum).buildEncrypt();
            VerifyReq req = NetworkUtil.INSTANCE.createVerifyReqV2("ydmbtemp.ydtmp.queryWayDetailInfo", data);
            // Without digits from the dialog, the last four digits saved from an earlier
            // successful query are sent.
            orderViewModel.getParcelSteps(req, StringUtils.isEmpty(lastFourPhoneNum) ? SPManager.getLastQueryPhone() : lastFourPhoneNum, true);

        }
    }

    private void requestThirdMailContact(String mailNo) {

        // The lookup for code 800: it gets the send and receive cities for a mail number and then
        // queries the steps.
        ThirdMailContactReq req = new ThirdMailContactReq();
        req.setMailNo(mailNo);

        // An empty account id is sent as "1".
        if (TextUtils.isEmpty(userInfo.accountId)) {
            req.setAccountId("1");
        } else {
            req.setAccountId(userInfo.accountId);
        }
        req.setAccountSrc("ydapp");
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setAppVersion("V" + PackageUtils.getVersionName());

        RetrofitClient.getInstance().getApi(null).getThirdMailContact(req).enqueue(new retrofit2.Callback<ThirdMailContactRes>() {
            @Override
            public void onResponse(final Call<ThirdMailContactRes> call, final Response<ThirdMailContactRes> response) {
                if (response == null || response.code() != 200 || response.body() == null) {
                    return;
                }

                ThirdMailContactRes res = response.body();

                if (res.getData() == null) {
                    return;
                }

                // The city names stand in for the full addresses, so updateRoute geocodes and
                // labels the route by city.
                String senderCity = res.getData().getSendCity();

                startCityText.setText(senderCity);
                senderAddress = senderCity;

                String receiverCity = res.getData().getReceiveCity();

                endCityText.setText(receiverCity);
                receiverAddress = receiverCity;

                // The send city is the search text and the receive city the city hint.
                geocodeAddress(res.getData().getSendCity(), res.getData().getReceiveCity());
                // The steps are queried only after the cities are filled; a network failure is
                // ignored and leaves the screen without steps.
                getParcelDetailByHttp(mailNo, null);
            }

            @Override
            public void onFailure(final Call<ThirdMailContactRes> call, final Throwable t) {

            }
        });
    }

    private void requestYwyLocation() {

        // Needs the order and both values checked by StringUtils.isEmpty; without them no courier
        // marker is drawn.
        if (orderDetail == null || StringUtils.isEmpty(orderDetail.getCourierinfo_ywy_courierno(), orderDetail.getLudanno())) {
            return;
        }

        YwyLocationReq ywyLocationReq = new YwyLocationReq();

        ywyLocationReq.setAccountId(userInfo.accountId);
        ywyLocationReq.setAccountSrc("ydapp");
        ywyLocationReq.setAppVersion("V" + PackageUtils.getVersionCode());
        ywyLocationReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        ywyLocationReq.setYwyBm(orderDetail.getCourierinfo_ywy_courierno());
        ywyLocationReq.setBranchCode(orderDetail.getLudanno());

        RetrofitClient.getInstance().getApi(Config.getConfig("retrofit_address_base_url"))
                .getYwyLocation(ywyLocationReq)
                .enqueue(new retrofit2.Callback<YwyLocationRes>() {
                    @Override
                    public void onResponse(final Call<YwyLocationRes> call, final Response<YwyLocationRes> response) {

                        if (response.code() != 200 || response.body() == null) {
                            onYwyLocationFailed();
                            return;
                        }

                        if (response.body().getCode() != 200) {
                            onYwyLocationFailed();
                            return;
                        }
                        YwyLocationRes.DataBean data = response.body().getData();
                        if (data == null || TextUtils.isEmpty(data.getLatitude()) || TextUtils.isEmpty(data.getLongitude())) {
                            onYwyLocationFailed();
                            return;
                        }
                        // The coordinates arrive as strings. A non-numeric value makes
                        // parseFloat throw inside the Retrofit callback.
                        LatLng ywyLatLng = new LatLng(Float.parseFloat(data.getLatitude()), Float.parseFloat(data.getLongitude()));
                        // The target is the point stored by the geocode listener, and it stays at
                        // 0,0 until a geocode succeeds.
                        LatLng targetLatLng = new LatLng(targetLatitude, targetLongitude);
                        if (!hasGeocoded) {
                            moveSight(ywyLatLng, 15);
                        }
                        // AMapUtils.calculateLineDistance gives the straight-line distance in
                        // metres.
                        float distance = AMapUtils.calculateLineDistance(targetLatLng, ywyLatLng);

                        // Rounds to tenths of a kilometre: 1234 m gives 12.34, rounded to 12, then
                        // 1.2 km. 950 m gives 9.5, rounded to 10, then 1.0 km, which is shown in
                        // km.
                        double kmFloatDistance = Math.round(distance / 100) / 10.0;

                        // Below 1 km whole metres are shown: 949 m gives 0.9 km, so the text uses
                        // metres, and Math.round(949000f) / 1000 = 949 gives "949米". Otherwise one
                        // decimal in km, such as "1.2km".
                        String distanceString = String.format("距您%s", kmFloatDistance < 1 ? String.format("%s米", String.valueOf(Math.round(distance * 1000) / 1000)) : String.format(Locale.CHINA, "%.1fkm", kmFloatDistance));
                        // The marker's job label follows the state and is empty for states other
                        // than delivering and pending pickup.
                        String ywyJobString = "派件中".equals(orderState) ? "正在派件路上" : ("待取件".equals(orderState) ? "正在取件路上" : "");

                        addMarker(ywyJobString, distanceString, ywyLatLng, R.mipmap.icon_location);
                    }

                    @Override
                    public void onFailure(final Call<YwyLocationRes> call, final Throwable t) {
                        onYwyLocationFailed();
                    }
                });
    }

    @Override
    protected void initActionBar() {
        // The common top bar is used; its left button goes to clickListener's R.id.left case,
        // which finishes the activity.
        super.initActionBar();

        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("运单详情");
        mTopLeft.setOnClickListener(clickListener);
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    private void confirmSign() {
        // Confirms receipt of the parcel for the logged-in mobile, using the encrypted envelope;
        // the reply goes to confirmSignObserver.
        ConfirmSignReq req = new ConfirmSignReq();
        req.setAction("ydmbcommon.ydcommon.confirmSignIn");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V2.0");
        ConfirmSignReq.DataBean data = new ConfirmSignReq.DataBean();
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        data.setMailNo(mailNo);
        data.setLoginMobile(SPManager.getInstance().getUser().mobile);
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        req.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), dataJson));
        orderViewModel.confirmSign(req, true);
    }

    private static void closeDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * 隐藏提示
     */
    private void hidePrompt() {
        promptLayout.setVisibility(View.GONE);
    }

    /**
     * 显示提示
     */
    private void showPrompt() {
        promptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 子线程隐藏提示框
     */
    private void postHidePrompt() {
        // requestExchangeTips calls this from the OkHttp worker thread, so the view change is
        // posted to the UI thread.
        runOnUiThread(() -> hidePrompt());
    }

    private GeocodeSearch geocodeSearch;
    /**
     * coarseGeocodeRetried limits the listener to one area-level retry per geocodeAddress call;
     * targetLatitude and targetLongitude hold the last geocoded point.
     */
    private boolean coarseGeocodeRetried;
    private double targetLatitude;
    private double targetLongitude;

    private void geocodeAddress(String text, String cityCode) {
        // Any exception while creating or starting the search is printed and swallowed; then no
        // listener call comes, and requestYwyLocation does not run for this address.
        try {
            coarseGeocodeRetried = false;
            // A new search object is made for each address and the listener is attached to it, so
            // the listener's retry uses this same object.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
            GeocodeQuery query = new GeocodeQuery(text, cityCode);
            geocodeSearch.getFromLocationNameAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showVerifyPhoneDialog() {
        // The digits the user enters go to onPhoneVerified, which repeats the steps query for the
        // same mail number.
        new VerifyPhoneDialog.Builder(this).setCompleteListener(phone -> {
            onPhoneVerified(phone);
        }).create().show();
    }

    private void onPhoneVerified(String last4Phone) {
        // Uses mMailNo stored by getParcelDetailByHttp, not the mailNo field, so the retry targets
        // the parcel that asked for verification.
        getParcelDetailByHttp(mMailNo, last4Phone);
    }

    private static void dismissDialogView(TipDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Registered in init and unregistered in onDestroy; a cancel event from anywhere in the app
     * closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshCancelOrderEvent(CancelOrderEvent event) {
        LogUtils.i(TAG, "refresh cancel order event");
        finish();
    }

    private void cancelOrder(TipDialog dialog, boolean canOnlineCancel, View v) {
        // The flag from showCancelDialog is passed on so the cancel screen knows the order was
        // paid and cancellable online.
        dialog.dismiss();
        MobclickAgent.onEvent(mContext, "cancel_detail");
        ActivityStartManger.goToOrderCancelActivity(OrderMapDetailSignedActivity.this, orderId, mailNo, canOnlineCancel);
    }

    private void onYwyLocationFailed() {
    }

    private void onAdsFailed() {
    }

    private void openPreference() {
        // Without contact the receiver is unknown, so nothing happens.
        if (contact == null) {
            return;
        }
        // 收件人为当前用户时, 已设置过偏好则跳转偏好列表
        if (TextUtils.equals(
                SPManager.getInstance().getUser()
                        .mobile, contact.getReceiverMobile())) {
            // The user is the receiver: with a matching saved preference the list opens, otherwise
            // the edit screen opens pre-filled with this order's receiver address. Any other user
            // opens an empty edit screen.
            if (hasPreference()) {
                ActivityStartManger.goToReceivePreference(OrderMapDetailSignedActivity.this);
            } else {
                // 以当前订单收件信息预填偏好设置, 并跳转编辑页
                GetPreferencesRes.BodyBean.DataBean preference = new GetPreferencesRes.BodyBean.DataBean();
                preference.setProvince(contact.getReceiverProvince());
                preference.setCity(contact.getReceiverCity());
                preference.setCounty(contact.getReceiverArea());
                preference.setAddress(contact.getReceiverAddress());
                ActivityStartManger.goToEditReceivePreference(OrderMapDetailSignedActivity.this, preference);
            }
        } else {
            ActivityStartManger.goToEditReceivePreference(OrderMapDetailSignedActivity.this, null);
        }
    }

    private void onBindExCourierResult(BindExCourierRes res) {
        // Any null reply, null data or false result shows "绑定失败"; only a true result shows "绑定成功".
        if (res == null) {
            Toast.makeText(OrderMapDetailSignedActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
            return;
        }

        BindExCourierRes.DataBean result = res.getData();

        if (result == null) {
            Toast.makeText(OrderMapDetailSignedActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean success = result.isResult();
        if (success) {
            Toast.makeText(OrderMapDetailSignedActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(OrderMapDetailSignedActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void init() {
        // Runs before initView: it sets the layout, registers for EventBus events, reads the
        // intent extras and attaches every LiveData observer to this activity's lifecycle.
        super.init();
        setContentView(R.layout.activity_order_map_detail_signed);
        EventBus.getDefault().register(this);
        // These extras may be empty; requestOrderDetail falls back from order id to mail number,
        // and the server reply replaces both.
        orderId = getIntent().getStringExtra("extra_order_id");
        mailNo = getIntent().getStringExtra("extra_mail_no");
        userInfo = SPManager.getInstance().getUser();

        parcelOperation = getIntent().getStringExtra("extra_parcel_operation");
        cancelReason = getIntent().getStringExtra("extra_cancel_reason");
        courierViewModel = LViewModelProviders.of(this, CourierViewModel.class);
        trackViewModel = LViewModelProviders.of(this, TrackCoodViewModel.class);
        orderViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        courierViewModel.getBindCourier().observe(this, bindCourierObserver);
        courierViewModel.getBindExCourier().observe(this, bindExCourierObserver);

        // Observers are attached before onCreate sends any request, so no reply is delivered to a
        // screen that is not yet listening.
        orderViewModel.getOrderDetailLiveData().observe(this, orderDetailObserver);
        orderViewModel.getParcelDetailLiveData().observe(this, parcelDetailObserver);
        orderViewModel.getConfirmSignLiveData().observe(this, confirmSignObserver);
        orderViewModel.getUrgeDeliverLiveData().observe(this, urgeDeliverObserver);
        orderViewModel.getUrgeGetLiveData().observe(this, urgeGetObserver);
        orderViewModel.getReturnOrderLiveData().observe(this, returnOrderObserver);
        adsViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        adsViewModel.getQueryAdvinfoLiveData().observe(this, adsObserver);
        trackViewModel.getGetLogisticsTrackCoordLiveData().observe(this, trackObserver);
        preferenceViewModel = LViewModelProviders.of(this, PreferenceViewModel.class);
        preferenceViewModel.getGetPreferencesLiveData().observe(this, preferenceObserver);
    }

    @Override
    protected void initView() {
        super.initView();
        // Finds every view used by the other methods and attaches clickListener to the clickable
        // ones.
        signStatusText = findViewById(R.id.tv_sign_status);
        senderAddressText = findViewById(R.id.tv_sender_address);
        receiverAddressText = findViewById(R.id.tv_receiver_address);
        receiverAddressText = findViewById(R.id.tv_receiver_address);
        receiverAddressText = findViewById(R.id.tv_receiver_address);
        senderPhoneText = findViewById(R.id.tv_sender_and_phone);
        receiverPhoneText = findViewById(R.id.tv_receiver_and_phone);
        payWayText = findViewById(R.id.tv_pay_way);
        payWayLabel = findViewById(R.id.text_pay_way);
        payAmountLabel = findViewById(R.id.text_pay_amount);
        payAmountText = findViewById(R.id.tv_pay_amount);
        endCityText = findViewById(R.id.tv_end_city);
        startCityText = findViewById(R.id.tv_start_city);
        mailNoText = findViewById(R.id.tv_will_no);
        mailNoLabel = findViewById(R.id.text_mail_no);
        productTypeText = findViewById(R.id.tv_product_type);
        textProductType = findViewById(R.id.text_product_type);
        weightText = findViewById(R.id.tv_weight);
        weightLabel = findViewById(R.id.text_weight);
        protectValueText = findViewById(R.id.tv_protect_value);
        protectValueLabel = findViewById(R.id.text_protect_value);
        protectPriceText = findViewById(R.id.tv_protect_price);
        protectPriceLabel = findViewById(R.id.text_protect_price);
        signBackValueLabel = findViewById(R.id.text_sign_back_value);
        signBackValueText = findViewById(R.id.tv_sign_back_value);
        signBackPriceLabel = findViewById(R.id.text_sign_back_price);
        signBackPriceText = findViewById(R.id.tv_sign_back_price);
        collectValueLabel = findViewById(R.id.text_collect_value);
        collectValueText = findViewById(R.id.tv_collect_value);
        collectPriceLabel = findViewById(R.id.text_collect_price);
        collectPriceText = findViewById(R.id.tv_collect_price);
        remarkText = findViewById(R.id.tv_remark);
        remarkLabel = findViewById(R.id.text_remark);
        orderTimeText = findViewById(R.id.tv_order_time);
        orderTimeLabel = findViewById(R.id.text_order_time);
        orderIdText = findViewById(R.id.tv_order_id);
        orderIdLabel = findViewById(R.id.text_order_id);
        orderInfoGroup = findViewById(R.id.ll_order_info);
        adsLayout = findViewById(R.id.ll_show_advertisement);
        // Both sheet behaviour fields come from this same scroll view, since
        // BottomSheetBehavior.from returns the behaviour attached to that view.
        final NestedScrollView bottomSheet = findViewById(R.id.ll_show_bottom_content);
        menuSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        promptLayout = findViewById(R.id.activity_order_map_detail_signed_ll_prompting);
        moreDetailView = findViewById(R.id.tv_click_more_detail);
        cancelText = findViewById(R.id.tv_cancel);
        ywyInfoLayout = findViewById(R.id.cl_show_ywy_info);
        banner = findViewById(R.id.banner);
        ywyNameText = findViewById(R.id.tv_show_ywy_name);
        ywyJobText = findViewById(R.id.tv_ywy_job);
        ywyDistanceText = findViewById(R.id.tv_ywy_distance);
        promptText = findViewById(R.id.activity_order_map_detail_signed_tv_prompting);
        divider = findViewById(R.id.divider_2);
        serviceEvaluationText = findViewById(R.id.tv_service_evaluation);
        logisticsRecyclerView = findViewById(R.id.lv_show_logistics_view);
        adsRecyclerView = findViewById(R.id.ads_list_views);
        noYwyLayout = findViewById(R.id.cl_no_ywy);
        noYwyImage = findViewById(R.id.iv_no_ywy);
        noYwyText = findViewById(R.id.tv_no_ywy);
        parcelDetailLayout = findViewById(R.id.ll_parcel_detail);
        discountText = findViewById(R.id.tv_discount);
        discountLabel = findViewById(R.id.text_discount);
        bindYwyView = findViewById(R.id.pop_bind_ywy);
        bookTimeText = findViewById(R.id.book_time);
        cancelTimeText = findViewById(R.id.tv_cancel_time);
        fastBackground = findViewById(R.id.fastBg);
        findViewById(R.id.tv_bind).setOnClickListener(clickListener);
        orderDetailText = findViewById(R.id.tv_order_detail);
        orderDetailText.setOnClickListener(clickListener);
        moreDetailView.setOnClickListener(clickListener);
        serviceEvaluationText.setOnClickListener(clickListener);
        orderIdText.setOnClickListener(clickListener);
        findViewById(R.id.tv_contact).setOnClickListener(clickListener);
        findViewById(R.id.activity_order_map_detail_signed_iv_prompting_close).setOnClickListener(clickListener);
        bannerContainer = findViewById(R.id.banner_container);
        menuRecyclerView = findViewById(R.id.rv_menu);
        detailSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        logisticsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticsRecyclerView.setNestedScrollingEnabled(false);
        adsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adsRecyclerView.setNestedScrollingEnabled(false);
        adsRecyclerView.addItemDecoration(new SpaceItemDecoration(12));
        mailNoText.setOnClickListener(clickListener);
        // Without a mail number the header shows "暂无" and loses its copy icon; the copy click is
        // also blocked then by its own check.
        if (!StringUtils.isEmpty(mailNo)) {
            mailNoText.setText(mailNo);
        } else {
            mailNoText.setText("暂无");
            mailNoText.setCompoundDrawables(null, null, null, null);
        }
        // Ads are requested before the banner is set up; adsObserver runs later through LiveData,
        // after setupBanner has given the banner its holder.
        requestAds();
        setupBanner();
        // Share and customer service are the base entries; setupMenu adds state-specific ones and
        // the adapter shares this list.
        menuItems = new ArrayList<>();
        menuItems.add(new MapMenuBean(getString(R.string.share), R.mipmap.icon_map_share));
        menuItems.add(new MapMenuBean(getString(R.string.kefu), R.mipmap.icon_map_customer));
        menuAdapter = new MapMenuAdapter(menuItems);
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnRecyclerViewListener(menuClickListener);
    }

    /**
     * Handles all plain clicks on the screen by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.activity_order_map_detail_signed_iv_prompting_close:
                    hidePrompt();
                    break;
                case R.id.tv_will_no:
                    // The text shown is copied, which is the pickup code when fillOrderDetail
                    // found one; it is also saved under "order_id" in the user preferences.
                    if (!TextUtils.isEmpty(mailNo)) {
                        String no = mailNoText.getText().toString().trim();
                        ClipboardUtils.copyText(null, no);
                        SPManager.getUserSP().putString("order_id", no);
                        UIUtils.showToastSafe("复制成功");
                    }
                    break;
                case R.id.tv_reorder:
                    // Product "100" reopens the send screen in mode 1, "101" in mode 2, and any
                    // other type opens the standard send screen with this order.
                    if ("100".equals(orderDetail.getProductType())) {
                        ActivityStartManger.goToExpressSendActivity(OrderMapDetailSignedActivity.this, 1, orderDetail);
                    } else if ("101".equals(orderDetail.getProductType())) {
                        ActivityStartManger.goToExpressSendActivity(OrderMapDetailSignedActivity.this, 2, orderDetail);
                    } else {
                        ActivityStartManger.goToSendExpressNewActivity(OrderMapDetailSignedActivity.this, orderDetail);
                    }
                    break;
                case R.id.left:
                    finish();
                    break;
                case R.id.tv_order_id:
                    if (!TextUtils.isEmpty(orderId)) {
                        String no = orderIdText.getText().toString().trim();
                        ClipboardUtils.copyText(null, no);
                        SPManager.getUserSP().putString("order_id", no);
                        UIUtils.showToastSafe("复制成功");
                    }
                    break;
                case R.id.tv_order_detail:
                    ActivityStartManger.goToOrderDetailActivity(OrderMapDetailSignedActivity.this, orderDetail);
                    break;
                case R.id.tv_service_evaluation:
                    Intent intent = new Intent(mContext, EvaluateActivity.class);
                    intent.putExtra("mail", mailNo);
                    intent.putExtra("type", orderType);
                    intent.putExtra("order", orderDetail);
                    startActivity(intent);
                    break;
                // Binds the order's courier: the account id falls back to a device UUID, and the
                // reply goes to bindExCourierObserver.
                case R.id.tv_bind: {
                    BindExCourierReq req = new BindExCourierReq();
                    req.setReqTime(String.valueOf(System.currentTimeMillis()));
                    req.setAppVersion(PackageUtils.getVersionName());
                    req.setAccountSrc("ydapp");
                    req.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
                    req.setExtendBm(orderDetail.getCourierinfo_ywy_courierno());
                    courierViewModel.queryBindExCourier(req);
                }
                break;
                // Expands the steps list in full, hides the link and opens the sheet, so the
                // longer list has room.
                case R.id.tv_click_more_detail:
                    stepsAdapter.showAllData();
                    moreDetailView.setVisibility(View.GONE);
                    detailSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case R.id.tv_contact: {
                    // The call starts only when the courier phone is non-empty and numeric;
                    // otherwise a toast says there is no contact.
                    String mobleString = orderDetail.getCourierinfo_ywy_courierphone();
                    if (StringUtils.isEmpty(mobleString) || !com.prisalin.app.common.utils.StringUtils.isNumeric(mobleString)) {
                        UIUtils.showToastSafe("暂无联系方式");
                        return;
                    }

                    SystemFunctionManager functionManager = new SystemFunctionManager(mContext);
                    functionManager.callPhone(mobleString);
                }
                break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Objects that need the map view and context are made here; logisticsRecyclerView and
        // adsRecyclerView must already be found by initView.
        super.onCreate(savedInstanceState);
        adsList = new ArrayList<>();
        routePlanUtils = new RoutePlanUtils(getMapView(), this);
        stepsAdapter = new RecyclerViewAdapter(mContext);
        adsAdapter = new AdvertisingAdapters(adsList, this);
        logisticsRecyclerView.setAdapter(stepsAdapter);
        adsRecyclerView.setAdapter(adsAdapter);
        // Starts the order chain. The cached parcel below is read after this call, and
        // getParcelDetailByHttp only reads it when the reply arrives.
        requestOrderDetail();
        cachedParcelDetail = (ParcelDetailRes.BodyBean.DataBean) getIntent().getSerializableExtra("query_parcel_detail");
        requestCourierRouteAds();
        // The tips bar is queried only for a known mail number; otherwise it keeps its layout
        // state.
        if (!StringUtils.isEmpty(mailNo)) {
            requestExchangeTips();
        }
        requestPreferences();

    }

    @Override
    protected void onDestroy() {
        // Cancels the ads request, clears the ads list, disposes the view models, closes the
        // dialogs, releases the route helper and unregisters from EventBus.
        super.onDestroy();
        if (httpTask != null) {
            httpTask.cancel();
        }
        if (adsList != null) {
            adsList.clear();
            adsList = null;
        }
        if (trackViewModel != null) {
            trackViewModel.dispose();
        }
        if (courierViewModel != null) {
            courierViewModel.dispose();
        }
        if (adsViewModel != null) {
            adsViewModel.dispose();
        }
        if (preferenceViewModel != null) {
            preferenceViewModel.dispose();
        }
        if (receiveDialog != null) {
            receiveDialog.dismiss();
        }
        routePlanUtils.release();
        EventBus.getDefault().unregister(this);
        dismissDialogs();
    }

    @Override
    protected void onPause() {
        // Paired with onResume so the analytics library can time the page.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Closes the success and return dialogs if open and clears the fields.
     */
    private void dismissDialogs() {
        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        if (returnDialog != null) {
            returnDialog.dismiss();
            returnDialog = null;
        }
    }
}
