/*
 * Shows a gift page in a WebView that the fragment builds itself, loading a URL made from config
 * plus the current account id. HtmlManager applies the web settings and passes page titles to
 * onTitleReceived. The fragment's own WebViewClient opens every link the page follows in
 * BannerHtmlActivity instead of navigating in place. The page reloads on every resume, and on
 * hidden-state changes when enough time has passed. A failed main load is swapped for a blank
 * page, and onDestroy detaches and destroys the WebView.
 */
package com.prisalin.app.function.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.utils.UIUtils;

public class GiftFragment extends BaseLifecycleFragment {

    private LinearLayout ll_html;
    private HtmlManager htmlManager;
    public WebView mWebView;
    /**
     * Time of the last reload started from onHiddenChanged, in epoch milliseconds; starting at 0
     * makes the first hidden-state change always reload.
     */
    private long lastReload = 0;

    /**
     * Builds the tab URL again and compares it with the WebView's current URL. When they differ,
     * for example after an error switched to about:blank or the account id changed, HtmlManager
     * loads the full URL; otherwise the page is just reloaded.
     */
    private void reloadPage() {
        if (!this.setHtmlUrl().equals(mWebView.getUrl())) {
            htmlManager.loadUrl(mWebView, this.setHtmlUrl());
        } else {
            mWebView.reload();
        }
    }

    @Override
    protected void init() {
        MobclickAgent.onEvent(requireActivity(), "welfare_click");
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    protected void initView(View view) {
        View titleBar = view.findViewById(R.id.titleBar);
        int padding = StatusBarManager.getStatusBarHeight(mContext) + titleBar.getPaddingTop();
        titleBar.setPadding(titleBar.getPaddingLeft(), padding, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        ll_html = view.findViewById(R.id.ll_html);
        // The WebView is created here in code, so initWebView needs this to have run or mWebView
        // is still null.
        mWebView = new WebView(mContext);
        ll_html.addView(mWebView, -1, -1);
    }

    protected void initWebView() {
        htmlManager = new HtmlManager();
        htmlManager.initWebSettings(requireActivity(), mWebView);
        htmlManager.setTitleReceiver(new HtmlManager.WebReceiver() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                onTitleReceived(title);
            }

            @Override
            public void onJumpUrl(WebView webView, String url) {
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only an error whose failing URL equals the tab URL blanks the page, which also
                // makes reloadPage's URL comparison differ next time so the page loads fresh.
                if (setHtmlUrl().equals(failingUrl)) {
                    view.loadUrl("about:blank");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation the page starts opens in BannerHtmlActivity; returning true
                // keeps this WebView on its current page.
                ActivityStartManger.goToBannerHtmlActivity(requireActivity(), url, null);

                return true;
            }
        });
    }

    protected void onTitleReceived(String mTitle) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            // The WebView is removed from its parent before being stopped and destroyed, and the
            // field is nulled so a later call skips the teardown.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when over 30 s have passed since the last reload, or when the fragment is being
        // hidden and over 3 s have passed. For example, hiding it 5 s after a reload reloads it,
        // and showing it again 10 s later does not.
        if (System.currentTimeMillis() - lastReload > 30L * 1000 || ((hidden && System.currentTimeMillis() - lastReload > 3L * 1000))) {
            lastReload = System.currentTimeMillis();
            reloadPage();
        }
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        MobclickAgent.onEvent(requireActivity(), "welfare_click");
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadPage();
    }

    public String setHtmlUrl() {
        return Config.getConfig("url_gift_tab") + "?accountId=" + SPManager.getInstance().getUser().accountId + "&accountSrc=ydapp&curVersion=1";
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_gift);
    }
}
