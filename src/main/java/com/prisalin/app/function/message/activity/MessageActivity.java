/*
 * Shows the message hub screen. init sets the layout, and initView binds the system-message row
 * and its icon, sends row clicks through one listener and places a BadgeView count over the icon.
 */
package com.prisalin.app.function.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity{
    private LinearLayout sysLayout;//系统消息
    private ImageView sysIcon;//系统消息图标
    private TextView promptView;//提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        // initView's findViewById lookups depend on this layout being set first; without it they
        // return null.
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.msg));
    }

    @Override
    protected void initView() {
        promptView = (TextView) findViewById(R.id.tv_msg_prompt);
        sysIcon = (ImageView) findViewById(R.id.iv_sys);
        sysLayout = (LinearLayout) findViewById(R.id.ll_sys);

        sysLayout.setOnClickListener(clickListener);
        BadgeView badgeView = new BadgeView(this);
        // The badge is anchored to the system-message icon through setTargetView.
        badgeView.setTargetView(sysIcon);
        badgeView.setBadgeCount(3);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_sys:
                    break;
            }
        }
    };
}
