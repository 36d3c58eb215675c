/*
 * Hosts the member center tab inside HomeActivity and loads a token-protected page into a WebView
 * built at runtime. initData casts the host activity and reads two config URLs. onViewCreated sets
 * the shared top bar and adds the WebView. When both URLs are present, it either requests a member
 * token or starts login for a result. The token callback loads memberUrl with the token and uses
 * creditUrl as the redirect. The left button walks the web history before switching HomeActivity
 * to its home tab, and onDestroy detaches and destroys the WebView.
 */
package com.prisalin.app.function.member.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.HtmlManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.ObjectUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.function.home.activity.HomeActivity;
import com.prisalin.app.function.member.net.GetLoginTokenReq;
import com.prisalin.app.function.member.net.GetLoginTokenRes;
import com.prisalin.app.function.my.event.MyPageRefreshEvent;
import com.prisalin.app.function.my.bean.UserInfo;

import de.greenrobot.event.EventBus;

/**
 * 会员中心页面
 */
public class MemberFragment extends BaseFragment {

    private HomeActivity homeActivity;
    private HtmlManager webViewHelper;
    private LinearLayout webContainer;
    private WebView webView;
    private String memberUrl;

    /**
     * Shows no loading indicator. A null body or a false result shows a toast, using the server
     * remark if there is one, and loads nothing.
     */
    private RequestCallback loginTokenRequest = new RequestCallback<GetLoginTokenReq, GetLoginTokenRes>(mActivity) {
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
                // With memberUrl S, token T and creditUrl C, the page loaded is
                // S?code=T&redirect_uri=C.
                String url = memberUrl + "?code=" + StringUtils.checkString(memberToken) + "&redirect_uri="+creditUrl;
                LogUtils.i(TAG, "url : " + url);
                webViewHelper.loadUrl(webView, url);
            }
        }
    };
    /**
     * Read only when a response arrives, not when the callback object is built, so its place after
     * the callback field does not matter.
     */
    private String creditUrl;

    @Override
    protected View createView() {
        return UIUtils.inflate(mActivity, R.layout.fragment_shop);
    }

    @Override
    protected void initData() {
        // The host must be a HomeActivity; any other host makes this cast throw
        // ClassCastException.
        homeActivity = (HomeActivity) mActivity;
        memberUrl = Config.getConfig("url_member_special");
        creditUrl = Config.getConfig("url_credit_center");
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initExtras(Bundle arguments) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on initData having set homeActivity. The top bar belongs to the host activity,
        // so this fragment rebinds its left button.
        homeActivity.setTopTitleAndLeft(getResources().getString(R.string.tab_member));
        homeActivity.mTopLeft.setOnClickListener(clickListener);
        initWebView(view);

        if(StringUtils.isEmpty(memberUrl,creditUrl)){
            UIUtils.showToastSafe("网址不能为空");
        }else{
            if(SPManager.getInstance().isLogin()) {
                requestLoginToken();
            }else{
                // If the user is not logged in, the login screen is started for a result, and
                // onActivityResult then requests the token.
                ActivityStartManger.goToLoginActivityForResult(this);
            }
        }
    }

    private void initWebView(View view) {
        webContainer = (LinearLayout) view.findViewById(R.id.ll_html);
        // The WebView is created in code with the host activity as context and added so that it
        // fills the ll_html container.
        webView = new WebView(homeActivity);
        webContainer.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        webViewHelper = new HtmlManager();
        webViewHelper.initWebSettings(homeActivity, webView);
    }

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
     * Each time this tab is selected, a MyPageRefreshEvent is posted on the default EventBus.
     */
    @Override
    protected void onTabSelected() {
        super.onTabSelected();
        MyPageRefreshEvent event = new MyPageRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    webViewBackEvent();
                    break;
            }
        }
    };

    /**
     * If the WebView has history it goes back one page; otherwise HomeActivity switches to its
     * home page.
     */
    private void webViewBackEvent() {
        if(webView!=null&&webView.canGoBack()) {
            webView.goBack();
        } else {
            homeActivity.selectHomePage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is set only once initWebView has run. It is detached from its container before
        // it is destroyed.
        if (webView != null) {
            ObjectUtils.toNull(webViewHelper);
            webContainer.removeAllViews();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result, whatever its codes, sends a token request; requestLoginToken itself
        // sends nothing when no user is stored.
        requestLoginToken();
    }
}
