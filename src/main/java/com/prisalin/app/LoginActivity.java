/*
 * Signs a user in by phone number and password and, on success, stores the session values and can
 * open another screen. The intent's "to" extra names the activity to open after login, and "id"
 * fills in the account. Both default to empty strings so later checks can use equals. loginSubmit
 * checks the phone, then the password, and sends "C001" only when both return CHECK_OK. OnTrigger
 * handles only the reply for the latest requestId, saving token, public key, account id and login
 * name before setting up AppConfig's token and encryption.
 */
package com.prisalin.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.io.user.LoginReq;
import com.prisalin.app.io.user.LoginRes;
import com.prisalin.app.io.user.UserInfoBean;

public class LoginActivity extends ActivityBase {
    protected EditText accountEdit;    //手机号
    protected EditText passwordEdit;   //密码
    String targetActivity = "";
    String presetAccount = "";

    private int requestId;

    @Override
    public void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        setContentView(R.layout.login);

        accountEdit = (EditText)findViewById(R.id.edit_account);
		passwordEdit = (EditText) findViewById(R.id.edit_password);

        Intent intent = getIntent();
        targetActivity = intent.getStringExtra("to");
        // Null becomes "", so the equals checks below never see null.
        targetActivity = targetActivity == null ? "" : targetActivity;
        presetAccount = intent.getStringExtra("id");
        presetAccount = presetAccount == null ? "" : presetAccount;
        if (!"".equals(presetAccount)) {
            accountEdit.setText(presetAccount);
            // With the account already filled in, focus goes straight to the password.
            passwordEdit.requestFocus();
        }
    }

    /**
     * 到注册页面
     */
    public void loginToRegister(View view){
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, RegisterActivity.class);
        startActivity(intent);
        // Register finishes this screen, while reset does not, so back from reset returns here.
        LoginActivity.this.finish();
    }

    /**
     * 到重置页面
     */
    public void loginToReset(View view){
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, ResetActivity.class);
        startActivity(intent);
    }

    /**
     * 登录
     */
    public void loginSubmit(View view){
        //验证手机号
        String phoneCheckResult = com.prisalin.app.util.InputValidator
                .phoneCheck(accountEdit);
        // The validator returns a message string. CHECK_OK means valid, and any other string is
        // shown as the error toast.
        if (phoneCheckResult.equals(com.prisalin.app.common.Messages.CHECK_OK)) {
            //验证密码
            String passwordCheckResult = com.prisalin.app.util.InputValidator
                    .passwordCheck(passwordEdit);
            if (passwordCheckResult.equals(com.prisalin.app.common.Messages.CHECK_OK)) {
				//显示对话框
                showDialog("登录中。。。");
                //请求登录
				LoginReq loginReq = new LoginReq();
                LoginReq.LoginBean loginBean = new LoginReq.LoginBean();
				loginBean.setLoginName(accountEdit.getText().toString());
				loginBean.setPassword(passwordEdit.getText().toString());
				loginReq.setData(loginBean);
                // The id is kept so OnTrigger handles only the reply to this call.
                requestId = RequestManager.getCaller().call("C001", loginReq, false);
            } else {
                showToast(passwordCheckResult,0);
            }
        } else {
            showToast(phoneCheckResult,0);
        }
    }

    @Override
    public void OnTrigger(int code, TriggerEvent event) {
        switch (code) {
            case RequestManager.TRIGGER_RESPONSE: {
                com.prisalin.app.base.net.response.ResponseWrapper resp = (com.prisalin.app.base.net.response.ResponseWrapper) event.getObjParam();
                if (requestId == resp.getReqID()) {
                    hideDialog();
                    // Two levels of success: a failed or missing param gives a fixed toast, while
                    // a body with isResult false shows the server's remark.
                    if (resp.getParam() != null && resp.getParam().isSuccess()) {
                        LoginRes loginRes = (LoginRes) resp.getParam();
                        UserInfoBean loginResposeBean = loginRes.getBody();
                        //判断登录是否成功
                        if (loginResposeBean.isResult()) {
                            //获取tonken
                            String tonken = loginRes.getBody().getToken();
                            //远程端公钥
                            String publickey = loginRes.getBody().getPublicKey();
                            //帐户id
                            String accountId = loginRes.getBody().getData().getAccountId();
                            //登录名
                            String loginName = loginRes.getBody().getData().getAccountNumber().getLoginName();
                            //保存tonken
                            com.prisalin.app.base.db.LocalDataStore
                                    .getInstance().setValue
                                    ("auto_login_token", tonken);
                            //保存公钥
                            com.prisalin.app.base.db.LocalDataStore
                                    .getInstance().setValue
                                    ("auto_login_publickey", publickey);
                            //保存用户ID
                            com.prisalin.app.base.db.LocalDataStore
                                    .getInstance().setValue(
                                    "accountId", accountId);
                            //保存用户登录名
                            com.prisalin.app.base.db.LocalDataStore
                                    .getInstance().setValue(
                                    "mobile",
                                    loginName);
                            // 初始化token
                            com.prisalin.app.common.AppConfig.initToken();
                            //初始化密钥
                            com.prisalin.app.common.AppConfig.initEncyptLib();
                            // Result code 1 is set before finish so a caller that started login
                            // for a result receives it.
                            setResult(1);
                            if (!"".equals(targetActivity)) {
                                Intent intent = new Intent();
                                // The target is given as a fully qualified class name; a name with
                                // no matching declared activity makes startActivity throw
                                // ActivityNotFoundException.
                                intent.setClassName(LoginActivity.this, targetActivity);
                                // Only AddressActivity gets the extra "from" and "kind" values.
                                if (targetActivity.equals("com.prisalin.app.AddressActivity")) {
                                    intent.putExtra("from", "indi");
                                    intent.putExtra("kind", "sender");
                                }
                                startActivity(intent);
                            }
                            // The login screen finishes whether or not a target activity was
                            // opened.
                            finish();
                        } else {
                            showToast(loginResposeBean.getRemark(), 1);
                        }
                    } else {
                        showToast("登录失败", 1);
                    }
                }
            } break;
        }
    }
}
