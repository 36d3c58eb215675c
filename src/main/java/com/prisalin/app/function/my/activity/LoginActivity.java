/*
 * Drives a login screen that signs a user in by phone number plus SMS code, by phone number plus
 * password, or through a QQ, WeChat or Sina platform authorization. Code and password logins build
 * a request here and hand it to AboutVerifyViewModel. The response comes back through LiveData
 * observers into handlers that turn it into a UserInfo for onLoginSuccess. Platform logins go from
 * UMShareAPI through authListener into thirdPartyLogin, which calls the server directly with
 * Retrofit. Every path saves the user, initialises CryptoUtil and then routes by the loginFrom
 * extra; loginMode and passwordHidden are shared by the click handler, validation and the request
 * builders, and the privacy check box gates every login attempt.
 */
package com.prisalin.app.function.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.http.HttpCaller;
import com.prisalin.app.common.ui.listener.CustomEditTextChangeListener;
import com.prisalin.app.common.ui.widget.VerifyCodeView;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.MD5Utils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.RSAUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.event.ReloadAddressInfoFromLoginEvent;
import com.prisalin.app.function.home.event.HomeHttpEvent;
import com.prisalin.app.function.home.net.manager.RetrofitClient;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.refreshMemberInfoEvent;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.activity.SendExpressNewActivity;
import com.prisalin.app.function.send.bean.LoginByPasswordReq;
import com.prisalin.app.function.send.bean.LoginByPasswordRes;
import com.prisalin.app.function.send.bean.LoginVerifyReq;
import com.prisalin.app.function.send.bean.LoginVerifyRes;
import com.prisalin.app.function.send.bean.ThirdLoginBindReq;
import com.prisalin.app.function.send.data.viewmodel.AboutVerifyViewModel;
import com.prisalin.app.function.send.dialogfragment.SlideImageDialog;
import com.prisalin.app.function.send.interfaces.SlideDismissListener;
import com.prisalin.app.ui.MainActivity;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseLifecycleActivity
{

    private EditText mobileEdit;
    private EditText passwordEdit;
    private TextView loginButton;
    private ImageView passwordToggleIcon;
    private VerifyCodeView verifyCodeView; // 使用自定义的VerifyCodeView
    /**
     * validateInput reads this to pick its messages and to apply the 6-character rule, and
     * loginByClick reads it to pick the request; only the tv_account_login click changes it.
     */
    private int loginMode = 0; // 0为验证码登录，1为密码登录

    private CheckBox privacyCheckBox;
    private TextView clauseText;
    private TextView privateText;
    private TextView loginTitle;

    /**
     * Holds the "type" extra; the value "logout" makes onBackPressed open MainActivity instead of
     * just closing.
     */
    private String loginType;
    /**
     * Created in init and cancelled in onDestroy; showPopupTip schedules the 3-second popup
     * dismissal on it, so it must exist before the first failed privacy check.
     */
    private Timer timer;
    private AboutVerifyViewModel aboutVerifyViewModel;
    /**
     * Static, so one value is shared by every instance and overwritten by each init;
     * onLoginSuccess and the platform-login callback pass it on when loginFrom ends with
     * activity_status_dialog.
     */
    public static String actLinkUrl;
    /**
     * Tip bubble shown above the privacy check box after the shake animation; its content view is
     * measured once in initView so its height is known when positioning.
     */
    private PopupWindow popupWindow;
    /**
     * loginFrom decides where a successful login goes; null or empty means the home screen.
     */
    private String presetMobile, loginFrom; // 外部传入的手机号
    private TextView hintText;
    /**
     * Starts false, matching the visible-text transformation set in initView; it only matters in
     * password mode, where the toggle icon is shown.
     */
    private boolean passwordHidden; // 标记密码是否隐藏
    private TextView accountLoginText;
    /**
     * Set by the platform button click just before thirdPartyAuth and sent as thirdType in the
     * bind request, so it names the platform most recently tapped.
     */
    private String thirdType = "";
    /**
     * A new dialog is built on every send-code tap; the field only keeps the latest one so
     * onDestroy can drop the reference.
     */
    private SlideImageDialog slideDialog;

    /**
     * Returns true when input is invalid, so callers return early on true; the first failing check
     * shows a toast and focuses its field. A null argument skips that field, which is how
     * onSendCodeClick checks only the phone number.
     */
    private boolean validateInput(EditText mobile, EditText code)
    {
        if (mobile != null)
        {
            String mobileString = mobile.getText().toString().trim();
            if (StringUtils.isEmpty(mobileString))
            {
                UIUtils.showToastSafe("请输入手机号");
                mobile.requestFocus();
                return true;
            }
            if (!CheckUtils.checkMobile(mobileString, false))
            {
                UIUtils.showToastSafe("手机号格式错误");
                mobile.requestFocus();
                return true;
            }
        }
        if (code != null)
        {
            String codeString = code.getText().toString().trim();
            if (StringUtils.isEmpty(codeString))
            {
                if (loginMode == 0)
                {
                    UIUtils.showToastSafe("请输入验证码");
                }
                else
                {
                    UIUtils.showToastSafe("请输入密码");
                }
                code.requestFocus();
                return true;
            }
            // Only code mode has a minimum length. Together with the 6-character filter set when
            // switching to code mode, a code must be exactly 6 characters: "12345" is rejected and
            // "123456" passes. Passwords only need to be non-empty.
            if (codeString.length() < 6 && loginMode == 0)
            {
                UIUtils.showToastSafe("验证码格式错误");
                code.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Only called by onLoginSuccess when loginFrom is non-empty, so the equals call never sees
     * null. It posts the address-reload event first when the caller was SendExpressNewActivity,
     * then returns RESULT_LOGIN_FROM with an empty intent to the starting screen.
     */
    private void finishWithResult()
    {

        if (loginFrom.equals(SendExpressNewActivity.class.getSimpleName()))
            EventBus.getDefault().post(new ReloadAddressInfoFromLoginEvent());

        Intent intent = new Intent();
        setResult(IntentConstant.RESULT_LOGIN_FROM, intent);
        finish();
    }

    @Override
    protected ViewModel initViewModel()
    {
        // Both observers are tied to this activity's lifecycle, so LiveData delivers responses on
        // the main thread and only while the activity is active.
        aboutVerifyViewModel = LViewModelProviders.of(this, AboutVerifyViewModel.class);
        aboutVerifyViewModel.getLoginLiveData().observe(this, loginVerifyObserver);
        aboutVerifyViewModel.getLoginByPasswordLiveData().observe(this, loginByPasswordObserver);
        return aboutVerifyViewModel;
    }

    public String getPassword()
    {
        return passwordEdit.getText().toString().trim();
    }

    public String getUserMobile()
    {
        return mobileEdit.getText().toString().trim();
    }

    @Override
    protected void init()
    {
        // Reads all launch extras and creates the timer; any extra may be null, and loginType and
        // loginFrom are checked with StringUtils.isEmpty before the code relies on them.
        super.init();
        setContentView(R.layout.activity_login);
        presetMobile = getIntent().getStringExtra("extra_user_mobile");
        loginFrom = getIntent().getStringExtra("extra_login_from");
        actLinkUrl = getIntent().getStringExtra("act_link_url");
        loginType = getIntent().getStringExtra("type");// 退出登录

        timer = new Timer();// 计时器
    }

    private void bindTextWatchers()
    {
        // One watcher instance serves both fields; the password field is set on it after it is
        // attached to the phone field. Both fields must already have been found by initView.
        CustomEditTextChangeListener textWatcher = new CustomEditTextChangeListener(mobileEdit, loginButton, 0);
        mobileEdit.addTextChangedListener(textWatcher);
        textWatcher.setEditText(passwordEdit);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("");
        rightView.setOnClickListener(clickListener);
        setTopLeftText("返回");
        setTopLeftImage(R.mipmap.icon_navigation_back);
        setTopLeftTextColor(ContextCompat.getColor(this, R.color.prisalin_text_gray));
        setStatusBarColor(Color.WHITE);
    }

    @Override
    protected void initView()
    {
        // Finds the views, wires every button to the shared clickListener and prepares the
        // verify-code button and the privacy popup.
        mobileEdit = findViewById(R.id.et_mobile);
        passwordEdit = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.tv_login);
        hintText = findViewById(R.id.tv_hint);

        TextView qqLoginButton = findViewById(R.id.tv_login_qq);
        TextView wxLoginButton = findViewById(R.id.tv_login_wx);
        TextView aliLoginButton = findViewById(R.id.tv_login_ali);

        accountLoginText = findViewById(R.id.tv_account_login);
        verifyCodeView = findViewById(R.id.tv_ver);
        passwordToggleIcon = findViewById(R.id.iv_pwd_type);
        loginTitle = findViewById(R.id.tv_login_title);
        initPrivacyText();

        loginButton.setOnClickListener(clickListener);
        qqLoginButton.setOnClickListener(clickListener);
        wxLoginButton.setOnClickListener(clickListener);
        aliLoginButton.setOnClickListener(clickListener);
        accountLoginText.setOnClickListener(clickListener);
        passwordToggleIcon.setOnClickListener(clickListener);
        // Text starts out visible, which suits code mode, the initial loginMode 0.
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        initVerifyCode();
        // Debug builds only: a long press on the login button opens the environment chooser.
        if (Config.isDebug) loginButton.setOnLongClickListener(view -> onEnvLongClick(view));

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = UIUtils.inflate(R.layout.pop_check_login);
        // measure(0, 0) passes unspecified measure specs, so the content gets its natural size;
        // showPopupTip reads getMeasuredHeight from it, which would be 0 without this call.
        popView.measure(0, 0);
        popupWindow.setContentView(popView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that a platform authorization started by
        // thirdPartyAuth can complete and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // When the screen was opened after a logout, back leads to MainActivity with the same
        // "logout" type instead of returning to the previous screen.
        if (!StringUtils.isEmpty(loginType) && loginType.equals("logout"))
        {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", "logout");
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the views are already assigned; initUsername needs
        // mobileEdit to prefill the number and place the cursor.
        bindTextWatchers();
        initUsername();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling the timer drops any pending popup dismissal task. timer is then null, so
        // showPopupTip must not run after this point.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (null != slideDialog) slideDialog = null;
        if (aboutVerifyViewModel != null)
        {
            aboutVerifyViewModel.dispose();
        }
        if (verifyCodeView != null)
        {
            verifyCodeView.destroy();
        }

        // Stops any shake animation still running on the privacy views.
        privacyCheckBox.clearAnimation();
        clauseText.clearAnimation();
        privacyCheckBox.clearAnimation();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * Empty or null values are ignored, so existing text is kept.
     */
    public void setPassword(String password)
    {
        if (!StringUtils.isEmpty(password))
        {
            passwordEdit.setText(password);
        }
    }

    /**
     * Used by initUsername; an empty or null number leaves the field unchanged.
     */
    public void setUsername(String username)
    {
        if (!StringUtils.isEmpty(username))
        {
            mobileEdit.setText(username);
        }
    }

    public void showSlideDialog()
    {
        // Passes the current phone number and message type to the slide-image dialog. Its
        // onDismiss callback reports through success whether the code was sent.
        slideDialog = new SlideImageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("login_mobile", getUserMobile());
        bundle.putString("message_type", "PUBLIC_ACCOUNT_BIND_MEM");
        slideDialog.setArguments(bundle);
        slideDialog.show(getSupportFragmentManager(), SlideImageDialog.class.getSimpleName());

        slideDialog.setSlideDismissListener(new SlideDismissListener()
        {//滑动框窗体关闭回调
            @Override
            public void onClose()
            {
            }

            @Override
            public void onDismiss(boolean success)
            {
                // The countdown starts in both outcomes, before the toast.
                verifyCodeView.startToCountDown();//开始计时
                if (success)
                {//验证码发送成功提示文字
                    UIUtils.showToastSafe(getResources().getString(R.string.send_message_success));
                }
                else
                {//验证码发送失败提示文字
                    UIUtils.showToastSafe(getResources().getString(R.string.send_message_fail));
                }
            }
        });

    }

    /**
     * VerifyCodeView calls this when its send button is tapped. It hides the keyboard, checks only
     * the phone number and opens the slide check only when the number is valid.
     */
    private void onSendCodeClick()
    {
        KeyBoardUtils.hideKeyboard(getWindow());
        if (validateInput(mobileEdit, null)) return;
        showSlideDialog();
    }

    private void initVerifyCode()
    {
        verifyCodeView.setMaxTime(60); // 60s
        verifyCodeView.setSendCodeListener(this::onSendCodeClick);
    }

    /**
     * Returns false, so the long press is reported as not consumed.
     */
    private boolean onEnvLongClick(View v)
    {
        showEnvDialog();
        return false;
    }

    private void showShakeAnimation()
    {
        // Shakes the check box and both agreement texts horizontally to point at the unchecked
        // privacy box, then shows the tip popup. Each pass moves the view between 0 and -10% of
        // its own width over 100 ms. With 5 repeats in REVERSE mode that is 6 passes, 600 ms in
        // all, ending back at the start, and fillAfter false leaves no offset.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.1f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);

        animation.setDuration(100);
        animation.setFillAfter(false);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(5);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // One animation object is started on three views; showPopupTip's isShowing check
                // keeps repeated end callbacks from stacking popups.
                showPopupTip();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });
        privacyCheckBox.startAnimation(animation);
        clauseText.startAnimation(animation);
        privateText.startAnimation(animation);

    }

    /**
     * 弹出使用环境选择
     */
    private void showEnvDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        final String[] items = {"uat测试环境", "正式生产环境"};
        // No item is preselected (-1). onEnvSelected treats index 0 as UAT and 1 as production, so
        // the order of items must match that switch.
        builder.setSingleChoiceItems(items, -1, (dialog, which) ->
        {
            onEnvSelected(dialog, which);
        });
        builder.show();
    }

    /**
     * A single handler for all buttons, dispatched on view id; ids without a case do nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.iv_pwd_type:
                    // Flips between hidden and visible text; the icon shows an open eye while text
                    // is visible and a closed eye while it is hidden.
                    if (passwordHidden)
                    {
                        passwordHidden = false;
                        passwordToggleIcon.setImageResource(R.drawable.login_open_eye);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    else
                    {
                        passwordHidden = true;
                        passwordToggleIcon.setImageResource(R.drawable.login_close_eye);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;

                case R.id.tv_account_login:
                    // 清除输入框内容, 切换登录方式
                    passwordEdit.getText().clear();
                    // The field holds either a code or a password, so it is cleared first to keep
                    // text typed in one mode out of the other.
                    if (loginMode == 0)
                    { // 当前是验证码模式，切换到密码模式
                        loginMode = 1;
                        accountLoginText.setText("手机验证码登录"); // 更新下方文本
                        loginTitle.setText("账号密码登录");
                        verifyCodeView.setVisibility(View.GONE); // 隐藏验证码按钮
                        passwordEdit.setHint("请输入密码");
                        // Password mode allows up to 100 characters of plain text and starts
                        // hidden.
                        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                        passwordToggleIcon.setVisibility(View.VISIBLE); // 显示密码切换图标
                        hintText.setVisibility(View.INVISIBLE);
                        // 初始为隐藏密码
                        passwordHidden = true;
                        passwordToggleIcon.setImageResource(R.drawable.login_close_eye);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    else
                    { // 当前是密码模式，切换到验证码模式
                        loginMode = 0;
                        accountLoginText.setText("账号密码登录");
                        loginTitle.setText("手机验证码登录/注册");
                        verifyCodeView.setVisibility(View.VISIBLE); // 显示验证码按钮
                        passwordEdit.setHint("请输入验证码");
                        // Code mode caps input at 6 characters with a numeric keyboard; together
                        // with validateInput this means exactly 6 are required.
                        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        hintText.setVisibility(View.VISIBLE);
                        passwordToggleIcon.setVisibility(View.GONE); // 隐藏密码切换图标
                        // 恢复为显示密码
                        passwordHidden = false;
                        passwordToggleIcon.setImageResource(R.drawable.login_open_eye);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    break;

                case R.id.tv_login:
                    KeyBoardUtils.hideKeyboard(view);
                    // Login only proceeds with the privacy box checked; otherwise the shake and
                    // the tip show why nothing happened.
                    if (privacyCheckBox.isChecked())
                    {
                        loginByClick();
                    }
                    else
                    {
                        showShakeAnimation();
                    }
                    break;

                case R.id.tv_login_qq:
                    // thirdType must be set before thirdPartyAuth, because the asynchronous auth
                    // callback reads it when it builds the bind request.
                    thirdType = "qq";
                    thirdPartyAuth(SHARE_MEDIA.QQ);
                    break;

                case R.id.tv_login_wx:
                    thirdType = "wx";
                    thirdPartyAuth(SHARE_MEDIA.WEIXIN);
                    break;

                case R.id.tv_login_ali:
                    thirdType = "weibo";
                    thirdPartyAuth(SHARE_MEDIA.SINA);
                    break;

                case R.id.tv_clause:
                    // Opens the service agreement in TipsActivity with a title and a page address.
                    Intent intent = new Intent(LoginActivity.this, TipsActivity.class);
                    intent.putExtra("title", getString(R.string.yd_protocol));
                    intent.putExtra("url", "https://docs.example/pages/server_agreement.html");
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * The observers are instance fields so initViewModel can register these same objects; each one
     * just forwards the response to its handler.
     */
    Observer<LoginByPasswordRes> loginByPasswordObserver = res -> handlePasswordLoginResult(res);
    Observer<LoginVerifyRes> loginVerifyObserver = res -> handleVerifyLoginResult(res);
    /**
     * Receives the platform user info asked for by getPlatformInfo; start and cancel are ignored,
     * and errors only show a toast.
     */
    private final UMAuthListener authListener = new UMAuthListener()
    {
        @Override
        public void onStart(SHARE_MEDIA platform)
        {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
        {
            // A null map ends the flow silently, without a toast.
            if (map == null)
            {
                return;
            }
            // WeChat passes openid as the account id plus unionid; other platforms must supply a
            // non-empty uid and send no union id.
            if (share_media == SHARE_MEDIA.WEIXIN)
            {
                thirdPartyLogin(share_media, map.get("openid"), map.get("unionid"));
            }
            else
            {
                String uid = map.get("uid");
                if (StringUtils.isEmpty(uid))
                {
                    UIUtils.showToastSafe("用户信息获取失败！");
                    return;
                }
                thirdPartyLogin(share_media, uid, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable)
        {
            UIUtils.showToastSafe("用户信息获取失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i)
        {

        }
    };

    private void handleVerifyLoginResult(LoginVerifyRes loginVerifyRes)
    {
        // Checks the response in order: a null response; a missing body, which shows the top-level
        // msg if there is one; a body code other than "200", which shows the remark if there is
        // one; then missing data, which returns with no message. Auto-login is turned on and the
        // user built only after all these pass.
        String errorMsg = "服务器繁忙, 请稍候再试";
        if (null == loginVerifyRes)
        {
            UIUtils.showToastSafe(errorMsg);
            return;
        }

        LoginVerifyRes.BodyBean body = loginVerifyRes.getBody();
        if (null == body)
        {
            UIUtils.showToastSafe(TextUtils.isEmpty(loginVerifyRes.getMsg()) ? errorMsg : loginVerifyRes.getMsg());
            return;
        }

        if (!"200".equals(body.getCode()))
        {
            String msg = body.getRemark();
            msg = TextUtils.isEmpty(msg) ? errorMsg : msg;
            UIUtils.showToastSafe(msg);
            return;
        }
        LoginVerifyRes.BodyBean.DataBean bean = loginVerifyRes.getBody().getData();
        if (bean == null)
        {
            return;
        }

        SPManager.getPublicSP().putBoolean("public_auto_login", true);

        UserInfo user = new UserInfo();
        // The phone number is read from the input field when the response arrives, not taken from
        // the response.
        user.mobile = getUserMobile();
        // accountId comes from the data's openid, while openId below comes from the body's openid;
        // the two are read from different levels.
        String accountId = bean.getOpenid();
        user.accountId = accountId; // 账号

        if (null != accountId)
        {
            // Analytics sign-in happens only when an account id is present.
            MobclickAgent.onProfileSignIn(accountId);
        }

        user.publicKey = loginVerifyRes.getBody().getPublicKey();
        user.openId = loginVerifyRes.getBody().getOpenid();
        user.token = loginVerifyRes.getBody().getToken();

        onLoginSuccess(user);
    }

    private void handlePasswordLoginResult(LoginByPasswordRes loginByPasswordRes)
    {
        // Same checks and user building as handleVerifyLoginResult, applied to the password
        // response types.
        String errorMsg = "服务器繁忙, 请稍候再试";
        if (null == loginByPasswordRes)
        {
            UIUtils.showToastSafe(errorMsg);
            return;
        }

        LoginByPasswordRes.BodyBean body = loginByPasswordRes.getBody();
        if (null == body)
        {
            UIUtils.showToastSafe(TextUtils.isEmpty(loginByPasswordRes.getMsg()) ? errorMsg : loginByPasswordRes.getMsg());
            return;
        }

        if (!"200".equals(body.getCode()))
        {
            String msg = body.getRemark();
            msg = TextUtils.isEmpty(msg) ? errorMsg : msg;
            UIUtils.showToastSafe(msg);
            return;
        }
        LoginByPasswordRes.BodyBean.DataBean bean = loginByPasswordRes.getBody().getData();
        if (bean == null)
        {
            return;
        }

        SPManager.getPublicSP().putBoolean("public_auto_login", true);

        UserInfo user = new UserInfo();
        user.mobile = getUserMobile();
        String accountId = bean.getOpenid();
        user.accountId = accountId; // 账号

        if (null != accountId)
        {
            MobclickAgent.onProfileSignIn(accountId);
        }

        user.publicKey = loginByPasswordRes.getBody().getPublicKey();
        user.openId = loginByPasswordRes.getBody().getOpenid();
        user.token = loginByPasswordRes.getBody().getToken();

        onLoginSuccess(user);
    }

    private static void onEnvSelected(DialogInterface dialog, int which)
    {
        // Static because it only touches the global Config and the shared HttpCaller. It sets the
        // UAT flag, rebuilds the config map and resets the base URL, so later requests use the
        // chosen environment. Any other index keeps the flag but still rebuilds.
        switch (which)
        {
            case 0:
                Config.isUat = true;
                break;
            case 1:
                Config.isUat = false;
        }
        Config.setConfigMap();
        HttpCaller.getCaller().resetUrl();
        if (dialog != null) dialog.dismiss();
    }

    private void loginByPassword()
    {
        // Any exception, such as an unsupported encoding, is printed and stops the request; the
        // user gets no message.
        try
        {
            LoginByPasswordReq loginReq = new LoginByPasswordReq();
            loginReq.setAction("ydmbaccount.ydaccount.loginByPassword");
            loginReq.setAppid(Config.getConfig("config_wutong_appid"));
            loginReq.setOption(true);
            loginReq.setReq_time(System.currentTimeMillis());
            loginReq.setVersion("V1.0");

            LoginByPasswordReq.BodyBean bodyBean = new LoginByPasswordReq.BodyBean();
            // accountId is filled with the current time in milliseconds, as a string.
            bodyBean.setAccountId(String.valueOf(System.currentTimeMillis()));
            bodyBean.setAccountSrc("ydapp");
            bodyBean.setAppVersion(PackageUtils.getVersionName());

            LoginByPasswordReq.BodyBean.LoginLog loginLog = new LoginByPasswordReq.BodyBean.LoginLog();
            loginLog.setClientIp(AppUtils.getLocalIpAddress(this));
            loginLog.setDeviceType("android");
            loginLog.setLoginCity(SPManager.getLoginCity());

            bodyBean.setLoginLog(loginLog);
            bodyBean.setClientId(PushManager.getInstance().getClientid(this));

            String mobile = getUserMobile();
            // The mobile goes through Base64, then whitespace removal (Base64.DEFAULT ends its
            // output with a newline), then URL encoding. For an 11-digit number, 11 bytes become
            // 16 Base64 characters ending in one '=', which URL encoding turns into %3D; '+' and
            // '/' would become %2B and %2F.
            bodyBean.setMobile(URLEncoder.encode(Base64.encodeToString(mobile.getBytes(), Base64.DEFAULT)
                    .replaceAll("[\\s*\t\n\r]", ""), "utf-8"));

            bodyBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            // The password bytes, in the platform default charset, go to
            // RSAUtils.encryptByPublicKey, and that result fills the password field.
            bodyBean.setPassword(RSAUtils.encryptByPublicKey(getPassword().getBytes()));
            loginReq.setData(bodyBean);
            new Gson().toJson(loginReq);
            // The response comes back to handlePasswordLoginResult through
            // loginByPasswordObserver.
            aboutVerifyViewModel.loginByPassword(loginReq);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 第三方登录
     */
    private void thirdPartyLogin(SHARE_MEDIA shareMedia, String accountId, String unionId)
    {
        ThirdLoginBindReq thirdLoginBindReq = new ThirdLoginBindReq();
        thirdLoginBindReq.setAction("ydmbaccount.ydaccount.thirdLoginBindMem");
        thirdLoginBindReq.setAppid(Config.getConfig("config_wutong_appid"));
        thirdLoginBindReq.setOption(true);
        thirdLoginBindReq.setReq_time(System.currentTimeMillis());
        thirdLoginBindReq.setToken("");
        thirdLoginBindReq.setVersion("V1.0");

        ThirdLoginBindReq.DataBean bodyBean = new ThirdLoginBindReq.DataBean();
        // accountId is the platform openid or uid, and it also fills the mobile field below.
        bodyBean.setAccountId(accountId);
        bodyBean.setAccountSrc("ydapp");
        bodyBean.setAppVersion(PackageUtils.getVersionName());

        ThirdLoginBindReq.DataBean.LoginLog loginLog = new ThirdLoginBindReq.DataBean.LoginLog();
        loginLog.setClientIp(AppUtils.getLocalIpAddress(this));
        loginLog.setDeviceType("android");
        loginLog.setLoginCity(SPManager.getLoginCity());

        bodyBean.setLoginLog(loginLog);
        bodyBean.setClientId(PushManager.getInstance().getClientid(getApplicationContext()));
        bodyBean.setMobile(accountId);
        bodyBean.setUnionid(unionId);
        bodyBean.setThirdType(thirdType);

        bodyBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        bodyBean.setValidateCode("");
        bodyBean.setUseMobile(false);
        // sign is the MD5 of the account id, "ydapp", a freshly read timestamp and a fixed suffix,
        // in that order.
        bodyBean.setSign(MD5Utils.getMd5(accountId + "ydapp" + System.currentTimeMillis() + "YOUR_SIGN_SALT"));

        thirdLoginBindReq.setData(bodyBean);
        // Removes the share SDK's stored authorization for this platform before the bind request
        // goes out.
        UMShareAPI.get(this.activity).deleteOauth(this, shareMedia, authListener);

        // A progress dialog is shown here and hidden first thing in both Retrofit callbacks, which
        // Retrofit runs on the main thread on Android.
        showDialog(null);
        RetrofitClient.getInstance().getApi(Config.getConfig("config_wutong_url")).thirdLoginBind(thirdLoginBindReq).enqueue(new retrofit2.Callback<LoginVerifyRes>()
        {
            @Override
            public void onResponse(Call<LoginVerifyRes> call, Response<LoginVerifyRes> response)
            {
                hideDialog();
                String errorMsg = "服务器繁忙, 请稍候再试";

                if (null == response.body())
                {
                    UIUtils.showToastSafe(errorMsg);
                    return;
                }

                if (null == response.body().getBody())
                {
                    UIUtils.showToastSafe(errorMsg);
                    return;
                }
                LoginVerifyRes.BodyBean body = response.body().getBody();
                // A failed result with code "821" (no bound phone) sends the user to
                // BindPhoneActivity with the openid and loginFrom and closes this screen. Any
                // other failure removes the platform authorization again and shows the remark or
                // the default message.
                if (!body.isResult())
                {
                    if ("821".equals(body.getCode()))
                    {
                        //未绑定手机号，跳转到绑定手机号页面
                        Intent intent = new Intent(LoginActivity.this.activity, BindPhoneActivity.class);
                        intent.putExtra("openid", accountId);
                        intent.putExtra("from", loginFrom);
                        LoginActivity.this.activity.startActivity(intent);
                        LoginActivity.this.activity.finish();
                    }
                    else
                    {
                        UMShareAPI.get(LoginActivity.this.activity).deleteOauth(LoginActivity.this, shareMedia, authListener);
                        UIUtils.showToastSafe(TextUtils.isEmpty(body.getRemark()) ? errorMsg : body.getRemark());
                    }
                    return;
                }

                LoginVerifyRes.BodyBean.DataBean bean = body.getData();
                // Unlike the code and password handlers, missing data here shows the default
                // message.
                if (bean == null)
                {
                    UIUtils.showToastSafe(errorMsg);
                    return;
                }

                SPManager.getPublicSP().putBoolean("public_auto_login", true);

                UserInfo user = new UserInfo();
                // The phone number comes from the response data, since the user typed none.
                user.mobile = bean.getMobile(); // 手机号
                user.accountId = bean.getOpenid(); // 账号

                user.publicKey = body.getPublicKey();
                user.openId = body.getOpenid();
                user.token = body.getToken();

                // Same steps as onLoginSuccess: save the user, bind the push alias, pass the
                // number to TestinAgent and initialise CryptoUtil with config values plus the new
                // token and public key.
                SPManager.getInstance().saveUser(user);
                PushManager.getInstance().bindAlias(LoginActivity.this.activity, user.mobile);
                TestinAgent.setUserInfo(StringUtils.checkString(user.mobile));

                // plat_form_port must be a numeric string; otherwise parseInt throws
                // NumberFormatException inside this callback.
                boolean result = CryptoUtil.initEncyptLib(LoginActivity.this.activity.getApplicationContext(), Config.getConfig("plat_form_ip"), Integer.parseInt(Config.getConfig("plat_form_port")), Config.getConfig("config_wutong_appid"), Config.getConfig("config_environment"), user.token, user.publicKey, PackageUtils.getVersionName());
                if (result)
                {
                    SPManager.getInstance().putUserToList(user);
                    EventBus.getDefault().post(new HomeHttpEvent());
                    // Routing matches onLoginSuccess, except that the generic non-empty loginFrom
                    // case is written out here instead of calling finishWithResult.
                    if (!StringUtils.isEmpty(loginFrom) && StringUtils.equals("send", loginFrom))
                    { // 登录成功直接跳快递页面
                        ActivityStartManger.goToSendExpressActivity(LoginActivity.this.activity);
                        LoginActivity.this.activity.finish();
                    }
                    else if (!StringUtils.isEmpty(loginFrom) && loginFrom.equals("batch_send"))
                    {
                        ActivityStartManger.goToBatchSendActivity(LoginActivity.this.activity);
                        LoginActivity.this.activity.finish();
                    }
                    else if (!StringUtils.isEmpty(loginFrom) && loginFrom.endsWith("activity_status_dialog"))
                    {
                        ActivityStartManger.goToH5ActivityStatus(LoginActivity.this.activity, actLinkUrl);
                        LoginActivity.this.activity.finish();
                    }
                    else if (!StringUtils.isEmpty(loginFrom))
                    {
                        EventBus.getDefault().post(new HomeHttpEvent());

                        if (loginFrom.equals(SendExpressNewActivity.class.getSimpleName())){
                            EventBus.getDefault().post(new ReloadAddressInfoFromLoginEvent());
                        }

                        Intent intent = new Intent();
                        LoginActivity.this.activity.setResult(IntentConstant.RESULT_LOGIN_FROM, intent);
                        LoginActivity.this.activity.finish();
                    }
                    else
                    {
                        EventBus.getDefault().post(new HomeHttpEvent());
                        ActivityStartManger.goToHomeActivity(getApplicationContext());
                        LoginActivity.this.activity.finish();
                    }
                    EventBus.getDefault().post(new refreshMemberInfoEvent());//刷新我的界面的数据
                }
                else
                {
                    UIUtils.showToastSafe("登录失败, 请重试");
                }
            }

            @Override
            public void onFailure(Call<LoginVerifyRes> call, Throwable t)
            {
                // On a network failure there is only a log line and the default toast; the screen
                // stays open so the user can retry.
                hideDialog();
                Log.e("LoginActivity", "onFailure" + t.getMessage());
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            }
        });

    }


    private void onLoginSuccess(UserInfo user)
    {
        // The shared end of code and password logins. It saves the user, binds the push alias to
        // the phone number, passes the number to TestinAgent and initialises CryptoUtil with the
        // server token and public key. Only when that returns true is the user added to the
        // recorded list, which initUsername reads next time, and the screen left. Otherwise a
        // toast asks the user to retry and the screen stays open.
        SPManager.getInstance().saveUser(user);
        PushManager.getInstance().bindAlias(this, user.mobile);

        TestinAgent.setUserInfo(StringUtils.checkString(user.mobile));
        // plat_form_port must parse as an int, or this throws before any navigation.
        boolean result = CryptoUtil.initEncyptLib(this, Config.getConfig("plat_form_ip"),
                Integer.parseInt(Config.getConfig("plat_form_port")),
                Config.getConfig("config_wutong_appid"),
                Config.getConfig("config_environment"),
                user.token,
                user.publicKey, PackageUtils.getVersionName());

        hideDialog();

        if (result)
        {
            SPManager.getInstance().putUserToList(user);

            hideDialog();
            // Order matters: the exact "send" and "batch_send" values and the
            // activity_status_dialog suffix are tested before the catch-all non-empty case. For
            // example, loginFrom "home_activity_status_dialog" opens the H5 page with actLinkUrl,
            // while "SendExpressNewActivity" falls through to finishWithResult, which also posts
            // the address-reload event.
            if (!StringUtils.isEmpty(loginFrom) && "send".equals(loginFrom))
            { // 登录成功直接跳快递页面
                ActivityStartManger.goToSendExpressActivity(this);
                finish();
            }
            else if (!StringUtils.isEmpty(loginFrom) && "batch_send".equals(loginFrom))
            { // 登录成功直接跳批量页面
                ActivityStartManger.goToBatchSendActivity(this);
                finish();
            }
            else if (!StringUtils.isEmpty(loginFrom) && loginFrom.endsWith("activity_status_dialog"))
            {
                ActivityStartManger.goToH5ActivityStatus(this, actLinkUrl);
                finish();
            }
            else if (!StringUtils.isEmpty(loginFrom))
            {
                EventBus.getDefault().post(new HomeHttpEvent());
                finishWithResult();
            }
            else
            {
                EventBus.getDefault().post(new HomeHttpEvent());
                ActivityStartManger.goToHomeActivity(getApplicationContext());
                finish();
            }
            // Posted after any successful branch, once finish has been requested.
            EventBus.getDefault().post(new refreshMemberInfoEvent());//刷新我的界面的数据
        }
        else
        {
            UIUtils.showToastSafe("登录失败, 请重试");
            hideDialog();
        }
    }

    private void initPrivacyText()
    {
        // Binds the privacy views and appends a clickable privacy-policy link to privateText; the
        // service agreement text uses the shared clickListener instead.
        privacyCheckBox = findViewById(R.id.activity_login_private_prompting);
        clauseText = findViewById(R.id.tv_clause);
        privateText = findViewById(R.id.tv_private);
        SpannableString protocolSpan = new SpannableString("和《示例快递隐私政策》");

        // The span runs from index 1 to the end, so the leading "和" stays plain and only the
        // bracketed title is clickable and coloured.
        protocolSpan.setSpan(new ClickableSpan()
        {

            @Override
            public void onClick(@NonNull View widget)
            {
                Intent intent = new Intent(LoginActivity.this, TipsActivity.class);
                intent.putExtra("url", "https://docs.example/pages/privacy_agreement.html");
                intent.putExtra("title", getString(R.string.yd_policy));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.login_yellow));        //设置文字颜色
                ds.setUnderlineText(false);                                         //设置下划线
                ds.clearShadowLayer();
                ds.bgColor = getResources().getColor(R.color.text_white);
            }
        }, 1, protocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        clauseText.setOnClickListener(clickListener);
        privateText.append(protocolSpan);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link text
        // does nothing.
        privateText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initUsername()
    {
        // 优先使用外部传入的手机号
        if (StringUtils.isEmpty(presetMobile))
        {
            List<UserInfo> users = SPManager.getInstance().getRecordedUserList();
            if (!ListUtils.isEmpty(users))
            {
                UserInfo last = users.get(users.size() - 1);
                setUsername(last.mobile);
            }
        }
        else
        {
            setUsername(presetMobile);
        }

        mobileEdit.setSelection(mobileEdit.getText().length());
    }

    private void showPopupTip()
    {
        // Skips when the activity is finishing or destroyed, or when the popup is already up. The
        // x offset centres the bubble background's width on the arrow icon's width. The y offset
        // lifts the popup above the check box by the box height, the popup height and 5 dp: with a
        // 48 px box, a 60 px popup and 5 dp at density 2 being 10 px, y is -118.
        if (isFinishing() || isDestroyed() || popupWindow.isShowing()) return;

        Drawable bg = getResources().getDrawable(R.drawable.bg_bubble_dark);
        Drawable arrow = getResources().getDrawable(R.drawable.icon_unselected);
        popupWindow.showAsDropDown(privacyCheckBox, arrow.getIntrinsicWidth() / 2 - bg.getIntrinsicWidth() / 2, -(privacyCheckBox.getMeasuredHeight() + popupWindow.getContentView().getMeasuredHeight()) - ScreenUtil.dip2px(this, 5));

        // The task runs on the timer's background thread, so the dismissal is posted to the UI
        // thread; 3 * 1000 ms is 3 seconds.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                if (popupWindow != null && popupWindow.isShowing())
                {
                    runOnUiThread(() -> dismissPopup());
                }
            }

            private void dismissPopup()
            {
                popupWindow.dismiss();
            }
        }, 3 * 1000);

    }

    private void thirdPartyAuth(SHARE_MEDIA shareMedia)
    {
        // Gate for platform logins: the privacy box must be checked and the platform app
        // installed, or a platform-specific toast appears. Otherwise getPlatformInfo delivers the
        // user info to authListener, whose onComplete starts thirdPartyLogin.
        if (privacyCheckBox.isChecked() == false)
        {
            showShakeAnimation();
            return;
        }
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        boolean install = mShareAPI.isInstall(this, shareMedia);
        if (!install)
        {
            if (shareMedia == SHARE_MEDIA.QQ)
            {
                UIUtils.showToastSafe("登录失败,未检测到QQ客户端");
            }
            if (shareMedia == SHARE_MEDIA.WEIXIN)
            {
                UIUtils.showToastSafe("登录失败,未检测到微信客户端");
            }
            if (shareMedia == SHARE_MEDIA.SINA)
            {
                UIUtils.showToastSafe("登录失败,未检测到微博客户端");
            }
            return;
        }
        mShareAPI.getPlatformInfo(this, shareMedia, authListener);
    }

    private void loginByClick()
    { // 根据当前UI状态调用相应的登录方法
        // 验证输入
        if (validateInput(mobileEdit, passwordEdit)) return;

        // loginMode alone picks the request, so the field's content counts as a code in mode 0 and
        // as a password in mode 1.
        if (loginMode == 0)
        { // 验证码登录
            loginByVerifyCode();
        }
        else
        { // 密码登录
            loginByPassword();
        }
    }

    /**
     * 验证码登录
     */
    private void loginByVerifyCode()
    {
        // Any exception, such as one from URL encoding, is printed and stops the request without a
        // message.
        try
        {
            LoginVerifyReq loginReq = new LoginVerifyReq();
            loginReq.setAction("ydmbaccount.ydaccount.loginByValidate");
            loginReq.setAppid(Config.getConfig("config_wutong_appid"));
            loginReq.setOption(true);
            loginReq.setReq_time(System.currentTimeMillis());
            loginReq.setVersion("V1.0");

            LoginVerifyReq.BodyBean bodyBean = new LoginVerifyReq.BodyBean();
            bodyBean.setAccountId(String.valueOf(System.currentTimeMillis()));
            bodyBean.setAccountSrc("ydapp");
            bodyBean.setAppVersion(PackageUtils.getVersionName());

            LoginVerifyReq.BodyBean.LoginLog loginLog = new LoginVerifyReq.BodyBean.LoginLog();
            loginLog.setClientIp(AppUtils.getLocalIpAddress(this));
            loginLog.setDeviceType("android");
            loginLog.setLoginCity(SPManager.getLoginCity());

            bodyBean.setLoginLog(loginLog);
            bodyBean.setClientId(PushManager.getInstance().getClientid(this));

            String mobile = getUserMobile();
            // Unlike loginByPassword, no whitespace is stripped here, so the trailing newline that
            // Base64.DEFAULT adds is URL-encoded too, as %0A.
            bodyBean.setMobile(URLEncoder.encode(Base64.encodeToString(mobile.getBytes(), Base64.DEFAULT), "utf-8"));

            bodyBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            // The code is sent as entered, without encryption; the response reaches
            // handleVerifyLoginResult through loginVerifyObserver.
            bodyBean.setValidateCode(getPassword());
            loginReq.setData(bodyBean);
            aboutVerifyViewModel.loginVerify(loginReq);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
