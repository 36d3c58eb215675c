/*
 * Checks an SMS verification code before a new phone number can be bound. The code typed on screen
 * is wrapped in a VerifyPhoneReq and sent through BindPhoneViewModel. The reply comes back through
 * LiveData to verifyObserver, which either moves on to BindNewPhoneActivity or shows a toast.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.net.VerifyPhoneReq;
import com.prisalin.app.function.my.net.VerifyPhoneRes;
import com.prisalin.app.function.my.viewmodel.BindPhoneViewModel;

/**
 * @包名称: com.prisalin.app.function.my.activity
 * @类说明: 验证手机号页面
 */
public class RebindActivity extends BaseActivity implements View.OnClickListener {
    private String phone;
    private BindPhoneViewModel viewModel;
    private EditText codeInput;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_rebind);

        phone = getIntent().getStringExtra("phone");
        //get viewmodel
        viewModel = LViewModelProviders.of(this, BindPhoneViewModel.class);
        // Observing with this activity as lifecycle owner means results are delivered only while
        // the screen is started, and the observer is removed when the screen is destroyed.
        viewModel.getVerifyPhoneLiveData().observe(this, verifyObserver);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("");
        setTopLeftImage(R.mipmap.icon_navigation_back);

        mTopLeft.setOnClickListener(this);

        StatusBarUtils.setViewColorOfStatusBar(this, true);

    }

    @Override
    protected void initView() {
        TextView tvPhone = findViewById(R.id.text_content);
        tvPhone.setText(String.format("验证码已发送至%s", phone));

        codeInput = findViewById(R.id.et_code);

        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //返回
            case R.id.left:
                // Both the top-left control and the system back key go through onBackPressed.
                onBackPressed();
                break;
            //确定
            case R.id.tv_confirm:
                String smsCode = codeInput.getText().toString().trim();
                // Input is trimmed first, so a code made only of spaces counts as empty and no
                // request is sent.
                if (smsCode.equals("")) {
                    UIUtils.showToastSafe("验证码不能为空!");
                    return;
                }

                VerifyPhoneReq req = new VerifyPhoneReq();
                // A version name of 1.2.3 is sent as V1.2.3.
                req.setAppVersion("V" + PackageUtils.getVersionName());
                req.setAccountSrc("ydapp");
                // A logged-in user is identified by the stored accountId; otherwise a device UUID
                // from SystemUtils is used.
                req.setAccountId(SPManager.getInstance().isLogin() ? SPManager.getInstance().getUser().accountId : SystemUtils.getUUID());
                req.setReqTime(String.valueOf(System.currentTimeMillis()));
                req.setValidCode(smsCode);

                viewModel.verifyPhone(req);
                break;
            default:
                break;
        }
    }

    Observer<VerifyPhoneRes> verifyObserver = res -> {
        onVerifyResult(res);
    };

    private void onVerifyResult(VerifyPhoneRes res) {
        if (res != null) {
            if (res.getCode() == 200) {
                // Code 200 means the code was accepted. Finishing afterwards removes this screen,
                // so going back from the new-number page does not return here.
                Intent intent = new Intent(this, BindNewPhoneActivity.class);
                startActivity(intent);
                finish();
            } else {
                UIUtils.showToastSafe(res.getMessage());
            }
        } else {
            // A null result gets a fixed retry message, since there is no server message to show.
            UIUtils.showToastSafe("验证手机号失败，请重试");
        }

    }

    // 页面统计---页面结束
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 页面统计---页面起始
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
