/*
 * Shows the version information page in a WebView. The URL is a configured base with =V and the
 * app version name appended, links open inside the same WebView, and the page title replaces the
 * top bar title once loading finishes. Both the back key and the top-left button go back through
 * web history first and close the page only when there is none.
 */
package com.prisalin.app.function.my.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.ObjectUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.BaseHtmlActivity;

/**
 * 版本信息Activity
 */

public class VersionInfoActivity extends BaseHtmlActivity {
    private HtmlManager webHelper;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.tab_version_info));
        mTopLeft.setOnClickListener(clickListener);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWebView() {
        webHelper = new HtmlManager();
        // The client is set before the settings and the first load, so the first page already uses
        // it.
        webHelper.setWebViewClient(webViewClient);
        webHelper.initWebSettings(mContext, mWebView);
        webHelper.loadUrl(mWebView, setHtmlUrl());
    }

    @Override
    public String setHtmlUrl() {
        // The version part is appended directly to the configured value with no separator added:
        // the value, then =V, then the version name.
        return Config.getConfig("url_version_info") + "=V" + AppUtils.getVersionName();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key event is consumed here, so the base onKeyDown never sees it.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            webViewBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 事件点击
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    //点击回退按钮
                    webViewBackEvent();
                    break;
            }
        }
    };

    /**
     * WebView
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this WebView and returns true so that it is not handed to another
            // app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // An empty title keeps the string set in initActionBar.
            if (!StringUtils.isEmpty(title)) {
                mTopTitleText.setText(title);
            }
        }
    };

    /**
     * 点击回退：WebView可后退时后退，否则关闭页面
     */
    private void webViewBackEvent() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObjectUtils.toNull(webHelper);
    }
}
