/*
 * Lets a signed-in user replace their bound mobile number with a new one. The send-code control
 * checks the mobile, starts a 60-second countdown and asks BindPhoneViewModel for an SMS code. The
 * confirm button checks both fields, refuses the number already stored, and submits a change
 * request. Both results come back through LiveData observers registered in init(). On success the
 * stored user is updated, the encryption library is set up again with the stored token and public
 * key, refresh events are posted, a tip is shown and the page closes after one second.
 */
package com.prisalin.app.function.my.activity;

import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.listener.CustomEditTextChangeListener;
import com.prisalin.app.common.ui.widget.VerifyCodeView;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.event.HomeHttpEvent;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.refreshMemberInfoEvent;
import com.prisalin.app.function.my.net.ChangeBindPhoneReq;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.viewmodel.BindPhoneViewModel;
import com.prisalin.app.function.push.PushManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 换绑手机号（新手机号）页面
 */
public class BindNewPhoneActivity extends BaseActivity {
    // 确认按钮
    private TextView loginButton;

    /**
     * Send-code control; its countdown is started in getSmsVerifyCodeByClick before the request
     * goes out.
     */
    private VerifyCodeView verifyCodeView;

    /**
     * Built once in init() and reused by showTipDialog, which does nothing while it is still null.
     */
    private AlertDialog tipDialog;
    /**
     * Handle to the one-second auto-dismiss timer, so a newer tip can cancel an older timer before
     * it closes the dialog early.
     */
    private Disposable countdownDisposable;

    /**
     * viewModel对象
     */
    private BindPhoneViewModel bindPhoneViewModel;

    /**
     * 手机号
     */
    private EditText mobileEdit;

    /**
     * 验证码
     */
    private EditText codeEdit;

    /**
     * 当前用户信息
     */
    private UserInfo userInfo;

    /**
     * Observers are kept as fields so that the same instances are registered in init() and bound
     * to this activity's lifecycle.
     */
    private final Observer<CommonIntCodeRes> changeBindPhoneObserver = res -> onChangeBindPhoneResult(res);

    private final Observer<CommonIntCodeRes> getCodeObserver = res -> onGetCodeResult(res);

    /**
     * 获取验证码
     */
    private void getSmsVerifyCodeByClick() {
        // 点击获取短信验证码按钮增加验证手机号码
        if (!validateInput(this.mobileEdit, null)) {
            // An invalid mobile has already been reported by a toast and focused, so no countdown
            // starts and no request is sent.
            return;
        }
        // 开始倒计时
        this.verifyCodeView.startToCountDown();
        // The countdown has already started, whatever the request returns; the outcome is reported
        // only by a toast in onGetCodeResult.
        sendVerifyCode(this.mobileEdit.getText().toString().trim());
    }

