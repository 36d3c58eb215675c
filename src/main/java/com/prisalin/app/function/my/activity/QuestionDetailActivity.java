/*
 * Shows a single help-center question with its answer and remark, all three read from the
 * launching Intent's string extras and written into three text views; page start and end are
 * reported to MobclickAgent analytics.
 */
package com.prisalin.app.function.my.activity;

import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StatusBarUtils;

/**
 * @包名称: com.prisalin.app.function.my.activity
 * @类说明:点击常见问题详情
 */
public class QuestionDetailActivity extends BaseActivity {
    String question, answer,remark;
    @Override
    protected void init() {
        super.init();
        // initView writes these three fields into the views, so they need to be set before
        // initView runs; a missing extra leaves its field null.
        question = getIntent().getStringExtra("question");
        answer = getIntent().getStringExtra("answer");
        remark = getIntent().getStringExtra("remark");
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("问题详情");
        StatusBarUtils.setViewColorOfStatusBar(this,true);
        // Tapping the top-left control finishes the activity and closes this screen.
        mTopLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvquestion = (TextView)findViewById(R.id.tv_question);
        TextView tvAnswer = (TextView)findViewById(R.id.tv_answer);
        TextView tvRemark = (TextView)findViewById(R.id.tv_remark);
        tvquestion.setText(question);
        tvAnswer.setText(answer);
        tvRemark.setText(remark);
    }
    /**
     * 页面统计---页面结束
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 页面统计---页面起始
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
