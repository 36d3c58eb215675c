/*
 * Opens a web page for a scanned code, but only after the user is logged in and a member token has
 * been fetched. init reads the two configured URLs and the scan text from the intent. onCreate
 * requests the token at once when a session exists; otherwise the token is requested after the
 * login screen reports success in onActivityResult. The token task's success callback builds the
 * target URL from the scan text and loads it into the shared web view. Back and the top-left
 * button walk the web history first, while the close button leaves directly.
 */
package com.prisalin.app.function.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.ObjectUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.member.net.GetLoginTokenReq;
import com.prisalin.app.function.member.net.GetLoginTokenRes;
import com.prisalin.app.function.my.bean.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 扫一扫发件
 */
public class ScanSendActivity extends BaseHtmlActivity {

    private HtmlManager htmlManager;
    private String memberSpecialUrl;
    private String batchOrderUrl;
    /**
     * Raw scan text from the launching intent; it is URL-encoded every time it goes into a query
     * string.
     */
    private String scanResult;

    /**
     * 登录token
     */
    private HttpTask loginTokenTask = new HttpTask<GetLoginTokenReq, GetLoginTokenRes>(ScanSendActivity.this) {
        // Answers false to the task's loading-display hook for the token request.
        @Override
        public boolean isShowLoading() {
            return false;
        }

        // Runs when a response arrives. A null body or a false result ends with a toast and no
        // page load, and the server remark is preferred over the generic message when it is not
        // empty.
        @Override
        public void onTrueMsg(GetLoginTokenReq req, GetLoginTokenRes res) {
            GetLoginTokenRes.Response body = res.getBody();
            String errMsg = "服务器繁忙, 请稍候再试";
            if (body == null) {
                UIUtils.showToastSafe(errMsg);
                return;
            }

            if (!body.isResult()) {
                String remark = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? errMsg : remark);
                return;
            }

            // 获取token
            String token = body.getData();

            // Scan text starting with "JJM_" goes to the fixed code page with the stored user
            // token. Anything else goes to the configured member URL, with the fetched token as
            // code and batchOrderUrl appended unencoded as redirect_uri. For example, a scan of "a
            // b&c" becomes data=a+b%26c, while "JJM_12" passes through unchanged.
            String url;
            if (scanResult.startsWith("JJM_")) {
                url = "http://op.example/opserver/pages/order/scan_hdcode.html?hdCode=" + encodeQueryValue(scanResult) + "&token=" + SPManager.getInstance().getUser().token;
            } else {
                url = memberSpecialUrl + "?code=" + StringUtils.checkString(token) + "&data=" + encodeQueryValue(scanResult) + "&redirect_uri=" + batchOrderUrl;
            }
            htmlManager.loadUrl(mWebView, url);
        }

    };

    /**
     * Form-encodes one query value as UTF-8. Java always supports that charset, so the checked
     * exception is rethrown unchecked rather than handled.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void init() {
        super.init();
        htmlManager = new HtmlManager();
        memberSpecialUrl = Config.getConfig("url_member_special");
        batchOrderUrl = Config.getConfig("url_batch_order");
        scanResult = getIntent().getStringExtra("extra_scan_result");

        checkLoginStatus(true);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();

        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.tab_scan_send));
        setTopRightImage(R.drawable.member_close);

        mTopLeft.setOnClickListener(topBarClickListener);
        mTopRight.setOnClickListener(topBarClickListener);
    }

    /**
     * 顶部的点击事件
     */
    private View.OnClickListener topBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 返回按钮
                case R.id.left:
                    webViewBackEvent();
                    break;
                // 关闭按钮
                case R.id.right:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Empty because the page is loaded only from the token callback, once the URL can be built.
     */
    @Override
    public String setHtmlUrl() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code is handled. A login that returns any other result closes
        // this page, since nothing can be shown without a token.
        if (requestCode == IntentConstant.REQUEST_LOGIN_FROM) {
            if (resultCode == IntentConstant.RESULT_LOGIN_FROM) {
                // 登录成功
                requestLoginToken();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both URLs are read in init. If either is empty, a toast is shown and no token is
        // requested, so the web view stays blank.
        if (StringUtils.isEmpty(memberSpecialUrl, batchOrderUrl)) {
            UIUtils.showToastSafe("网址不能为空");
            return;
        }

        if (SPManager.getInstance().isLogin()) {
            requestLoginToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late response from loading a URL into the web view of a destroyed
        // page.
        if (loginTokenTask != null) {
            loginTokenTask.cancel();
        }
        ObjectUtils.toNull(htmlManager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it steps back through the web history and leaves only
        // when there is none.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            webViewBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * webView返回事件
     */
    private void webViewBackEvent() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    /**
     * 请求登录token
     */
    private void requestLoginToken() {
        RequestBean<GetLoginTokenReq.Request> req = new GetLoginTokenReq();
        GetLoginTokenReq.Request request = new GetLoginTokenReq.Request();
        UserInfo user = SPManager.getInstance().getUser();
        // With no stored user, the request is silently skipped and the page stays empty.
        if (user == null) {
            return;
        }

        request.setAccountId(user.accountId);
        request.setAccountSrc("ydapp");
        req.setData(request);
        req.setAction("member.account_new.get_member_token");
        req.setVersion("V1.0");

        loginTokenTask.sendPostStringAsyncRequest(req, false);
    }

}
