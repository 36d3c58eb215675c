/*
 * Hosts a single web page in a WebView for subclasses, which supply the address through
 * setHtmlUrl. init sets the layout and reads the "secondPage" extra, initView builds the WebView
 * into its container, and onCreate then calls initWebView, which hands the view to HtmlManager for
 * settings and callbacks and loads the page. HtmlManager's title and jump events are routed to the
 * overridable hooks onTitleReceived and onWebViewJump. Results from other screens either reload
 * the page with login parameters or pass a chosen address into the page's JavaScript, and
 * onDestroy tears the WebView down.
 */
package com.prisalin.app.common.html;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.send.bean.AddressInfo;

import java.util.HashMap;

/**
 * @Description: WebView简单显示页面
 */
public abstract class BaseHtmlActivity extends BaseActivity {
    /**
     * Built in code, not inflated from the layout, and set to null in onDestroy.
     */
    public WebView mWebView;
    private LinearLayout ll_html;//WebView容器
    protected HtmlManager htmlManager;
    /**
     * Route passed to HtmlManager.loadUrl together with the main URL; it stays null when the
     * launching Intent has no "secondPage" extra.
     */
    protected String secondPage = null;//H5页面内打开二级页面的路由地址

    /**
     * 设置WebView显示url
     */
    public abstract String setHtmlUrl();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_base_html);
        // Read here so the value is ready when initWebView passes it to HtmlManager.loadUrl.
        secondPage = getIntent().getStringExtra("secondPage");
    }

    @Override
    protected void initView() {
        super.initView();
        ll_html = findViewById(R.id.ll_html);
        // Created with mContext and added with MATCH_PARENT in both dimensions so it fills
        // ll_html; initWebView needs this instance, so it must run after initView.
        mWebView = new WebView(mContext);
        ll_html.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, the page is reloaded from setHtmlUrl with openid (the stored
        // user's accountId) and source added as query parameters by StringUtils.getGenerateUrl.
        if (requestCode == IntentConstant.REQUEST_LOGIN_FROM && resultCode == RESULT_OK) {
            HashMap<String, String> params = new HashMap<>();
            params.put("openid", SPManager.getInstance().getUser().accountId);
            params.put("source", "ydapp");
            mWebView.loadUrl(StringUtils.getGenerateUrl(setHtmlUrl(), params));
        }
        // Handled only when both the request code and the result code are 22; the AddressInfo is
        // turned into its address bean, serialized by Gson, and passed as one single-quoted string
        // argument to the page's getAddressFromYdApp function.
        if (requestCode == 22 && resultCode == requestCode) {
            if (data != null) {
                AddressInfo addressInfo = data.getParcelableExtra("extra_address_info");
                Gson gson = new Gson();
                String strInfo = gson.toJson(addressInfo.toAddressBean());
                mWebView.evaluateJavascript("getAddressFromYdApp('" + strInfo + "')", null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            // The view is detached from its container before it is stopped, cleared and destroyed.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            // Cleared so the null checks here and in later callers see that the view is gone.
            mWebView = null;
        }
    }

    protected void initWebView() {
        htmlManager = new HtmlManager();
        htmlManager.initWebSettings(this, mWebView);
        // Callbacks are registered before the load below, so events from the first page already
        // reach onTitleReceived and onWebViewJump.
        htmlManager.setTitleReceiver(new HtmlManager.WebReceiver() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                onTitleReceived(title);
            }

            @Override
            public void onJumpUrl(WebView view, String url) {
                onWebViewJump(url);
            }
        });
        // An empty URL leaves the WebView set up but with nothing loaded.
        if (StringUtils.isEmpty(setHtmlUrl())) {
            return;
        }
        htmlManager.loadUrl(mWebView, setHtmlUrl(), secondPage);
    }

    /**
     * web发生跳转回调
     *
     * @param url H5页面请求网址
     */
    protected void onWebViewJump(String url) {
    }

    /**
     * web页面标题回调
     *
     * @param title 获取到的标题
     */
    protected void onTitleReceived(String title) {
    }
}
