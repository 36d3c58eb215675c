/*
 * Shows three promotion options, each wired in initView to one shared click listener. Every option
 * shows a toast with its label, and the QR-code option also starts CodePromoteActivity.
 */
package com.prisalin.app.function.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;

/**
 *  我的推广
 */
public class MyPromoteActivity extends BaseActivity {

	// 发短信推广
	private TextView msgPromoteView;
	// 二维码推广
	private TextView scannerPromoteView;
	// 推荐码推广
	private TextView recommendPromoteView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.activity_my_promote);
	}

	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeft(getResources().getString(R.string.my_promote));
	}

	@Override
	protected void initView() {
		// Each view gets the same listener right after lookup, so clickListener must have a case
		// for its id for a click to do anything.
		msgPromoteView = (TextView) findViewById(R.id.tv_msg_promote);
		msgPromoteView.setOnClickListener(clickListener);
		scannerPromoteView = (TextView) findViewById(R.id.tv_scanner_promote);
		scannerPromoteView.setOnClickListener(clickListener);
		recommendPromoteView = (TextView) findViewById(R.id.tv_recommend_promote);
		recommendPromoteView.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The listener dispatches on view id. The toast appears before the new activity
			// starts, and unknown ids fall to default.
			switch (v.getId()) {
			case R.id.tv_msg_promote:
				UIUtils.showToastSafe("发短信推广");
				break;
			case R.id.tv_scanner_promote:
				UIUtils.showToastSafe("二维码推广");
				Intent intent = new Intent(MyPromoteActivity.this,
						CodePromoteActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_recommend_promote:
				UIUtils.showToastSafe("推荐码推广");
				break;
			default:
				break;
			}
		}
	};

}
