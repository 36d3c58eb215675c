/*
 * Shows the customer-service web page in a WebView that is built in code and placed into the
 * ll_html container. initView creates and attaches the view. initData applies HtmlManager's
 * settings and then loads the address from the config key url_customer_service. onDestroy tears
 * the view down.
 */
package com.prisalin.app.function.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.ui.fragment.BaseFragment;

/**
 * 在线客服界面
 */
public class OnlineServiceFragment extends BaseFragment {

    private HtmlManager webViewHelper;

    private LinearLayout htmlContainer;

    private WebView webView;

    @Override
    protected View createContentView() {
        return UIUtils.inflate(R.layout.fragment_online_service);
    }

    @Override
    protected void initHelpers() {
        webViewHelper = new HtmlManager();
    }

    @Override
    protected void initView(View view) {
        htmlContainer = (LinearLayout) view.findViewById(R.id.ll_html);
        webView = new WebView(mContext);
        htmlContainer.addView(webView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Settings are applied before loadUrl so that they are in effect when the page loads.
        webViewHelper.initWebSettings(mContext, webView);

        webViewHelper.loadUrl(webView, Config.getConfig("url_customer_service"));
    }

    // 释放WebView资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is emptied and destroyed, and the field is then cleared. The null check
        // means a second onDestroy call does nothing.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
