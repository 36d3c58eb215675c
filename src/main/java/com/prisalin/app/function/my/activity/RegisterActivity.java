/*
 * Runs the sign-up screen: the user enters a mobile number, requests an SMS code, then enters the
 * code and a password twice and submits. The send-code button and the confirm button both go
 * through validateInputs, which checks only the fields it is given, before a request is built and
 * sent asynchronously through a RequestCallback. The code callback starts the resend countdown
 * only after the server reports success. A successful sign-up opens the login screen with the
 * number and closes this one, and the top-right link goes to login without a number.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.VerifyCodeView;
import com.prisalin.app.function.my.bean.RegisterInfo;
import com.prisalin.app.function.my.net.GetVerifyCodeReq;
import com.prisalin.app.function.my.net.GetVerifyCodeRes;
import com.prisalin.app.function.my.net.RegisterReq;
import com.prisalin.app.function.my.net.RegisterRes;

/**
 * 功      能：注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Shared by the confirm button and the top-right bar button; any other view id is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) { // 点击事件
            switch (v.getId()) {
                case R.id.tv_confirm:
                    onRegisterClicked();
                    break;

                case R.id.right:
                    // An empty string means the login screen gets no number extra.
                    goToLoginActivity("");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Handles the send-code reply in three cases. No body gives the fixed busy message. A body
     * with a false result shows the server's remark, or the busy message if the remark is empty.
     * Only a true result confirms the send and starts the countdown, so a failed send does not
     * start it.
     */
    private RequestCallback verifyCodeCallback = new RequestCallback<GetVerifyCodeReq, GetVerifyCodeRes>(this) {
        @Override
        public void onTrueMsg(GetVerifyCodeReq req, GetVerifyCodeRes response) {
            GetVerifyCodeRes.Response resp = response.getBody();
            if (resp == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (!resp.isResult()) { // 服务器返回失败
                    String result = resp.getRemark();
                    result = StringUtils.isEmpty(result) ? "服务器繁忙, 请稍候再试" : result;
                    UIUtils.showToastSafe(result);
                } else {
                    UIUtils.showToastSafe("发送短信成功");
                    verifyCodeView.startToCountDown(); // 开始倒计时
                }
            }
        }

        @Override
        public void onFalseMsg(GetVerifyCodeReq req, GetVerifyCodeRes response) { // 加载失败
            super.onFalseMsg(req, response);
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
        }
    };

    /**
     * Same three-way reply handling as the code callback. On success the number saved by
     * collectInfo is passed on, or an empty string if nothing was collected.
     */
    private RequestCallback registerCallback = new RequestCallback<RegisterReq, RegisterRes>(this) {
        @Override
        public void onTrueMsg(RegisterReq req, RegisterRes response) {
            RegisterRes.Response resp = response.getBody();
            if (resp == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (!resp.isResult()) { // 服务器返回失败
                    String result = resp.getRemark();
                    result = StringUtils.isEmpty(result) ? "服务器繁忙, 请稍候再试" : result;
                    UIUtils.showToastSafe(result);
                } else {
                    goToLoginActivity(registerInfo == null ? "" : registerInfo.mobile);
                }
            }
        }
    };

    private EditText mobileEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private TextView confirmText;

    private VerifyCodeView verifyCodeView;

    /**
     * Created on the first confirm that passes validation and refilled on each later one; read by
     * the register callback on success.
     */
    private RegisterInfo registerInfo;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.tab_register));
        setTopRightText(getResources().getString(R.string.have_account));
        // mTopRight is wired to the same listener, whose R.id.right case leads to login.
        mTopRight.setOnClickListener(clickListener);
    }

    @Override
    protected void initView() {
        mobileEdit = ((EditText) findViewById(R.id.et_mobile));
        verifyCodeEdit = ((EditText) findViewById(R.id.et_verify_code));
        verifyCodeView = ((VerifyCodeView) findViewById(R.id.vcv_code));
        passwordEdit = ((EditText) findViewById(R.id.et_password));
        passwordAgainEdit = ((EditText) findViewById(R.id.et_password_again));

        confirmText = ((TextView) findViewById(R.id.tv_confirm));
        confirmText.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; verifyCodeView is assigned only in initView and is
        // dereferenced here.
        setupVerifyCodeView();
    }

    // 设置验证码控件
    private void setupVerifyCodeView() {
        verifyCodeView.setMaxTime(60); // 设置最大倒计时时间
        // The view calls onStartSend when the user taps to send; the keyboard is hidden first,
        // then the number is validated.
        verifyCodeView.setSendCodeListener(new VerifyCodeView.SendCodeListener() {
            @Override
            public void onStartSend() {
                KeyBoardUtils.hideKeyboard(getWindow()); // 先收起键盘
                onSendCodeClicked();
            }
        }); // 设置发短信监听
    }

    // 校验手机号后发送获取短信验证码
    private void onSendCodeClicked() {
        // Only the number is checked here; the other arguments are null, so their checks are
        // skipped. A failed check shows a toast and sends no request.
        if (validateInputs(mobileEdit, null, null, null)) {
            sendVerifyCode(mobileEdit.getText().toString().trim());
        }
    }

    // 发送获取短信验证码
    private void sendVerifyCode(String mobile) {
        GetVerifyCodeReq req = new GetVerifyCodeReq();
        GetVerifyCodeReq.Request request = new GetVerifyCodeReq.Request();
        // The type marks a sign-up code, while the reset screen uses find_pwd with the same
        // action.
        request.setType("register");
        request.setMobile(mobile);
        req.setData(request);
        req.setAction("member.account.send_message");
        req.setVersion("V1.0");
        verifyCodeCallback.sendPostStringAsyncRequest(req, false);
    }

    // 点击确定
    private void onRegisterClicked() {
        // All four fields must pass before the values are copied and sent, so collectInfo never
        // runs on invalid input.
        if (validateInputs(mobileEdit, verifyCodeEdit, passwordEdit, passwordAgainEdit)) {
            collectInfo();
            submitRegister();
        }
    }

    // 收集信息
    private void collectInfo() {
        if (registerInfo == null) {
            registerInfo = new RegisterInfo();
        }
        // Each value is trimmed, matching the trimming done in validation, so what was checked is
        // what is sent.
        registerInfo.mobile = mobileEdit.getText().toString().trim();
        registerInfo.verifyCode = verifyCodeEdit.getText().toString().trim();
        registerInfo.password = passwordEdit.getText().toString().trim();
        registerInfo.passwordAgain = passwordAgainEdit.getText().toString().trim();
    }

    // 检查输入内容
    private boolean validateInputs(EditText mobile, EditText verifyCode, EditText password, EditText passwordAgain) {
        // Checks run in a fixed order: number, code, password, repeated password, then the match.
        // The first failure shows a toast, moves focus and returns false, and later checks do not
        // run.
        boolean result = false;

        if (mobile != null) {
            String mobileStr = mobile.getText().toString().trim();
            if (StringUtils.isEmpty(mobileStr)) {
                UIUtils.showToastSafe("手机号不能为空");
                mobile.requestFocus(); // 获取焦点
                return result;
            }

            // A non-empty number still fails if CheckUtils rejects its format.
            if (!CheckUtils.checkMobile(mobileStr, false)) {
                UIUtils.showToastSafe("无效电话号码");
                mobile.requestFocus(); // 获取焦点
                return result;
            }
        }

        if (verifyCode != null) {
            if (StringUtils.isEmpty(verifyCode.getText().toString().trim())) {
                UIUtils.showToastSafe("验证码不能为空");
                verifyCode.requestFocus(); // 获取焦点
                return result;
            }
        }

        if (password != null) {
            String passwordStr = password.getText().toString().trim();
            if (StringUtils.isEmpty(passwordStr)) {
                UIUtils.showToastSafe("密码不能为空");
                password.requestFocus(); // 获取焦点
                return result;
            }
            if (CheckUtils.isSpecialChar(passwordStr)) {
                UIUtils.showToastSafe("不能输入特殊字符");
                password.requestFocus();
                return result;
            }
        }

        if (passwordAgain != null) {
            String passwordDuplicate = passwordAgain.getText().toString().trim();
            if (StringUtils.isEmpty(passwordDuplicate)) {
                UIUtils.showToastSafe("再次输入密码不能为空");
                passwordAgain.requestFocus(); // 获取焦点
                return result;
            }
            if (CheckUtils.isSpecialChar(passwordDuplicate)) {
                UIUtils.showToastSafe("不能输入特殊字符");
                password.requestFocus();
                return result;
            }
        }


        // Runs only when both password fields were passed. Values are compared after trimming, so
        // "abc1" and "abc1 " match, while "abc1" and "abc2" pass every earlier check and fail
        // here.
        if (password != null && passwordAgain != null) {
            String passwordStr = password.getText().toString().trim();
            String passwordDuplicate = passwordAgain.getText().toString().trim();
            if (!StringUtils.equals(passwordStr, passwordDuplicate)) {
                UIUtils.showToastSafe("两次输入密码不一致");
                passwordAgain.requestFocus(); // 获取焦点
                return result;
            }
        }

        result = true;

        return result;
    }

    // 提交注册申请
    private void submitRegister() {
        RegisterReq req = new RegisterReq();
        RegisterReq.Request request = new RegisterReq.Request();
        // The login name is the mobile number and no full name is sent. The password is sent once,
        // since the repeat is used only for validation.
        request.setMessageCode(registerInfo.verifyCode);
        request.setFullName(null);
        request.setPassword(registerInfo.password);
        request.setLoginName(registerInfo.mobile);
        req.setData(request);
        req.setAction("member.account.new_register");
        req.setVersion("V1.0");
        registerCallback.sendPostStringAsyncRequest(req, false);
    }

    // 跳转到登录界面
    public void goToLoginActivity(String mobile) {
        Intent intent = new Intent(this, LoginActivity.class);
        // The number is attached as extra_user_mobile only when non-empty, and finish removes this
        // screen so Back does not return to it.
        if (!StringUtils.isEmpty(mobile)) {
            intent.putExtra("extra_user_mobile", mobile);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls destroy on the code view and clears the field; this is skipped when the view was
        // never found.
        if (verifyCodeView != null) {
            verifyCodeView.destroy();
            verifyCodeView = null;
        }
    }

}
