/*
 * Shows the account's bound exclusive courier and lets the user unbind, switch, share, call or
 * start sending. Whenever the server reports no binding, it replaces itself with the not-bound
 * screen. A courier passed in the "courierInfo" extra is shown directly unless it is missing or
 * flagged changeBind. In those cases init sends an encrypted bind check, and bindCourierObserver
 * then either queries the bound courier or asks whether to switch to the passed one.
 * handleBindExCourierResult stores each successful reply in courierInfo, the shared state that the
 * click handlers read. The unbind dialog is kept in tipDialog so that untyingObserver and
 * onDestroy can dismiss it.
 */
package com.prisalin.app.function.courier.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.function.courier.data.viewmodel.CourierViewModel;
import com.prisalin.app.function.courier.dialog.BindExclusiveShareDialog;
import com.prisalin.app.function.courier.dialog.MaxCardDialog;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.net.UntyingReq;
import com.prisalin.app.function.courier.net.UntyingRes;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;

/**
 * <pre>
 * 绑定专属快递员
 *
 * </pre>
 */
public class BindExclusiveCourierActivity extends BaseLifecycleActivity {

    /**
     * Styles the top bar yellow and adds a right-hand unbind button, whose taps reach the tv_right
     * case in clickListener.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getString(R.string.special_deliver));
        styleTopBarUnbind();
        setStatusBarColor(getResources().getColor(R.color.yellow_ffbf00));
        setTopBarColor(getResources().getColor(R.color.yellow_ffbf00));
    }

    @Override
    protected void initView() {
        super.initView();
        // These lookups must happen before refreshCourierInfo, which writes into the four view
        // fields.
        courierNameView = findViewById(R.id.tv_courier_name);
        courierPhoneView = findViewById(R.id.tv_courier_phone);
        areaView = findViewById(R.id.tv_area);
        companyView = findViewById(R.id.tv_company);
        // A passed courier that is not a change-bind request is shown at once. Otherwise the views
        // wait until a server reply calls refreshCourierInfo.
        if (courierInfo == null || !courierInfo.isChangeBind()) {
            refreshCourierInfo();
        }
        // Every clickable view shares one listener, which dispatches on the view id.
        findViewById(R.id.ctl_max_card).setOnClickListener(clickListener);
        findViewById(R.id.ctl_share_friend).setOnClickListener(clickListener);
        findViewById(R.id.tv_single_send).setOnClickListener(clickListener);
        findViewById(R.id.tv_lot_send).setOnClickListener(clickListener);
        findViewById(R.id.tv_analyse).setOnClickListener(clickListener);
        findViewById(R.id.iv_ywy_phone).setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
        leftView.setOnClickListener(clickListener);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_exclusive_courier);
        // The courier may arrive as the Parcelable "courierInfo" extra; when the extra is absent,
        // courierInfo stays null.
        Intent intent = getIntent();
        if (null != intent) {
            courierInfo = intent.getParcelableExtra("courierInfo");
        }
        // The check is skipped only for a passed courier without changeBind, because that courier
        // is displayed as given.
        if (null == courierInfo || courierInfo.isChangeBind()) {
            // 验证绑定情况
            checkIsBind();
        }

    }

    /**
     * Asks the gateway whether the account has a bound courier; the reply comes back through
     * getBindCourier to bindCourierObserver. The outer request carries the action, appid, token
     * and time. The account details go into an inner DataBean, which is turned into JSON and
     * encrypted with the configured appid before being set as data.
     */
    public void checkIsBind() {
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
        // The version gets a leading "V", so a version name of 3.1 is sent as "V3.1". The bind and
        // unbind requests send the bare name.
        dataBean.setAppVersion("V" + PackageUtils.getVersionName());
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        Gson gson = new Gson();
        // The bean must be serialized first, because CryptoUtil.encryptData takes the JSON string,
        // not the bean.
        String data = gson.toJson(dataBean);
        bindCourierReq.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data));
        courierViewModel.checkIsBindCourier(bindCourierReq, true);
    }

    /**
     * 顶部导航栏右侧设置为解绑按钮样式
     */
    private void styleTopBarUnbind() {
        // Button and icon sizes are given in dp and converted with ScreenUtil.dip2px, so they keep
        // their size across screen densities.
        rightView.setBackground(getResources().getDrawable(R.drawable.shape_rect_white_radius10));
        // This cast requires rightView to sit inside a RelativeLayout in common_top_bar; any other
        // parent throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightView.getLayoutParams();
        layoutParams.width = ScreenUtil.dip2px(this, 60);
        layoutParams.height = ScreenUtil.dip2px(this, 20);
        layoutParams.rightMargin = ScreenUtil.dip2px(this, 10);
        rightView.setLayoutParams(layoutParams);
        rightView.setPadding(ScreenUtil.dip2px(this, 10), 0, 10, 0);
        setTopRightText("解绑");
        rightText.setTextSize(12);
        rightText.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
        setTopRightImage(R.mipmap.icon_unbind);
        // Likewise, rightImage must be a child of a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rightImage.getLayoutParams();
        layoutParams1.width = ScreenUtil.dip2px(this, 10);
        layoutParams1.height = ScreenUtil.dip2px(this, 10);
        layoutParams1.rightMargin = ScreenUtil.dip2px(this, 6);
        rightImage.setLayoutParams(layoutParams1);
    }

    private void refreshCourierInfo() {
        // While no courier is known this does nothing, so the views keep whatever text they
        // already show.
        if (null == courierInfo) {
            return;
        }
        courierNameView.setText(courierInfo.getYwyName());
        courierPhoneView.setText(courierInfo.getYwyMobile());
        areaView.setText(courierInfo.getGotRange());
        companyView.setText(courierInfo.getAddress());
    }

    private CourierViewModel courierViewModel;
    /**
     * The courier on display. It is set from the intent or replaced by each successful query, and
     * the card, share and call actions do nothing while it is null.
     */
    private BindExCourierRes.DataBean courierInfo;
    /**
     * The current unbind confirmation. An older one is dismissed before a new one is stored here.
     */
    private TipDialog tipDialog;

    private TextView courierNameView;
    private TextView courierPhoneView;
    private TextView areaView;
    private TextView companyView;

    @Override
    protected ViewModel initViewModel() {
        // The observers are bound to this activity's lifecycle, so replies that arrive after it is
        // destroyed are not delivered to them.
        courierViewModel = LViewModelProviders.of(this, CourierViewModel.class);
        courierViewModel.getUnbindLiveData().observe(this, untyingObserver);
        courierViewModel.getBindExCourier().observe(this, bindExCourierObserver);
        courierViewModel.getBindCourier().observe(this, bindCourierObserver);
        return courierViewModel;
    }

    /**
     * Success is recognised only when the data text equals the literal "解绑成功"; any other reply
     * leaves the page as it is. The dialog is dismissed in both cases, so a failed unbind also
     * closes the confirmation.
     */
    Observer<UntyingRes> untyingObserver = new Observer<UntyingRes>() {
        @Override
        public void onChanged(@Nullable UntyingRes res) {
            if (null != res) {
                if (TextUtils.equals(res.getData(), "解绑成功")) {
                    // 刷新当前页面为未绑定页面
                    startActivity(new Intent(BindExclusiveCourierActivity.this, NoBindExclusiveCourierActivity.class));
                    finish();
                    finish();
                }
            }
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
        }
    };
    /**
     * Forwards replies to queryBindExCourier into handleBindExCourierResult.
     */
    Observer<BindExCourierRes> bindExCourierObserver = res -> handleBindExCourierResult(res);
    /**
     * Handles the bind check sent by checkIsBind. A null reply, null data or a false result counts
     * as not bound and leads to the not-bound screen. If a binding exists and no change was
     * requested, it queries that courier's details. For a change request it compares extendBm
     * values: equal values mean the passed courier is already bound and is simply queried;
     * different values prompt the user to switch.
     */
    Observer<BindCourierRes> bindCourierObserver = new Observer<BindCourierRes>() {
        @Override
        public void onChanged(@Nullable BindCourierRes bindCourierRes) {
            if (null != bindCourierRes) {
                if (null == bindCourierRes.getBody()) {
                    // 未绑定刷新页面
                    startActivity(new Intent(BindExclusiveCourierActivity.this, NoBindExclusiveCourierActivity.class));
                } else {
                    BindExCourierRes.DataBean dataBean = bindCourierRes.getBody().getData();
                    if (dataBean != null) {
                        if (dataBean.isResult()) {
                            if (courierInfo != null && courierInfo.isChangeBind()) {
                                if (dataBean.getExtendBm().equals(courierInfo.getExtendBm())) {
                                    queryBindExCourier(dataBean.getExtendBm());
                                } else {
                                    // The fixed prefix "您当前绑定的快递小哥是" is 11 characters long, so the
                                    // first highlight runs from index 11 to 11 plus the length of
                                    // the bound courier's name.
                                    SpannableString title = new SpannableString("您当前绑定的快递小哥是" + dataBean.getYwyName() + "，是否更换绑定为" + courierInfo.getYwyName() + "？");
                                    //设置需要高亮显示的字体区域和样式
                                    title.setSpan(new ForegroundColorSpan(Color.parseColor("#FABF00")), 11, 11 + dataBean.getYwyName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Because the title ends with "？", the second span stops one
                                    // before the end and starts one name-length earlier. For
                                    // example, a two-character name in a 30-character title gives
                                    // the span 27 to 29, covering just the passed courier's name.
                                    title.setSpan(new ForegroundColorSpan(Color.parseColor("#FABF00")), title.length() - courierInfo.getYwyName().length() - 1, title.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Copied now because courierInfo is overwritten with the bound
                                    // courier just below, while the dialog's confirm button must
                                    // still bind the passed one.
                                    String extendBm = courierInfo.getExtendBm();
                                    new YdAlertDialog.Builder(BindExclusiveCourierActivity.this)
                                            .setTitle("更换绑定快递小哥")
                                            .setMessage(title)
                                            .setNegativeButton(R.string.bt_cancel, null)
                                            .setPositiveButton("更换绑定", (dialogInterface, i) -> rebindCourier(extendBm, dialogInterface, i))
                                            .create().show();
                                    // The page shows the currently bound courier until the user
                                    // confirms. Cancelling leaves that courier displayed.
                                    courierInfo = dataBean;
                                    refreshCourierInfo();
                                }
                            } else {
                                queryBindExCourier(dataBean.getExtendBm());
                            }
                        } else {
                            // 未绑定刷新页面
                            startActivity(new Intent(BindExclusiveCourierActivity.this, NoBindExclusiveCourierActivity.class));
                            finish();
                        }
                    } else {
                        // 未绑定刷新页面
                        startActivity(new Intent(BindExclusiveCourierActivity.this, NoBindExclusiveCourierActivity.class));
                        finish();
                    }
                }
            } else {
                // 未绑定刷新页面
                startActivity(new Intent(BindExclusiveCourierActivity.this, NoBindExclusiveCourierActivity.class));
                finish();
            }
        }

        // 重新绑定其他快递员
        private void rebindCourier(String extendBm, DialogInterface dialogInterface, int i) {
            // Binds the courier whose extendBm was captured before courierInfo was replaced; the
            // reply goes to handleBindExCourierResult.
            queryBindExCourier(extendBm);
        }
    };

    // 绑定专属快递小哥
    private void queryBindExCourier(String extendBm) {
        // Sends the bind query for the given extendBm; the view model delivers the reply through
        // getBindExCourier. The version sent here is the bare version name, without the "V" that
        // checkIsBind adds.
        BindExCourierReq bindExCourierReq = new BindExCourierReq();
        bindExCourierReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        bindExCourierReq.setAppVersion(PackageUtils.getVersionName());
        bindExCourierReq.setAccountSrc("ydapp");
        // An empty stored accountId falls back to SystemUtils.getUUID(), so the request does not
        // go out with an empty id.
        bindExCourierReq.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        bindExCourierReq.setExtendBm(extendBm);
        courierViewModel.queryBindExCourier(bindExCourierReq);
    }

    /**
     * 处理查询快递小哥的信息
     */
    private void handleBindExCourierResult(BindExCourierRes bindExCourierRes) {
        // Only a non-null reply with non-null data and a true result updates courierInfo and the
        // views. Each of the three other cases replaces this screen with the not-bound one.
        if (null != bindExCourierRes) {
            BindExCourierRes.DataBean dataBean = bindExCourierRes.getData();
            if (null != dataBean) {
                if (dataBean.isResult()) {
                    // Replacing courierInfo also changes the data that the card, share and call
                    // buttons use.
                    this.courierInfo = dataBean;
                    refreshCourierInfo();
                } else {
                    // 未绑定刷新页面
                    startActivity(new Intent(this, NoBindExclusiveCourierActivity.class));
                    finish();
                }
            } else {
                // 未绑定刷新页面
                startActivity(new Intent(this, NoBindExclusiveCourierActivity.class));
                finish();
            }
        } else {
            // 未绑定刷新页面
            startActivity(new Intent(this, NoBindExclusiveCourierActivity.class));
            finish();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that ClickUtil.isFastClick flags are ignored, which keeps a quick double tap
            // from opening two dialogs or screens.
            if (ClickUtil.isFastClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_right:
                    // This is the top bar's unbind button.
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                    tipDialog = new TipDialog(BindExclusiveCourierActivity.this);
                    tipDialog.setNegativeButton(getString(R.string.bt_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.bt_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog stays open after confirm; untyingObserver dismisses it
                            // once the unbind reply arrives.
                            if (courierViewModel != null) {
                                UntyingReq su = new UntyingReq();
                                su.setAccountSrc("ydapp");
                                su.setAppVersion(PackageUtils.getVersionName());
                                su.setReqTime(String.valueOf(System.currentTimeMillis()));
                                su.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
                                courierViewModel.unbindCourier(su);
                            }
                        }
                    }).setTitle(getString(R.string.whether_bind_courier)).setCanceledOnTouchOutside(false);
                    // Touching outside the dialog does not close it, so the user must pick cancel
                    // or confirm.
                    tipDialog.show(false);
                    break;
                case R.id.ctl_max_card:
                    if (null == courierInfo) {
                        break;
                    }
                    // 最大名片分享弹框
                    MaxCardDialog maxCardDialog = new MaxCardDialog();
                    Bundle maxCardBundle = new Bundle();
                    // These cases do nothing while courierInfo is still null, for
                    // example before the bind check has returned.
                    maxCardBundle.putString("code_url", courierInfo.getExtendBm());
                    maxCardBundle.putString("ywy_name", courierInfo.getYwyName());
                    maxCardDialog.setArguments(maxCardBundle);
                    maxCardDialog.show(getSupportFragmentManager(), "max_card");
                    break;
                case R.id.ctl_share_friend:
                    if (null == courierInfo) {
                        break;
                    }
                    // 分享给快递小哥弹框
                    BindExclusiveShareDialog shareDialog = new BindExclusiveShareDialog();
                    Bundle shareBundle = new Bundle();
                    shareBundle.putString("ywy_code", courierInfo.getYwyBm());
                    shareDialog.setArguments(shareBundle);
                    shareDialog.show(getSupportFragmentManager(), BindExclusiveShareDialog.class.getSimpleName());
                    break;
                case R.id.tv_single_send:
                    ActivityStartManger.goToSendExpressActivity(BindExclusiveCourierActivity.this, true);
                    // Records the "send_exclusive" event in Umeng analytics for a single send
                    // started from this page.
                    MobclickAgent.onEvent(activity, "send_exclusive");
                    break;
                case R.id.tv_lot_send:
                    ActivityStartManger.goToBatchSendActivity(BindExclusiveCourierActivity.this);
                    break;
                case R.id.tv_analyse:
                    ActivityStartManger.goToAnalyzeActivity(BindExclusiveCourierActivity.this);
                    break;
                // R.id.left belongs to the top bar's leftView registered in initView; going back
                // just finishes this screen.
                case R.id.left:
                    finish();
                    break;
                case R.id.iv_ywy_phone:
                    if (null == courierInfo) {
                        break;
                    }
                    SystemFunctionManager.getInstance(getApplicationContext()).callPhone(courierInfo.getYwyMobile());
                    break;
            }
        }
    };

    /**
     * Dismissing the dialog here keeps its window from outliving the activity, and then the view
     * model is disposed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (courierViewModel != null) {
            courierViewModel.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so that Umeng analytics records the time spent on this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
