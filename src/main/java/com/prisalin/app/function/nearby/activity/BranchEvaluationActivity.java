/*
 * Lets a user score a service branch on five aspects: attitude, facilities, environment,
 * professionalism and efficiency. init reads the branch ID and name from the intent extras and
 * loads the cached user from SPManager. initView wires each of the five CustomRatingBar views to
 * its own listener, which copies the newest star count into the matching score field. A login
 * result in onActivityResult either reloads the user or closes the screen, and the pause and
 * resume hooks report the page to Umeng analytics.
 */
package com.prisalin.app.function.nearby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.my.bean.UserInfo;

/**
 * 网点订单评价界面
 */

public class BranchEvaluationActivity extends BaseActivity {
    /**
     * All five scores default to 5, so an aspect the user never touches still holds 5 rather than
     * 0.
     */
    private int attitudeScore = 5;//默认服务态度为5分
    private int facilityScore = 5;//默认服务设施为5分
    private int environmentScore = 5;//默认营业环境为5分
    private int professionalScore = 5;//默认专业水平为5分
    private int efficiencyScore = 5;//默认营业效率为5分
    private TextView branchNameView;
    private TextView evaluationView;
    private CustomRatingBar attitudeBar;
    private CustomRatingBar facilityBar;
    private CustomRatingBar environmentBar;
    private CustomRatingBar professionalBar;
    private CustomRatingBar efficiencyBar;
    private String branchId;//网点ID
    private String branchName;//网点名称
    private UserInfo userInfo;//个人信息

    @Override
    protected void init() {
        super.init();
        // The findViewById lookups in initView depend on this layout already being in place.
        setContentView(R.layout.activity_branch_evaluation);
        checkLoginStatus(true);
        // Either extra may be missing and come back null. branchName is handled by the fallback in
        // initView, while branchId is kept as it is.
        branchId = getIntent().getStringExtra("extra_branch_id");
        branchName = getIntent().getStringExtra("extra_branch_name");
        // The user is read once here and read again only after a successful login result in
        // onActivityResult.
        userInfo = SPManager.getInstance().getUser();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.evaluation));
    }

    @Override
    protected void initView() {
        super.initView();
        branchNameView = (TextView) findViewById(R.id.activity_branch_evaluation_tv_branch_name);
        attitudeBar = (CustomRatingBar) findViewById(R.id.rb_attitude);
        facilityBar = (CustomRatingBar) findViewById(R.id.rb_facility);
        environmentBar = (CustomRatingBar) findViewById(R.id.rb_environment);
        professionalBar = (CustomRatingBar) findViewById(R.id.rb_professional);
        efficiencyBar = (CustomRatingBar) findViewById(R.id.rb_efficiency);
        evaluationView = (TextView) findViewById(R.id.tv_evaluation);

        evaluationView.setOnClickListener(evaluationClickListener);
        attitudeBar.setOnRatingChangeListener(attitudeListener);
        facilityBar.setOnRatingChangeListener(facilityListener);
        environmentBar.setOnRatingChangeListener(environmentListener);
        professionalBar.setOnRatingChangeListener(professionalListener);
        efficiencyBar.setOnRatingChangeListener(efficiencyListener);

        // For example, a branch name of 网点A shows 我来评：网点A, while a name that StringUtils.isEmpty
        // treats as empty falls back to the evaluation_branch_name string resource.
        branchNameView.setText(StringUtils.isEmpty(branchName) ? getString(R.string.evaluation_branch_name) : ("我来评：" + branchName));//网点名称
    }

    /**
     * Each of the five listeners only stores the number its bar reports, and nothing is checked or
     * sent when a rating changes.
     */
    private CustomRatingBar.OnRatingChangeListener attitudeListener = new CustomRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int number) {
            //服务态度评分
            attitudeScore = number;
        }
    };

    private CustomRatingBar.OnRatingChangeListener facilityListener = new CustomRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int number) {
            //服务设施评分
            facilityScore = number;
        }
    };

    private CustomRatingBar.OnRatingChangeListener environmentListener = new CustomRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int number) {
            //营业环境评分
            environmentScore = number;
        }
    };

    private CustomRatingBar.OnRatingChangeListener professionalListener = new CustomRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int number) {
            //专业水平评分
            professionalScore = number;
        }
    };

    private CustomRatingBar.OnRatingChangeListener efficiencyListener = new CustomRatingBar.OnRatingChangeListener() {
        @Override
        public void onChange(int number) {
            //营业效率评分
            efficiencyScore = number;
        }
    };

    private View.OnClickListener evaluationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 评价
            switch (v.getId()) {
                case R.id.tv_evaluation:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 接收其它Activity返回来的数据
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request code is handled, and any other request code falls to default and
        // changes nothing.
        switch (requestCode) {
            case IntentConstant.REQUEST_LOGIN_FROM://登录
                // Login counts as successful only when resultCode equals RESULT_LOGIN_FROM, and
                // the user field is then reloaded so it no longer holds the value from before
                // login.
                if (IntentConstant.RESULT_LOGIN_FROM == resultCode) {
                    userInfo = SPManager.getInstance().getUser();
                } else {
                    // Any other login result closes this screen instead of leaving the form open
                    // without a user.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng calls in onPause and onResume are paired so the analytics SDK can record each
        // visit to this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
