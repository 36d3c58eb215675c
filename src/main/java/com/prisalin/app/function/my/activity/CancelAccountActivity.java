/*
 * Deletes the signed-in account in two steps. sendCode asks BindPhoneViewModel for an SMS code,
 * and onCodeResult receives the reply through LiveData, starts the countdown and opens a dialog
 * for the code. deleteAccount posts that code through Retrofit, and onDeleteResult clears the
 * stored user, resets auto login and swaps in the success view. userInfo is read once in init and
 * shared by both requests, so the mobile and account id sent are those stored when the screen
 * opened.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.http.basic.RetrofitManagement;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivityCancelAccountBinding;
import com.prisalin.app.databinding.ActivityCancelSuccessBinding;
import com.prisalin.app.databinding.VerifyCodeDialogBinding;
import com.prisalin.app.function.home.net.DeleteAccountReq;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.viewmodel.BindPhoneViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 注销账号: after agreeing to the terms the user asks for an SMS code, enters it and the account
 * is deleted; the stored login is then cleared and the success page is shown.
 */
public class CancelAccountActivity extends BaseLifecycleActivity {

    /**
     * Bound to the first child of contentLayout; onDeleteResult removes that child, so these views
     * are no longer on screen after success.
     */
    private ActivityCancelAccountBinding binding;
    private BindPhoneViewModel viewModel;
    /**
     * Read once; sendCode, showCodeDialog and deleteAccount all take mobile and accountId from it.
     */
    private UserInfo userInfo;

