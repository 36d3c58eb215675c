/*
 * Handles a scanned login key, which init reads from the intent extra "extra_scan_login_key".
 * onCreate sends a "confirm" notice for that key at once. The login button sends a scan_login
 * request carrying the signed-in account id. The cancel button and the back key send a "cancel"
 * notice and close the screen once it is answered. Each request uses its own HttpTask, and
 * onDestroy cancels all three.
 */
package com.prisalin.app.function.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.net.ScanLoginNotifyReq;
import com.prisalin.app.function.home.net.ScanLoginNotifyRes;
import com.prisalin.app.function.home.net.ScanLoginReq;
import com.prisalin.app.function.home.net.ScanLoginRes;

/**
 * 扫码登录
 */
public class ScanLoginActivity extends BaseActivity {

    private String loginKey;

    /**
     * The cancel button goes through onBackPressed, so it behaves exactly like the back key.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_login) {
                submitScanLogin();
            } else if (id == R.id.tv_cancel) {
                onBackPressed();
            }
        }
    };


    /**
     * No loading indicator is shown, and error and success replies are ignored. The request only
     * tells the server that the code was scanned.
     */
    private HttpTask confirmTask = new HttpTask<ScanLoginNotifyReq, ScanLoginNotifyRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onErrorMsg(ScanLoginNotifyReq reqInfo, String msg) {
        }

        @Override
        public void onResponseMsg(ScanLoginNotifyReq reqInfo, ScanLoginNotifyRes resInfo) {
            super.onResponseMsg(reqInfo,resInfo);
        }

        @Override
        public void onTrueMsg(ScanLoginNotifyReq reqInfo, ScanLoginNotifyRes resInfo) {
        }
    };

    /**
     * Finishes on both an error and a response, so the screen closes whatever the server answers.
     */
    private HttpTask cancelTask = new HttpTask<ScanLoginNotifyReq, ScanLoginNotifyRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onErrorMsg(ScanLoginNotifyReq reqInfo, String msg) {
            finish();
        }

        @Override
        public void onResponseMsg(ScanLoginNotifyReq reqInfo, ScanLoginNotifyRes resInfo) {
            super.onResponseMsg(reqInfo,resInfo);
            finish();
        }

        @Override
        public void onTrueMsg(ScanLoginNotifyReq reqInfo, ScanLoginNotifyRes resInfo) {
        }
    };

    /**
     * Only onTrueMsg is overridden. A null body shows a fixed message. A false result shows the
     * server's remark, or that fixed message if the remark is empty. A true result shows a success
     * message and finishes.
     */
    private HttpTask loginTask= new HttpTask<ScanLoginReq, ScanLoginRes>(this) {

        @Override
        public void onTrueMsg(ScanLoginReq reqInfo, ScanLoginRes resInfo) {
            ScanLoginRes.Response body = resInfo.getBody();
            if(body == null){
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
            }else{
                if(!body.isResult()){
                    String remark = body.getRemark();
                    if(StringUtils.isEmpty(remark)){
                        remark = "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5";
                    }
                    UIUtils.showToastSafe(remark);
                }else{
                    UIUtils.showToastSafe("\u626b\u7801\u767b\u5f55\u6210\u529f");
                    finish();
                }
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_scan_login);
        // The key may be null if the extra is missing. The confirm and cancel requests send it as
        // it is, and submitScanLogin passes it through StringUtils.checkString.
        loginKey = getIntent().getStringExtra("extra_scan_login_key");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_scan_login));
    }

    @Override
    protected void initView() {
        super.initView();
        TextView login = (TextView) findViewById(R.id.tv_login);
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);

        login.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The confirm notice goes out right after creation, before the user has tapped anything.
        confirmScanLogin();
    }

    private void confirmScanLogin() {
        RequestBean<ScanLoginNotifyReq.Request> request = new ScanLoginNotifyReq();
        ScanLoginNotifyReq.Request data = new ScanLoginNotifyReq.Request();
        data.setOption("confirm");
        data.setKey(loginKey);
        request.setData(data);
        // Confirm and cancel share this action and version and differ only in the option value.
        request.setAction("member.account_new.upload_scan_result");
        request.setVersion("V1.0");
        confirmTask.sendPostStringAsyncRequest(request, false);
    }

    private void cancelScanLogin() {
        RequestBean<ScanLoginNotifyReq.Request> request = new ScanLoginNotifyReq();
        ScanLoginNotifyReq.Request data = new ScanLoginNotifyReq.Request();
        data.setOption("cancel");
        data.setKey(loginKey);
        request.setData(data);
        request.setAction("member.account_new.upload_scan_result");
        request.setVersion("V1.0");
        cancelTask.sendPostStringAsyncRequest(request, false);
    }

    /**
     * super is not called, so the screen stays open until cancelTask's callback calls finish.
     */
    @Override
    public void onBackPressed() {
        cancelScanLogin();
    }

    private void submitScanLogin(){
        RequestBean<ScanLoginReq.Request> request = new ScanLoginReq();
        ScanLoginReq.Request data = new ScanLoginReq.Request();
        // The login state is checked before anything is sent; if the user is not signed in, a
        // toast is shown and no request goes out.
        if(!SPManager.getInstance().isLogin()){
            UIUtils.showToastSafe("\u60a8\u8fd8\u6ca1\u6709\u767b\u5f55");
            return;
        }
        data.setAccountId(SPManager.getInstance().getUser().accountId);
        request.setData(data);
        data.setKey(StringUtils.checkString(loginKey));
        request.setAction("member.account_new.scan_login");
        request.setVersion("V1.0");
        loginTask.sendPostStringAsyncRequest(request, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three tasks are cancelled on destroy, including ones that may still be in flight.
        if(confirmTask != null){
            confirmTask.cancel();
        }

        if(cancelTask!= null){
            cancelTask.cancel();
        }
        if(loginTask != null){
            loginTask.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking for the MobclickAgent analytics library is paired here with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