    /**
     * 验证输入
     *
     * @param mobileEdit 手机号
     * @param codeEdit 验证码
     * @return true 通过 false失败
     */
    private boolean validateInput(EditText mobileEdit, EditText codeEdit) {
        // A null field skips its checks; getSmsVerifyCodeByClick passes null for the code, so only
        // the mobile is checked there.
        if (mobileEdit != null) {
            final String mobile = mobileEdit.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                UIUtils.showToastSafe("请输入手机号");
                mobileEdit.requestFocus();
                return false;
            }
            // The trimmed mobile is checked by CheckUtils.checkMobile, with the second argument
            // always false in this class.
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
            // Only a minimum length is enforced: "12345" fails, while "123456" or anything longer
            // passes, and the characters themselves are not checked.
            if (code.length() < 6) {
                UIUtils.showToastSafe("验证码格式错误");
                codeEdit.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     */
    private void sendVerifyCode(String mobile) {
        // Reads accountId from userInfo, so the user must already have been loaded in init();
        // reqTime is the current epoch milliseconds as a string.
        SendMessageReq req = new SendMessageReq();
        req.setMobile(mobile);
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setAccountSrc("ydapp");
        req.setAccountId(userInfo.accountId);
        req.setType("ACCOUNT_CHANGE_BIND_NEW_MOBILE");
        // The answer arrives asynchronously through getGetCodeLiveData, then getCodeObserver, then
        // onGetCodeResult.
        bindPhoneViewModel.getVerifyCode(req);
    }

    /**
     * 初始化 TextWatcher
     */
    private void initTextWatchers() {
        // One watcher serves both fields: it is built around the mobile field and the confirm
        // button, and the code field is added to it. How it enables the button is decided inside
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
        // Routed through onSendCodeClick so that the keyboard is hidden before validation runs.
        this.verifyCodeView.setSendCodeListener(() -> BindNewPhoneActivity.this.onSendCodeClick());
    }

    /**
     * 获取验证码
     */
    private void onSendCodeClick() {
        // 隐藏键盘
        KeyBoardUtils.hideKeyboard(getWindow());
        // 获取短信验证码
        getSmsVerifyCodeByClick();
    }

    /**
     * Hides the progress dialog first, so it closes on every outcome. Only code 200 counts as
     * success.
     */
    private void onChangeBindPhoneResult(CommonIntCodeRes response) {
        hideDialog();
        if (response != null) {
            // On success the new mobile is written into the cached userInfo and persisted before
            // it is used for the test and push identity.
            if (response.getCode() == 200) {// 更换绑定成功
                // 设置自动登录
                SPManager.getPublicSP().putBoolean("public_auto_login", true);
                // 保存手机号
                userInfo.mobile = mobileEdit.getText().toString().trim();
                // 保存用户信息
                SPManager.getInstance().saveUser(userInfo);
                // 设置 TestIn 用户
                TestinAgent.setUserInfo(StringUtils.checkString(this.userInfo.mobile));
                // 绑定用户与推送别名
                PushManager.getInstance().bindAlias(this, this.userInfo.mobile);
                // 实例化加密算法
                final String ipAddress = Config.getConfig("plat_form_ip");
                // Integer.parseInt throws NumberFormatException if the configured port is not
                // numeric, and nothing here catches it.
                final int port = Integer.parseInt(Config.getConfig("plat_form_port"));
                final String appid = Config.getConfig("config_wutong_appid");
                final String appMode = Config.getConfig("config_environment");
                // If set-up returns false, the method stops before the second save, the events,
                // the tip and the delayed close, so the page stays open.
                final boolean cryptoEncyptInstance = CryptoUtil.initEncyptLib(this, ipAddress, port, appid, appMode,
                        userInfo.token, userInfo.publicKey, PackageUtils.getVersionName());
                if (!cryptoEncyptInstance) {
                    UIUtils.showToastSafe("登录失败, 请重试");
                    hideDialog();
                    return;
                }
                // 保存用户信息
                SPManager.getInstance().saveUser(userInfo);

                //发送通知更新登录信息
                EventBus.getDefault().post(new HomeHttpEvent());
                // Posted so that subscribers to these events can reload their data after the
                // number changes.
                EventBus.getDefault().post(new refreshMemberInfoEvent());
                // 显示提示弹窗
                showTipDialog("换绑成功");
                //延时1000毫秒关闭页面
                new Handler().postDelayed(BindNewPhoneActivity.this::finish, 1000);
            } else {// 更换绑定失败
                // Any non-200 code shows the server's message unchanged.
                UIUtils.showToastSafe(response.getMessage());
            }
        } else {// 获取不到返回值
            // A null result, with no code to inspect, gets a generic failure toast.
            UIUtils.showToastSafe("绑定失败，请重试");
        }
    }

    /**
     * Static because it uses only the response and toasts, with no activity state.
     */
    private static void onGetCodeResult(CommonIntCodeRes response) {
        if (response != null) {
            if (response.getCode() == 200) {
                UIUtils.showToastSafe("发送验证码成功");
            } else {
                UIUtils.showToastSafe(response.getMessage());
            }
        } else {
            UIUtils.showToastSafe("获取验证码失败，请重试");
        }
    }

    /**
     * Runs on the main thread through the timer's observeOn; the tick value is ignored.
     */
    private void dismissTipDialog(Long aLong) throws Exception {
        tipDialog.dismiss();
    }

    /**
     * 显示提示弹窗，1秒后自动关闭
     *
     * @param message 提示内容
     */
    private void showTipDialog(String message) {
        // A tip that is already visible is dismissed so it can be shown again with the new text.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        if (tipDialog == null) {
            return;
        }

        // show() comes before findViewById because the dialog builds its content view when it is
        // first shown.
        tipDialog.show();
        TextView textView = tipDialog.findViewById(R.id.tv_show_text);
        textView.setText(message);

        final Window window = tipDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();

        // The window is set to 100 dp by 100 dp, converted to pixels; for example, at density 3
        // each side becomes 300 px.
        int width = 100;
        params.width = ScreenUtil.dip2px(mContext, width);
        int height = 100;
        params.height = ScreenUtil.dip2px(mContext, height);
        params.dimAmount = 0f; // 背景不变暗

        tipDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_black_corner_8);
        tipDialog.getWindow().setAttributes(params);

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // One-shot 1000 ms timer delivered on the main thread, which then calls dismissTipDialog.
        countdownDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismissTipDialog(aLong));
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_bind_phone);
        // The stored user is read once here; the request builders and the success handler all use
        // this instance.
        this.userInfo = SPManager.getInstance().getUser();
        // 获取 viewModel
        this.bindPhoneViewModel = LViewModelProviders.of(this, BindPhoneViewModel.class);
        // 监听 更换绑定
        this.bindPhoneViewModel.getChangeBindPhoneLiveData().observe(this, this.changeBindPhoneObserver);
        // 监听 获取验证码
        this.bindPhoneViewModel.getGetCodeLiveData().observe(this, this.getCodeObserver);

        // The dialog is created only if absent, so showTipDialog always reuses a single instance.
        if (tipDialog == null) {
            tipDialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_show_tip).create();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("");
        setTopLeftImage(R.mipmap.icon_navigation_back);
        // The back arrow behaves like the system back action.
        mTopLeft.setOnClickListener((v) -> {
            // 返回
            onBackPressed();
        });
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        verifyCodeView = findViewById(R.id.tv_ver);
        mobileEdit = findViewById(R.id.et_mobile);
        codeEdit = findViewById(R.id.et_code);
        loginButton = findViewById(R.id.tv_login);

        final View warnText = findViewById(R.id.tv_warning);
        // INVISIBLE rather than GONE, so the hidden warning still keeps its space in the layout.
        warnText.setVisibility(View.INVISIBLE);

        loginButton.setOnClickListener((view) -> {
            // 点击登录增加验证手机号和验证码
            if (!validateInput(mobileEdit, codeEdit)) {
                return;
            }

            final String mobile = mobileEdit.getText().toString().trim();
            // The trimmed input is compared with the stored mobile; a match is rejected before any
            // request is made.
            if (mobile.equals(userInfo.mobile)) {
                UIUtils.showToastSafe("新手机号与原手机号不能相同");
                return;
            }

            final ChangeBindPhoneReq req = new ChangeBindPhoneReq();
            req.setMobile(mobile);
            req.setValidCode(this.codeEdit.getText().toString().trim());
            req.setAccountId(userInfo.accountId);
            req.setClientId(PushManager.getInstance().getClientid(this));
            req.setAccountSrc("ydapp");
            // The version name gets a "V" prefix, so "2.3.0" becomes "V2.3.0".
            req.setAppVersion("V" + PackageUtils.getVersionName());
            req.setReqTime(String.valueOf(System.currentTimeMillis()));
            // This progress dialog is closed by hideDialog at the start of
            // onChangeBindPhoneResult.
            showDialog("正在更换绑定手机号");
            this.bindPhoneViewModel.changeBindPhone(req);
        });

        // 初始化验证码
        initVerifyCodeView();

        // 监听器
        initTextWatchers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the analytics session; it is paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
