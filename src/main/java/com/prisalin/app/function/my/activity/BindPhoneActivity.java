/*
 * Binds an account from a third-party login, given by the "openid" extra, to a mobile number, then
 * signs the user in. A send-code click checks the mobile and requests a slide-image challenge
 * through AboutVerifyViewModel. The result comes back through a LiveData observer, which opens
 * SlideImageDialog; dismissing that dialog starts the 60-second countdown and reports whether the
 * SMS was sent. The confirm button checks both fields and posts a bind request through Retrofit.
 * On success the response is turned into a stored UserInfo and the encryption library is set up,
 * then the app moves to either the send page or home, depending on the "from" extra. onDestroy
 * releases the view model and the countdown view.
 */
package com.prisalin.app.function.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.listener.CustomEditTextChangeListener;
import com.prisalin.app.common.ui.widget.VerifyCodeView;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.MD5Utils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.event.HomeHttpEvent;
import com.prisalin.app.function.home.net.manager.RetrofitClient;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.bean.LoginVerifyRes;
import com.prisalin.app.function.send.bean.SlideImageVerifyReq;
import com.prisalin.app.function.send.bean.SlideImageVerifyRes;
import com.prisalin.app.function.send.bean.ThirdLoginBindReq;
import com.prisalin.app.function.send.data.viewmodel.AboutVerifyViewModel;
import com.prisalin.app.function.send.dialogfragment.SlideImageDialog;
import com.prisalin.app.function.send.interfaces.SlideDismissListener;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view model returned from initViewModel is handed to the BaseLifecycleActivity base class.
 */
public class BindPhoneActivity extends BaseLifecycleActivity {

    private AboutVerifyViewModel aboutVerifyViewModel;

    /**
     * 验证码UI
     */
    private VerifyCodeView verifyCodeView;

    /**
     * 手机号
     */
    private EditText mobileEdit;

    /**
     * 验证码
     */
    private EditText codeEdit;

    /**
     * 登陆后授权的openId
     */
    private String openId;

    /**
     * 登录按钮
     */
    private TextView loginButton;

    /**
     * Replaced in init() by the "from" extra; only the value "send" changes where the user goes
     * after a successful bind.
     */
    private String fromPage = "";

    /**
     * 展示滑图验证码dialog
     */
    Observer<SlideImageVerifyRes> slideImageVerifyObserver = res -> showSlideImageDialog(res);

