/*
 * Shows the customer service page: a button that dials the displayed number, a complaint entry
 * that needs a stored account, and question rows whose answers expand and collapse.
 */
package com.prisalin.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.common.Messages;

/**
 * 客户服务页面
 *
 */
public class CustomerServiceActivity extends ActivityBase {
	
	/** 容纳各个问答的容器 */
	private ViewGroup answerContainer;

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.service);
		answerContainer = (ViewGroup) findViewById(R.id.qagroup);
	}
	
	public void toCallCustomerService(View view) {
		TextView phone = (TextView) findViewById(R.id.phone_number);
		// Opens the dialer with the number prefilled rather than placing the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone.getText())));
	}
	
	public void toComplaint(View view) {
		Intent intent;
		String account = LocalDataStore.getInstance().getValue("accountId", "");
		// An empty stored accountId means not logged in. The login screen then gets the complaint
		// screen's class name in the "to" extra.
		if("".equals(account)) {
			showToast(Messages.LOGIN_REQUIRED, 1);
			intent = new Intent(this, LoginActivity.class);
			intent.putExtra("to", "com.prisalin.app.ComplaintSelectActivity");
		} else {
			intent = new Intent(this, ComplaintSelectActivity.class);
		}
		startActivity(intent);
	}
	
	
	/**
	 * 点击问题条目，展开或收起答案
	 * @param view 点击的条目View
	 */
	public void showAnswer(View view) {
		// The first eight characters of the tag are dropped and the rest is taken as the index.
		// For example, a remainder of "3" looks up the views tagged answer3 and img3.
		String indexStr = ((String) view.getTag()).substring(8);
		String answerId = "answer"+indexStr;
		String imgId = "img"+indexStr;
		TextView answerText = (TextView) answerContainer.findViewWithTag(answerId);
		ImageView img = (ImageView) answerContainer.findViewWithTag(imgId);
		
		// The arrow points up while the answer is shown and down while it is hidden.
		if(answerText.getVisibility() == View.GONE) {
			answerText.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.top_arrow);
		} else {
			answerText.setVisibility(View.GONE);
			img.setImageResource(R.drawable.bottom_arrow);
		}
	}
}
