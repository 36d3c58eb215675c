/*
 * Shows a member web page that can only be opened with a server-issued token. init reads the
 * token-exchange address from config and the target URL and title from intent extras. initWebView
 * prepares the WebView through HtmlManager and, when both URLs are set and the user is logged in,
 * requests a token for the stored account. The callback builds the final URL from that token and
 * loads it, and a successful return from login sends the request again. Back actions walk the
 * WebView history first, and leaving the screen posts MyPageRefreshEvent.
 */
package com.prisalin.app.function.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.ObjectUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.function.member.net.GetLoginTokenReq;
import com.prisalin.app.function.member.net.GetLoginTokenRes;
import com.prisalin.app.function.my.event.MyPageRefreshEvent;
import com.prisalin.app.function.my.bean.UserInfo;

import de.greenrobot.event.EventBus;

/**
 * 会员页面
 */
public class MemberActivity extends BaseHtmlActivity{

    private HtmlManager webViewHelper;
    /**
     * specialUrl is the token-exchange page from config; memberUrl becomes the redirect target and
     * memberTitle the bar title, both read from the starting intent.
     */
    private String memberTitle,memberUrl,specialUrl;

    /**
     * Runs without a loading indicator. A missing body or a false result only shows a toast, using
     * the server remark when there is one, and nothing is loaded.
     */
    private RequestCallback loginTokenRequest = new RequestCallback<GetLoginTokenReq, GetLoginTokenRes>(this) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetLoginTokenReq request, GetLoginTokenRes response) {
            GetLoginTokenRes.Response body = response.getBody();
            if(body==null){
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            }else if(!body.isResult()){
                String remark = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark)?"服务器繁忙, 请稍候再试":remark);
            }else{
                String memberToken = body.getData();
                // With config address S, token T and extra M, the URL reads
                // S?code=T&redirect_uri=M; the token passes through StringUtils.checkString first.
                String url = specialUrl + "?code=" + StringUtils.checkString(memberToken) + "&redirect_uri="+ memberUrl;
                // When the title extra equals the coupon string resource, a fixed type/data suffix
                // is added to the end of the built URL.
                if(StringUtils.equals(memberTitle,UIUtils.getString(R.string.my_coupon))){
                    url = url + "type=:data&data=3";
                }
                LogUtils.i(TAG, "url : " + url);
                webViewHelper.loadUrl(mWebView, url);
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        specialUrl = Config.getConfig("url_member_special");
        // Either extra may be absent; initWebView checks both URLs with StringUtils.isEmpty before
        // it sends any request.
        memberUrl = getIntent().getStringExtra("extra_member_url");
        memberTitle = getIntent().getStringExtra("extra_member_url_title");

        checkLoginStatus(true);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(memberTitle);
        setTopRightImage(R.drawable.member_close);

        mTopLeft.setOnClickListener(clickListener);
        mTopRight.setOnClickListener(clickListener);
    }

    @Override
    public String setHtmlUrl() {
        // No fixed address is given to the base class; the page is loaded only from the token
        // callback.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWebView() {
        webViewHelper = new HtmlManager();
        webViewHelper.initWebSettings(mContext, mWebView);
        // Nothing is requested unless both URLs pass the emptiness check and the user is logged
        // in; a login that completes later is handled in onActivityResult.
        if(StringUtils.isEmpty(specialUrl,memberUrl)){
            UIUtils.showToastSafe("网址不能为空");
        }else{
            if(SPManager.getInstance().isLogin()) {
                requestLoginToken();
            }
        }
    }

    /**
     * Sends an async POST for the member token of the stored account. If no user is stored it
     * returns without sending, so no page loads.
     */
    private void requestLoginToken() {
        GetLoginTokenReq loginRequest = new GetLoginTokenReq();
        GetLoginTokenReq.Request data = new GetLoginTokenReq.Request();
        UserInfo user = SPManager.getInstance().getUser();
        if(user!=null) {
            data.setAccountId(user.accountId);
            data.setAccountSrc("ydapp");
            loginRequest.setData(data);
            loginRequest.setAction("member.account_new.get_member_token");
            loginRequest.setVersion("V2.0");
            loginTokenRequest.sendPostStringAsyncRequest(loginRequest, true);
        }
    }

    /**
     * The left button steps back in web history, and the right close image leaves the screen at
     * once.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    webViewBackEvent();
                    break;
                case R.id.right:
                    onBackPressed();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Every way out of this screen ends here, so any MyPageRefreshEvent subscriber is notified
        // before the activity finishes.
        MyPageRefreshEvent event = new MyPageRefreshEvent();
        EventBus.getDefault().post(event);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // The back key is always consumed. It walks the WebView history and reaches onBackPressed
        // only when no history is left.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            webViewBackEvent();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    private void webViewBackEvent() {
        if(mWebView!=null&&mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login started with REQUEST_LOGIN_FROM that returns RESULT_LOGIN_FROM sends a new
        // token request.
        if(IntentConstant.REQUEST_LOGIN_FROM == requestCode&&IntentConstant.RESULT_LOGIN_FROM == resultCode){
            requestLoginToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObjectUtils.toNull(webViewHelper);
    }
}
