/*
 * Shows the service agreement, stored as an HTML string resource, as styled text under a top bar
 * titled with service_agreement_title.
 */
package com.prisalin.app.function.home.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;

/**
 *  服务协议
 */
public class ServiceAgreementActivity extends BaseActivity {

	private TextView agreementView;

	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.activity_service_agreement);
	}

	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeft(getResources().getString(
				R.string.service_agreement_title));
	}

	@Override
	protected void initView() {
		super.initView();
		agreementView = (TextView) findViewById(R.id.tv_agreement);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showAgreement();
	}

	/**
	 * 显示服务协议
	 */
	private void showAgreement() {
		// Html.fromHtml turns the markup in the string into spans. agreementView must already be
		// assigned by initView when onCreate reaches this call.
		Spanned spanned = Html.fromHtml(getResources().getString(
				R.string.service_agreement));
		agreementView.setText(spanned);
	}
}
