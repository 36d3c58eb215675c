/*
 * Runs the password-reset screen: the user enters a mobile number, requests an SMS code, enters
 * the code and a new password twice, and submits. Validation, request building and reply handling
 * follow the same pattern as sign-up, with a find_pwd code type and a find_pwd action. The
 * countdown starts as soon as the number passes validation, before the code request is sent, and
 * the code callback only reports the result. A successful reset opens the login screen with no
 * extras and closes this one.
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
import com.prisalin.app.function.my.bean.ResetPasswordInfo;
import com.prisalin.app.function.my.net.GetVerifyCodeReq;
import com.prisalin.app.function.my.net.GetVerifyCodeRes;
import com.prisalin.app.function.my.net.ResetPasswordReq;
import com.prisalin.app.function.my.net.ResetPasswordRes;

/**
 * 功      能：重置密码
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Only the confirm button is wired to this listener; other ids fall through.
     */
    private View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) { // 点击事件
            switch (v.getId()) {
                case R.id.tv_confirm:
                    onConfirmClicked();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Handles the reset reply. No body gives the fixed busy message. A false result shows the
     * server remark, or the busy message when the remark is empty. A true result goes to login.
     */
    private RequestCallback resetCallback = new RequestCallback<ResetPasswordReq, ResetPasswordRes>(this) {
        @Override
        public void onTrueMsg(ResetPasswordReq req, ResetPasswordRes response) {
            ResetPasswordRes.Response resp = response.getBody();
            if (resp == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (!resp.isResult()) { // 服务器返回失败
                    String result = resp.getRemark();
                    result = StringUtils.isEmpty(result) ? "服务器繁忙, 请稍候再试" : result;
                    UIUtils.showToastSafe(result);
                } else {
                    goToLoginActivity();
                }
            }
        }
    };

    /**
     * Shows a toast in each case but never touches the countdown, which getSmsVerifyCodeByClick
     * has already started.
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
                }
            }
        }
    };

    private VerifyCodeView verifyCodeView;

    private EditText mobileEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private TextView confirmText;

    /**
     * Filled by collectInfo on each valid confirm and read by submitResetPassword right after.
     */
    private ResetPasswordInfo resetInfo;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // There is no right-hand action here, unlike sign-up, so only the title and left button
        // are set.
        setTopTitleAndLeft(getResources().getString(R.string.tab_reset_password));
    }

    @Override
    protected void initView() {
        super.initView();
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
        // On each tap the keyboard is hidden, then the number is validated and, if it is valid, a
        // code is requested.
        verifyCodeView.setSendCodeListener(new VerifyCodeView.SendCodeListener() {
            @Override
            public void onStartSend() {
                KeyBoardUtils.hideKeyboard(getWindow()); // 先收起键盘
                getSmsVerifyCodeByClick();
            }
        });
    }

    // 校验手机号后发送获取短信验证码
    private void getSmsVerifyCodeByClick() {
        // Passing null for the other fields limits the check to the mobile number.
        if (validateInputs(mobileEdit, null, null, null)) {
            // The countdown starts here before the reply arrives, so it runs even if the server
            // later rejects the send.
            verifyCodeView.startToCountDown(); // 开始倒计时
            sendVerifyCode(mobileEdit.getText().toString().trim());
        }
    }

    // 点击确定
    private void onConfirmClicked() {
        // All four fields are checked in order; on the first failure nothing is collected or sent.
        if (validateInputs(mobileEdit, verifyCodeEdit, passwordEdit, passwordAgainEdit)) {
            collectInfo();
            submitResetPassword();
        }
    }

    // 收集信息
    private void collectInfo() {
        // Created lazily on the first valid confirm and overwritten field by field afterwards.
        if (resetInfo == null) {
            resetInfo = new ResetPasswordInfo();
        }
        resetInfo.mobile = mobileEdit.getText().toString().trim();
        resetInfo.verifyCode = verifyCodeEdit.getText().toString().trim();
        resetInfo.password = passwordEdit.getText().toString().trim();
        resetInfo.passwordAgain = passwordAgainEdit.getText().toString().trim();
    }

    // 提交找回密码申请
    private void submitResetPassword() {
        ResetPasswordReq req = new ResetPasswordReq();
        ResetPasswordReq.Request request = new ResetPasswordReq.Request();
        // The new password is sent once; passwordAgain is kept in resetInfo but not sent.
        request.setMessageCode(resetInfo.verifyCode);
        request.setNewPassword(resetInfo.password);
        request.setLoginName(resetInfo.mobile);
        req.setData(request);
        req.setAction("member.account.find_pwd");
        req.setVersion("V1.0");
        resetCallback.sendPostStringAsyncRequest(req, false);
    }

    // 发送获取短信验证码
    private void sendVerifyCode(String mobile) {
        GetVerifyCodeReq req = new GetVerifyCodeReq();
        GetVerifyCodeReq.Request request = new GetVerifyCodeReq.Request();
        // Code type for password reset; the mobile number is the trimmed field value.
        request.setType("find_pwd");
        request.setMobile(mobile);
        req.setData(request);
        req.setAction("member.account.send_message");
        req.setVersion("V1.0");
        verifyCodeCallback.sendPostStringAsyncRequest(req, false);
    }

    // 检查输入内容
    private boolean validateInputs(EditText mobile, EditText verifyCode, EditText password, EditText passwordAgain) {
        // Returns false at the first failed check, after a toast and a focus change, and true only
        // when every supplied field passes. Null arguments are skipped.
        boolean result = false;

        if (mobile != null) {
            String mobileStr = mobile.getText().toString().trim();
            if (StringUtils.isEmpty(mobileStr)) {
                UIUtils.showToastSafe("手机号不能为空");
                mobile.requestFocus(); // 获取焦点
                return result;
            }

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

        // A password must be non-empty and free of anything CheckUtils.isSpecialChar flags.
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


        // Values are compared after trimming: "pass12" and "pass12 " match, while "pass12" and
        // "pass13" clear every earlier check and fail only here, focusing the repeated field.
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

    // 跳转到登录界面
    public void goToLoginActivity() {
        // No number is passed to login; finish closes this screen so Back does not return to the
        // reset form.
        startActivity(new Intent(mContext, LoginActivity.class));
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
