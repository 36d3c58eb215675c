/*
 * Shows the user's parcels in one embedded ParcelNewDataFragment and switches it between a send
 * tab and a receive tab. initView finds the views, registers this activity as the click listener
 * for both tab containers, and either reuses the fragment already in id_frame_layout or adds a new
 * one. onClick restyles both tabs and forwards a one-letter tab code to the fragment's changeTab.
 * The code sets no tab state before the first click, so the starting look comes from the layout.
 * onResume and onPause report the page to the Umeng MobclickAgent analytics.
 */
package com.prisalin.app.function.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.home.fragment.ParcelNewDataFragment;

/**
 * 我的快递（内嵌 ParcelNewDataFragment，按寄件/收件切换）
 *
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The send tab's clickable container, its label and the underline image below it. The receive
     * tab uses the same three views.
     */
    private LinearLayout mLlMySend;
    private TextView mTvMySend;
    private ImageView mIvBottomSend;
    private LinearLayout mLlMyReceive;
    private TextView mTvMyReceive;
    private ImageView mIvBotomReceive;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.layout_order_list);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
    }

    @Override
    protected void initView() {
        super.initView();

        setTopTitleAndLeft("我的快递");

        mLlMySend = findViewById(R.id.ll_my_send);
        mLlMySend.setOnClickListener(this);
        mTvMySend = findViewById(R.id.tv_my_send);
        mIvBottomSend = findViewById(R.id.iv_bottom_send);

        mLlMyReceive = findViewById(R.id.ll_my_receive);
        mLlMyReceive.setOnClickListener(this);
        mTvMyReceive = findViewById(R.id.tv_my_receive);
        mIvBotomReceive = findViewById(R.id.iv_bottom_receive);

        // The fragment is created and added once here, or the restored one is reused after
        // recreation; onClick only switches its tab and never replaces it.
        if (getSupportFragmentManager().findFragmentById(R.id.id_frame_layout) instanceof ParcelNewDataFragment) {
            dataFragment = (ParcelNewDataFragment) getSupportFragmentManager().findFragmentById(R.id.id_frame_layout);
        } else {
            dataFragment = new ParcelNewDataFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.id_frame_layout, dataFragment).commit();
        }
    }

    /**
     * Assigned in initView on the main thread. The tab listeners are also registered there, so no
     * click can reach onClick before this field is set.
     */
    private ParcelNewDataFragment dataFragment;

    @Override
    public void onClick(View v) {
        // Each branch sets the colour and underline of both tabs, so the two tabs always end in
        // opposite states whatever was selected before. INVISIBLE hides the other underline but
        // keeps its space in the layout.
        switch (v.getId()) {
            case R.id.ll_my_send:
                mTvMySend.setTextColor(ContextCompat.getColor(this, R.color.text_yellow));
                mIvBottomSend.setVisibility(View.VISIBLE);

                mTvMyReceive.setTextColor(ContextCompat.getColor(this, R.color.bg_black_666666));
                mIvBotomReceive.setVisibility(View.INVISIBLE);
                // The fragment gets the tab as a code: "S" from the send tab here and "R" from the
                // receive tab below.
                dataFragment.changeTab("S");
                break;
            case R.id.ll_my_receive:

                mTvMySend.setTextColor(ContextCompat.getColor(this, R.color.bg_black_666666));
                mIvBottomSend.setVisibility(View.INVISIBLE);

                mTvMyReceive.setTextColor(ContextCompat.getColor(this, R.color.text_yellow));
                mIvBotomReceive.setVisibility(View.VISIBLE);

                dataFragment.changeTab("R");

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // MobclickAgent.onResume and onPause are called as a pair from the matching lifecycle
        // callbacks. Removing either one leaves the analytics page tracking unbalanced.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

    }
}
