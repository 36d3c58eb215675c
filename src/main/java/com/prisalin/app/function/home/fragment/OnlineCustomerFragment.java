/*
 * Hosts the online customer service web page in a WebView. After the web settings are applied, it
 * asks the member-id view model for the current user's member id. When the result arrives, the
 * observer builds the page URL from a configured base plus memberId and reqTime, loads it, and
 * installs a back-key handler that steps back through the page history. Analytics page start and
 * end are reported in onResume and onPause, and the WebView is torn down in onDestroy.
 */
package com.prisalin.app.function.home.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.bean.OnlineCustomerBean;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.bean.MemberIdReq;
import com.prisalin.app.function.send.bean.MemberIdRes;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服
 */
public class OnlineCustomerFragment extends BaseLifecycleFragment {
    private WebView mWebView;

    private GetAdvinfosViewModel mAdvinfoViewModel;
    /**
     * A snapshot of the stored user taken in init; getJsonStr reads it.
     */
    private UserInfo mUser;

    @Override
    protected void init() {

        mUser = SPManager.getInstance().getUser();

    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {

        // initWebSetting reads mWebView, so it needs initView to have run first.
        initWebSetting();
    }

    @Override
    protected void initView(View view) {

        mWebView = view.findViewById(R.id.webView_online_customer);
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // The list holds just the member-id view model, whose observer is registered here with the
        // fragment as owner.
        List<ViewModel> viewModels = new ArrayList<>();

        mAdvinfoViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);

        mAdvinfoViewModel.getMemberIdResMutableLiveData().observe(this, memberIdResObserver);

        viewModels.add(mAdvinfoViewModel);
        return viewModels;

    }

    @Override
    public void onDestroy() {

        // Child views are removed and history cleared before destroy. The field is then nulled so
        // that later code sees no WebView.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Ends the analytics page named by the class's simple name, matching the start call in
        // onResume.
        MobclickAgent.onPageEnd(OnlineCustomerFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onPageStart(OnlineCustomerFragment.class.getSimpleName());
    }

    @Override
    protected View setContentView() {
        // These flags are set on the host activity's window. Resize keeps page inputs above the
        // keyboard, and hidden keeps the keyboard closed when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return UIUtils.inflate(R.layout.fragment_online_customer);
    }

    @Override
    protected ViewModel initViewModel() {
        // Returns null; the view model is supplied through initViewModelList instead.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebSetting() {


        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //  隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // Cached resources are used whenever present, even if expired, and the network is used
        // only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);

        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 默认自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 开启数据库存储
        webSettings.setDatabaseEnabled(true);

        // The client is set before the member-id request goes out, so the URL that the observer
        // later loads passes through MyWebViewClient.
        mWebView.setWebViewClient(new MyWebViewClient());
        getMemberSignInfo();

    }

    /**
     * 设置监听 是否可返回
     */
    @NonNull
    private View.OnKeyListener onKeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back-key down event with history to return to is consumed, by going back
                // one page. Everything else returns false and gets the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;//默认为false 传递到webview内加载
            }
        };
    }

    private void getMemberSignInfo() {
        MemberIdReq memberIdReq = new MemberIdReq();
        MemberIdReq.BodyBean bodyBean = new MemberIdReq.BodyBean();
        memberIdReq.setAction("ydmbaccount.ydaccount.mc.query.member.id");
        memberIdReq.setAppid(Config.getConfig("popularize_app_id"));
        memberIdReq.setReq_time(System.currentTimeMillis());

        memberIdReq.setToken(SPManager.getInstance().getUser().token);
        memberIdReq.setVersion("V1.0");
        memberIdReq.setData(bodyBean);

        // Uses the stored account id, or the value from SystemUtils.getUUID when that id is empty.
        bodyBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);

        bodyBean.setAccountSrc("ydapp");
        bodyBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        // The response is delivered to memberIdResObserver.
        mAdvinfoViewModel.getMemberId(memberIdReq, false);

    }

    @NonNull
    private String getJsonStr() {
        // With no user this returns an empty string. Otherwise each empty id, mobile or name
        // becomes an empty string, and the bean is serialised with Gson.
        if (mUser == null) return "";
        OnlineCustomerBean customerBean = new OnlineCustomerBean();
        customerBean.setId(StringUtils.isEmpty(mUser.accountId) ? "" : mUser.accountId);
        customerBean.setPhone(StringUtils.isEmpty(mUser.mobile) ? "" : mUser.mobile);
        customerBean.setName(StringUtils.isEmpty(mUser.name) ? "" : mUser.name);
        return new Gson().toJson(customerBean);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Loads the requested URL in this same WebView.
            webView.loadUrl(s);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops loading any page whose certificate fails validation.
            handler.cancel();
        }

    }

    Observer<MemberIdRes> memberIdResObserver = new Observer<MemberIdRes>() {
        @Override
        public void onChanged(MemberIdRes memberIdRes) {
            // A null result leaves the WebView blank. A missing body or empty data still loads the
            // page, with an empty memberId.
            if (memberIdRes == null) return;

            String content = "";

            if (memberIdRes.getBody() != null && !StringUtils.isEmpty(memberIdRes.getBody().getData())) {
                content = memberIdRes.getBody().getData();
            }

            String webUrl = getWebUrl(content);
            mWebView.loadUrl(webUrl);
            mWebView.setOnKeyListener(onKeyListener());
        }
    };

    private String getWebUrl(String memberId) {
        // Parameters are appended with a leading ampersand, not a question mark. For example,
        // memberId M1 gives the configured base followed by &memberId=M1&reqTime= and the current
        // milliseconds.
        StringBuilder url = new StringBuilder(Config.getConfig("url_customer_online"));
        url.append("&memberId=").append(memberId).append("&reqTime=").append(System.currentTimeMillis());
        return url.toString();
    }
}
