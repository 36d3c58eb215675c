/*
 * Account management screen that shows the bound phone number masked, sends a verification code
 * for that number on tap, and opens the rebind page once the code request succeeds. The user comes
 * from SPManager in init, where the code LiveData of BindPhoneViewModel is also observed before
 * the layout is set. Other taps open account cancellation or close the screen.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.viewmodel.BindPhoneViewModel;

//账号管理
public class AccountManagerActivity extends BaseLifecycleActivity implements View.OnClickListener {

    /**
     * Read once in init and dereferenced without a null check in initView and onClick, so a stored
     * user must exist when the screen opens.
     */
    private UserInfo userInfo;
    private TextView phoneText;
    private BindPhoneViewModel bindPhoneViewModel;

    @Override
    protected void init() {
        super.init();
        userInfo = SPManager.getInstance().getUser();
        bindPhoneViewModel = LViewModelProviders.of(this, BindPhoneViewModel.class);
        // Registered with this activity as owner, so results arrive only while the screen is
        // active.
        bindPhoneViewModel.getGetCodeLiveData().observe(this, codeObserver);
        setContentView(R.layout.activity_account_manager);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("账号管理");
        setStatusBarColor(Color.WHITE);
        setTopBarColor(Color.WHITE);
        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    @Override
    protected void initView() {
        super.initView();

        phoneText = findViewById(R.id.tv_phone);
        // Masks the middle four digits of a run of eleven digits, for example 13812345678 becomes
        // 138****5678, and leaves other formats as they are. An empty mobile is not masked.
        String formatPhoneNum = StringUtils.isEmpty(userInfo.mobile) ? null : userInfo.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        phoneText.setText(StringUtils.isEmpty(userInfo.mobile) ? "未绑定" : formatPhoneNum);
        // Tapping the phone text sends a code to the bound phone; codeObserver then opens the
        // verification page.
        phoneText.setOnClickListener(this);
        findViewById(R.id.tv_unregister).setOnClickListener(this);
        leftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                SendMessageReq req = new SendMessageReq();
                req.setMobile(userInfo.mobile);
                // The request time is the current epoch time in milliseconds, sent as a decimal
                // string.
                req.setReqTime(String.valueOf(System.currentTimeMillis()));
                req.setAccountSrc("ydapp");
                req.setAccountId(userInfo.accountId);
                // The type marks this code as the check on the currently bound number before
                // rebinding.
                req.setType("ACCOUNT_CHANGE_BIND_OLD_MOBILE");
                bindPhoneViewModel.getVerifyCode(req);
                break;
            case R.id.tv_unregister:
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
            case R.id.left:
                finish();
                break;
        }
    }

    /**
     * Field initializers run during construction, so this observer exists before init registers
     * it.
     */
    private Observer<CommonIntCodeRes> codeObserver = this::onCodeResult;

    /**
     * A null reply gets a generic retry toast. Code 200 opens the rebind page, and any other code
     * shows the server's message.
     */
    private void onCodeResult(CommonIntCodeRes resResponseBean) {
        if (resResponseBean == null) {
            UIUtils.showToastSafe("获取验证码失败，请重试");
            return;
        }
        if (resResponseBean.getCode() == 200) {
            // Passes the displayed text, which is the masked number or the unbound label, not the
            // raw mobile from userInfo.
            ActivityStartManger.goToReBindActivity(this, phoneText.getText().toString());
        } else {
            UIUtils.showToastSafe(resResponseBean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page timing, ended here and restarted in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }
}
