/*
 * Shows a promotion page with share icons. The share SDK helper is initialised in init and stopped
 * in onDestroy. Clicks on the share icons go through one listener that dispatches on view id to
 * ShareHelper.
 */
package com.prisalin.app.function.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.share.ShareHelper;

/**
 *  二维码推广
 */
public class CodePromoteActivity extends BaseActivity {

	private ImageView headImage;
	private TextView nameText;
	private ImageView codeImage;
	private ImageView wxShareImage;
	private ImageView wxFriendsShareImage;
	private ImageView sinaShareImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void init() {
		super.init();
		// Initialisation comes before the layout and the listeners, so a share click never reaches
		// ShareHelper before initSdk has run.
		ShareHelper.initSdk(this);
		setContentView(R.layout.activity_code_promote);
	}

	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeft(getResources().getString(R.string.promote_code));
	}

	@Override
	protected void initView() {
		headImage = (ImageView) findViewById(R.id.iv_head);
		nameText = (TextView) findViewById(R.id.tv_name);
		codeImage = (ImageView) findViewById(R.id.iv_code);
		wxShareImage = (ImageView) findViewById(R.id.iv_share_wx);
		wxFriendsShareImage = (ImageView) findViewById(R.id.iv_share_wx_friends);
		sinaShareImage = (ImageView) findViewById(R.id.iv_share_sina);

		wxShareImage.setOnClickListener(shareClickListener);
		wxFriendsShareImage.setOnClickListener(shareClickListener);
		sinaShareImage.setOnClickListener(shareClickListener);
	}

	/**
	 * 停止ShareSDK
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stopShareSDK runs after super.onDestroy and pairs with initSdk in init.
		ShareHelper.stopShareSDK();
	}

	private View.OnClickListener shareClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Ids without a case fall to default and do nothing.
			switch (v.getId()) {
			// 发短信
			case R.id.iv_share_wx:

				ShareHelper.shareMSG("13000000000", "sms",
						"smscontent", "", "");

				break;
			case R.id.iv_share_sina:
				ShareHelper.shareSina("分享内容", "分享图片");
				break;
			default:
				break;
			}
		}
	};
}