    /**
     * Kept in a field so one Observer instance is registered on the code LiveData.
     */
    private final Observer<CommonIntCodeRes> codeObserver = this::onCodeResult;

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, BindPhoneViewModel.class);
        // Observed with this activity as lifecycle owner, so replies reach onCodeResult only while
        // the activity is started and stop once it is destroyed.
        viewModel.getGetCodeLiveData().observe(this, codeObserver);
        return viewModel;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_cancel_account);
        // The inflated layout is taken as contentLayout's first child, the same child
        // onDeleteResult later replaces.
        binding = ActivityCancelAccountBinding.bind(contentLayout.getChildAt(0));
        userInfo = SPManager.getInstance().getUser();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("注销账号");
        leftView.setOnClickListener(v -> finish());
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The send button counts down from 60 before it can be used again; the countdown only
        // starts once a code reply succeeds.
        binding.tvCancelAccount.setMaxTime(60);
        // Taps go to sendCode, which checks its preconditions before any request is made.
        binding.tvCancelAccount.setSendCodeListener(this::sendCode);
        // the notice opens as the other agreements do: its page in TipsActivity
        binding.tvClause.setOnClickListener(v -> startActivity(new Intent(this, TipsActivity.class)
                .putExtra("title", getString(R.string.cancel_account_notice_title))
                .putExtra("url", Config.getConfig(Config.BASE_URL) + "opserver/pages/agreements_files/yd_cancel_notice.html")));
    }

    /**
     * Sends nothing unless the agreement box is ticked and the stored mobile is non-empty; each
     * failed check shows only a toast.
     */
    private void sendCode() {
        if (!binding.cbAgree.isChecked()) {
            UIUtils.showToastSafe("请先阅读并同意注销须知");
            return;
        }
        if (TextUtils.isEmpty(userInfo.mobile)) {
            UIUtils.showToastSafe("未绑定手机号");
            return;
        }
        SendMessageReq req = new SendMessageReq();
        req.setMobile(userInfo.mobile);
        // The current time in milliseconds since the epoch, written as a decimal string.
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setAccountSrc("ydapp");
        req.setAccountId(userInfo.accountId);
        // The type value tells the server which kind of code to send.
        req.setType("ACCOUNT_CANCEL");
        // The reply does not come back here; it arrives through the observed LiveData in
        // onCodeResult.
        viewModel.getVerifyCode(req);
    }

    /**
     * A null reply and any code other than 200 both count as failure. The server message is shown
     * when present, else the default text. Only code 200 starts the countdown and opens the
     * dialog.
     */
    private void onCodeResult(CommonIntCodeRes res) {
        if (res == null) {
            UIUtils.showToastSafe("获取验证码失败，请重试");
            return;
        }
        if (res.getCode() != 200) {
            UIUtils.showToastSafe(TextUtils.isEmpty(res.getMessage()) ? "获取验证码失败，请重试" : res.getMessage());
            return;
        }
        binding.tvCancelAccount.startToCountDown();
        showCodeDialog();
    }

    /**
     * Builds a new dialog on every call, so each successful code reply opens its own.
     */
    private void showCodeDialog() {
        VerifyCodeDialogBinding dialogBinding = VerifyCodeDialogBinding.inflate(LayoutInflater.from(this));
        dialogBinding.titleText.setText("注销账号");
        dialogBinding.contentText.setText(String.format("验证码已发送至%s",
                userInfo.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.cancelText.setOnClickListener(v -> dialog.dismiss());
        // Empty or whitespace-only input keeps the dialog open with a toast. Otherwise the dialog
        // is closed before the delete request goes out, so one tap sends once.
        dialogBinding.verifyText.setOnClickListener(v -> {
            String code = dialogBinding.verifyInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                UIUtils.showToastSafe("验证码不能为空!");
                return;
            }
            dialog.dismiss();
            deleteAccount(code);
        });
        dialog.show();
    }

    /**
     * Sends the same account id, source and mobile as the code request, plus a fresh reqTime and
     * the typed code, as one flat DeleteAccountReq.
     */
    private void deleteAccount(String validCode) {
        DeleteAccountReq req = new DeleteAccountReq();
        req.setAccountId(userInfo.accountId);
        req.setAccountSrc("ydapp");
        req.setMobile(userInfo.mobile);
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setValidCode(validCode);
        // The service is built against the gateway base URL from Config, so the relative path in
        // Api resolves against it.
        RetrofitManagement.getInstance()
                .getService(Api.class, Config.getConfig("retrofit_getway_base_url"), false)
                .deleteAccount(req)
                .enqueue(new Callback<CommonIntCodeRes>() {
                    @Override
                    public void onResponse(Call<CommonIntCodeRes> call, Response<CommonIntCodeRes> response) {
                        // Retrofit gives a null body for a non-2xx reply, which onDeleteResult
                        // treats as failure. runOnUiThread keeps the view changes on the main
                        // thread.
                        runOnUiThread(() -> onDeleteResult(response.body()));
                    }

                    @Override
                    public void onFailure(Call<CommonIntCodeRes> call, Throwable t) {
                        // Network and conversion errors are passed on as null so they take the
                        // same failure path.
                        runOnUiThread(() -> onDeleteResult(null));
                    }
                });
    }

    /**
     * On failure it shows the server message or a default and leaves the form in place, so the
     * user can ask for a new code. On success the stored user is cleared before the view is
     * swapped.
     */
    private void onDeleteResult(CommonIntCodeRes res) {
        if (res == null || res.getCode() != 200) {
            String message = res == null ? null : res.getMessage();
            UIUtils.showToastSafe(TextUtils.isEmpty(message) ? "注销失败，请稍后重试" : message);
            return;
        }
        SPManager.getInstance().clearUser();
        // Also resets the public_auto_login flag in the public store, not only the user entry.
        SPManager.getPublicSP().putBoolean("public_auto_login", false);
        // Stops the countdown before its view is removed along with the rest of the form.
        binding.tvCancelAccount.destroy();
        ActivityCancelSuccessBinding successBinding = ActivityCancelSuccessBinding.inflate(getLayoutInflater());
        // The success page replaces the form inside this same activity; no new activity is
        // started.
        contentLayout.removeAllViews();
        contentLayout.addView(successBinding.getRoot());
        successBinding.tvBack.setOnClickListener(v -> {
            // Back opens the home activity and then closes this one.
            ActivityStartManger.goToHomeActivity(this);
            finish();
        });
    }

    /**
     * Account deletion: a flat request posted to the path named like the method, as the other
     * flat account calls.
     */
    interface Api {
        /**
         * A relative path, resolved against the base URL given when the service is built.
         */
        @POST("deleteAccount")
        Call<CommonIntCodeRes> deleteAccount(@Body DeleteAccountReq req);
    }
}
