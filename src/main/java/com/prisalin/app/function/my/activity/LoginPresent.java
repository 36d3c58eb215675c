/*
 * Validates the typed mobile number and password, sends them as a login request, and on success
 * stores the returned session values in user preferences before sending the view home. Validation
 * and the request both run from loginTask, and the view must be attached first because mView is
 * read without a check.
 */
package com.prisalin.app.function.my.activity;

import android.content.Context;

import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.mvp.BasePresent;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.net.LoginReq;
import com.prisalin.app.function.my.net.LoginRes;

public class LoginPresent extends BasePresent<LoginContract.View> implements LoginContract.Present {
    public LoginPresent(Context mContext) {
        super(mContext);
    }

    /**
     * Returns false on the first failing rule. An empty mobile fails without a toast, while a
     * badly formed mobile or an empty password shows a toast.
     */
    private boolean checkLoginInput(String u, String p) {
        if (StringUtils.isEmpty(u)) {
            return false;
        }
        if (!CheckUtils.checkMobile(u, false)) {
            UIUtils.showToastSafe("手机号格式不正确");
            return false;
        }

        if (StringUtils.isEmpty(p)) {
            UIUtils.showToastSafe("请输入密码（6-16位字符）");
            return false;
        }
        return true;
    }

    @Override
    public void loginTask() {
        String username = mView.getUserMobile();
        String psw = mView.getPassword();
        // Invalid input stops here, so no request is built or sent.
        if (!checkLoginInput(username, psw)) {
            return;
        }
        // The action name and version tell the server which operation the request body is for.
        RequestBean<LoginReq.Request> req = new LoginReq();
        req.setAction("member.account.login");
        req.setVersion("V1.0");
        LoginReq.Request request = new LoginReq.Request();
        request.setLoginName(username);
        request.setPassword(psw);
        req.setData(request);

        // The anonymous task only overrides the success callback, so failures are left to
        // HttpTask's own handling.
        new HttpTask<LoginReq, LoginRes>(mContext) {
            @Override
            public void onTrueMsg(LoginReq u, LoginRes t) {
                LoginRes.Response res = t.getBody();
                LogUtils.i("ZL", res.toString());
                // When the result flag is false nothing is stored and the view stays on the login
                // screen.
                if (res.isResult()) {
                    String publicKey = res.getPublicKey();
                    String token = res.getToken();
                    String accountId = res.getData().getAccountId();
                    String name = res.getData().getAccountNumber().getLoginName();
                    String openid = res.getOpenid();
                    // All five values are written before goToHome, so the next screen can read
                    // them.
                    SPManager.getUserSP().putString("user_public_key", publicKey);
                    SPManager.getUserSP().putString("user_tspoken", token);
                    SPManager.getUserSP().putString("user_account_id", accountId);
                    SPManager.getUserSP().putString("user_mobile", name);
                    SPManager.getUserSP().putString("user_openid", openid);
                    LoginPresent.this.mView.goToHome();
                }
            }
        }.sendPostStringAsyncRequest(req, false);
    }
}
