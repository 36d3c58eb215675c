/*
 * Web page screen for filing a complaint: init calls checkLoginStatus(true) and builds the page
 * address from a new UserInfo's openId, setHtmlUrl returns that address, and a login result either
 * rebuilds the address or closes the screen.
 */
package com.prisalin.app.function.complaint.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.function.my.bean.UserInfo;

public class ComplaintH5Activity extends BaseHtmlActivity {

    private String   htmlUrl;
    private UserInfo userInfo;

    @Override
    protected void init() {
        super.init();
        checkLoginStatus(true);

        // The openId is read once here into the address string; a later change to it is picked up
        // only when onActivityResult rebuilds htmlUrl.
        userInfo = new UserInfo();
        htmlUrl = "https://op.courier.example/opserver/pages/complain/newcomplain.html?openid=" + userInfo.openId + "&appid=YOUR_APP_ID";
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("投诉建议");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10: login request / login success
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode) {
            if (IntentConstant.RESULT_LOGIN_FROM == resultCode) {
                htmlUrl = "https://op.courier.example/opserver/pages/complain/newcomplain.html?openid=" + userInfo.openId + "&appid=YOUR_APP_ID";
            } else {
                // Any other result code for the login request closes the screen rather than
                // showing the page.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Override
    public String setHtmlUrl() {
        return htmlUrl;
    }
}