    @Override
    protected ViewModel initViewModel() {
        // The observer is attached before the view model is returned, and its lifetime is tied to
        // this activity.
        aboutVerifyViewModel = LViewModelProviders.of(this, AboutVerifyViewModel.class);
        aboutVerifyViewModel.getSlideImageVerifyLiveData().observe(this, slideImageVerifyObserver);
        return aboutVerifyViewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_bind_phone);
        // The openid extra becomes the request's accountId and is also the first part of the
        // request sign.
        this.openId = getIntent().getStringExtra("openid");
        this.fromPage = getIntent().getStringExtra("from");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        this.setActionBar(R.layout.common_top_bar);
        this.setTopTitleAndLeftAndRight("");
        this.setTopLeftText("返回");
        this.setTopLeftImage(R.drawable.login_back_arror);
        this.setTopLeftTextColor(ContextCompat.getColor(this, R.color.prisalin_text_gray));
    }

    @Override
    protected void initView() {
        super.initView();
        verifyCodeView = findViewById(R.id.tv_ver);
        mobileEdit = findViewById(R.id.et_mobile);
        codeEdit = findViewById(R.id.et_code);
        loginButton = findViewById(R.id.tv_login);

        // The bind request goes out only after both the mobile and the code pass validation.
        loginButton.setOnClickListener((view) -> {
            // 点击登录按钮，增加验证手机号和输入验证码
            if (!validateInput(mobileEdit, codeEdit)) {
                return;
            }
            bindThirdLoginAccount();
        });
        // 初始化验证码
        initVerifyCodeView();
        // 监听器
        initTextWatchers();
    }

    /**
     * 第三方登录接口
     */
    private void bindThirdLoginAccount() {
        // The try block covers building the request, including the checked exception from
        // URLEncoder.encode; any exception is only printed, and the user gets no message.
        try {
            ThirdLoginBindReq thirdLoginReqBean = new ThirdLoginBindReq();
            thirdLoginReqBean.setAction("ydmbaccount.ydaccount.thirdLoginBindMem");
            thirdLoginReqBean.setAppid(Config.getConfig("config_wutong_appid"));
            thirdLoginReqBean.setOption(true);
            thirdLoginReqBean.setReq_time(System.currentTimeMillis());
            thirdLoginReqBean.setToken("");
            thirdLoginReqBean.setVersion("V1.0");

            ThirdLoginBindReq.DataBean dataBean = new ThirdLoginBindReq.DataBean();
            dataBean.setAccountId(openId);
            dataBean.setAccountSrc("ydapp");
            dataBean.setAppVersion(PackageUtils.getVersionName());
            ThirdLoginBindReq.DataBean.LoginLog loginLog = new ThirdLoginBindReq.DataBean.LoginLog();
            loginLog.setClientIp(AppUtils.getLocalIpAddress(this));
            loginLog.setDeviceType("android");
            loginLog.setLoginCity(SPManager.getLoginCity());
            dataBean.setLoginLog(loginLog);
            dataBean.setClientId(PushManager.getInstance().getClientid(this));
            // The raw field text, not trimmed here, is Base64-encoded with DEFAULT flags, which
            // appends a line break, and then URL-encoded as UTF-8, so the break is sent as %0A.
            dataBean.setMobile(URLEncoder.encode(Base64.encodeToString(mobileEdit.getText().toString().getBytes(), Base64.DEFAULT), "utf-8"));
            dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            dataBean.setValidateCode(codeEdit.getText().toString());
            dataBean.setUseMobile(true);
            // The sign is the MD5 of openId, "ydapp", the current time and a fixed suffix joined
            // together. The clock is read again here, so the time can differ from the reqTime
            // values set above.
            dataBean.setSign(MD5Utils.getMd5(openId + "ydapp" + System.currentTimeMillis() + "SIGN_SALT_PLACEHOLDER"));
            thirdLoginReqBean.setData(dataBean);
            // The call runs asynchronously, and Retrofit delivers the callback on Android's main
            // thread, so touching views in it is allowed.
            RetrofitClient.getInstance().getApi(Config.getConfig("config_wutong_url")).thirdLoginBind(thirdLoginReqBean).enqueue(new Callback<LoginVerifyRes>() {
                @Override
                public void onResponse(Call<LoginVerifyRes> call, Response<LoginVerifyRes> response) {
                    // A missing response body, inner body or data at any level gives the same
                    // "server busy" toast and stops.
                    if (response.body() == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        return;
                    }

                    if (response.body().getBody() == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        return;
                    }
                    LoginVerifyRes.BodyBean body = response.body().getBody();
                    // A false result shows the server's remark, or the generic toast when the
                    // remark is empty.
                    if (!body.isResult()) {
                        final String message = body.getRemark();
                        UIUtils.showToastSafe(!StringUtils.isEmpty(message) ? message : "服务器繁忙, 请稍候再试");
                        return;
                    }
                    LoginVerifyRes.BodyBean.DataBean data = body.getData();
                    if (data == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        return;
                    }
                    // 设置自动登录
                    SPManager.getPublicSP().putBoolean("public_auto_login", true);

                    // A new UserInfo is built: accountId comes from data.getOpenid(), while
                    // openId, token and publicKey come from the outer body.
                    final UserInfo userInfo = new UserInfo();
                    final String accountId = data.getOpenid();
                    userInfo.mobile = mobileEdit.getText().toString().trim();
                    userInfo.accountId = accountId;
                    userInfo.publicKey = body.getPublicKey();
                    userInfo.openId = body.getOpenid();
                    userInfo.token = body.getToken();
                    // 保存用户信息
                    SPManager.getInstance().saveUser(userInfo);
                    // 设置 TestIn 用户
                    TestinAgent.setUserInfo(StringUtils.checkString(userInfo.mobile));
                    // 绑定用户与推送别名
                    PushManager.getInstance().bindAlias(BindPhoneActivity.this, userInfo.mobile);

                    // 实例化加密算法
                    final String ipAddress = Config.getConfig("plat_form_ip");
                    // The application context is used so that the library does not hold on to this
                    // activity, which finishes shortly afterwards.
                    final boolean cryptoEncyptInstance = CryptoUtil.initEncyptLib(
                            getApplicationContext(),
                            ipAddress,
                            Integer.parseInt(Config.getConfig("plat_form_port")),
                            Config.getConfig("config_wutong_appid"),
                            Config.getConfig("config_environment"),
                            userInfo.token,
                            userInfo.publicKey,
                            PackageUtils.getVersionName());
                    // The user has already been saved above, but a set-up failure stops before the
                    // user is added to the list, before the event is posted and before navigation.
                    if (!cryptoEncyptInstance) {
                        UIUtils.showToastSafe("登录失败, 请重试");
                        hideDialog();
                        return;
                    }
                    // The user is added to the stored list only after encryption set-up succeeds.
                    SPManager.getInstance().putUserToList(userInfo);
                    //发送通知更新登录信息
                    EventBus.getDefault().post(new HomeHttpEvent());
                    // Only "from" equal to "send" goes to the send page; any other value, empty or
                    // missing, goes to home.
                    if (!StringUtils.isEmpty(fromPage) && fromPage.equals("send")) {
                        ActivityStartManger.goToSendExpressActivity(BindPhoneActivity.this);
                    } else {
                        // 默认跳转到 首页
                        ActivityStartManger.goToHomeActivity(BindPhoneActivity.this);
                    }
                    // The activity finishes after the next screen is started, so back does not
                    // return to the bind page.
                    BindPhoneActivity.this.finish();
                }

                @Override
                public void onFailure(Call<LoginVerifyRes> call, Throwable t) {
                    // A network failure is only logged; nothing is shown to the user and the page
                    // stays as it is.
                    Log.e("BindPhoneActivity", "onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证输入
     *
     * @param mobileEdit 手机号
     * @param codeEdit   验证码
     * @return true 通过 false 失败
     */
    private boolean validateInput(EditText mobileEdit, EditText codeEdit) {
        // A null field skips its checks; onSendCodeClick passes null for the code.
        if (mobileEdit != null) {
            final String mobile = mobileEdit.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                UIUtils.showToastSafe("请输入手机号");
                mobileEdit.requestFocus();
                return false;
            }
            if (!CheckUtils.checkMobile(mobile, false)) {
                UIUtils.showToastSafe("手机号格式错误");
                mobileEdit.requestFocus();
                return false;
            }
        }

        if (codeEdit != null) {
            final String code = codeEdit.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                UIUtils.showToastSafe("请输入验证码");
                codeEdit.requestFocus();
                return false;
            }
            // Only length is enforced: five characters fail, while six or more pass.
            if (code.length() < 6) {
                UIUtils.showToastSafe("验证码格式错误");
                codeEdit.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 请求滑动图片验证码
     */
    private void requestSlideImageVerify() {
        // The challenge request is sent with option false, unlike the bind request, and asks for a
        // slide-type image 450 wide.
        SlideImageVerifyReq slideImageVerifyReq = new SlideImageVerifyReq();
        slideImageVerifyReq.setAction("ydmbaccount.ydaccount.getImageVerifyCode");
        slideImageVerifyReq.setVersion("V1.0");
        slideImageVerifyReq.setAppid(Config.getConfig("config_wutong_appid"));
        slideImageVerifyReq.setToken("");
        slideImageVerifyReq.setReq_time(System.currentTimeMillis());
        slideImageVerifyReq.setOption(false);
        SlideImageVerifyReq.DataBean dataBean = new SlideImageVerifyReq.DataBean();
        dataBean.setClient("mobile");
        dataBean.setType("slide");
        dataBean.setSlideImageWidth(450);
        slideImageVerifyReq.setData(dataBean);
        // The response arrives through getSlideImageVerifyLiveData and then showSlideImageDialog.
        aboutVerifyViewModel.getVerifySlideImage(slideImageVerifyReq);
    }

    /**
     * 初始化 TextWatcher
     */
    private void initTextWatchers() {
        // One watcher is shared by both fields; how it enables loginButton is decided inside
        // CustomEditTextChangeListener.
        final CustomEditTextChangeListener textWatcher = new CustomEditTextChangeListener(this.mobileEdit, this.loginButton, 0);
        this.mobileEdit.addTextChangedListener(textWatcher);
        textWatcher.setEditText(this.codeEdit);
        this.codeEdit.addTextChangedListener(textWatcher);
    }

    /**
     * 初始化验证码View
     */
    private void initVerifyCodeView() {
        // 设置验证码时间
        this.verifyCodeView.setMaxTime(60);

        // A send-code click goes through onSendCodeClick instead of sending an SMS directly.
        this.verifyCodeView.setSendCodeListener(() -> BindPhoneActivity.this.onSendCodeClick());
    }

    /**
     * 获取验证码
     */
    private void onSendCodeClick() {
        // 隐藏键盘
        KeyBoardUtils.hideKeyboard(getWindow());
        // 点击获取短信验证码按钮增加验证手机号码
        if (!validateInput(this.mobileEdit, null)) {
            return;
        }
        // The countdown is not started here; it starts only when the slide dialog reports
        // onDismiss.
        requestSlideImageVerify();
    }

    /**
     * 展示滑图验证码dialog
     */
    private void showSlideImageDialog(SlideImageVerifyRes slideImageVerifyRes) {
        // A null response, a missing body or missing data each stop with a toast, and no dialog is
        // opened.
        if (slideImageVerifyRes == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }

        if (slideImageVerifyRes.getBody() == null) {
            // The response's own msg is preferred; the generic busy text is used when it is empty.
            UIUtils.showToastSafe(!TextUtils.isEmpty(slideImageVerifyRes.getMsg()) ? slideImageVerifyRes.getMsg() : "服务器繁忙, 请稍候再试");
            return;
        }
        if (slideImageVerifyRes.getBody().getData() == null) {
            UIUtils.showToastSafe("获取验证码失败，请重试");
            return;
        }
        final SlideImageDialog slideImageDialog = new SlideImageDialog();
        Bundle bundle = new Bundle();
        // The dialog gets the trimmed mobile and a fixed message type through its arguments.
        bundle.putString("login_mobile", mobileEdit.getText().toString().trim());
        bundle.putString("message_type", "PUBLIC_ACCOUNT_BIND_MEM");
        slideImageDialog.setArguments(bundle);
        slideImageDialog.show(getSupportFragmentManager(), SlideImageDialog.class.getSimpleName());
        // The listener is set right after show(). onDismiss starts the countdown whether or not
        // sending succeeded, while onClose does nothing, so closing the dialog leaves the send
        // control ready.
        slideImageDialog.setSlideDismissListener(new SlideDismissListener() {
            @Override
            public void onDismiss(boolean isSuccess) {
                verifyCodeView.startToCountDown();
                if (isSuccess) {
                    UIUtils.showToastSafe(getResources().getString(R.string.send_message_success));
                } else {
                    UIUtils.showToastSafe(getResources().getString(R.string.send_message_fail));
                }
            }

            @Override
            public void onClose() {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Disposes the view model's work and the countdown view; each is null-checked because
     * initialisation may not have completed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aboutVerifyViewModel != null) {
            aboutVerifyViewModel.dispose();
        }
        if (verifyCodeView != null) {
            verifyCodeView.destroy();
        }
    }
}
