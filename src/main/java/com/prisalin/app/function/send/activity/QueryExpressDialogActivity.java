/*
 * Shows a full-screen window, anchored to the bottom, that offers to look up the mail number
 * passed in the intent. Confirm opens the order detail screen for that number. Confirm and cancel
 * both clear the clipboard, close the window and reset the stored last-clip value to an empty
 * string. The number is shown with its spaces removed and then regrouped by
 * StringUtils.insertSpace.
 */
package com.prisalin.app.function.send.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.StringUtils;

public class QueryExpressDialogActivity extends AppCompatActivity {
	
	/**
	 * This must be non-null by the time initView runs, because initView calls replace on it.
	 */
	private String mailNo;
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()){
				case R.id.tv_confirm:
					ActivityStartManger.goToOrderMapDetailSignedActivity(QueryExpressDialogActivity.this, "", mailNo, false);
					ClipboardUtils.clear();
					QueryExpressDialogActivity.this.finish();
					SPManager.setLastClipData("");
					break;
				case R.id.tv_cancel:
					ClipboardUtils.clear();
					QueryExpressDialogActivity.this.finish();
					SPManager.setLastClipData("");
					break;
			}
		}
	};
	
	private void setupWindow() {
		// 铺满屏幕、靠近屏幕底部。
		DisplayMetrics metrics = new DisplayMetrics();
		// The metrics are filled here, but only the match-parent size and bottom gravity are
		// written into the window attributes.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);
	}
	
	private void initView() {
		View top = findViewById(R.id.v_top);
		View bottom = findViewById(R.id.v_bottom);
		TextView content = findViewById(R.id.tv_content);
		// Any spaces in the incoming number are stripped first, so the number is always regrouped
		// from a bare run of characters.
		content.setText(StringUtils.insertSpace(mailNo.replace(" ",""  ).toCharArray(), 5, 4));
		
		
		top.setOnClickListener(clickListener);
		bottom.setOnClickListener(clickListener);
		findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
		findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_express_dialog);
		// The window is resized after the content view is set, and before initView looks up the
		// child views.
		setupWindow();
		Intent intent = getIntent();
		if (intent != null)
		{
			mailNo = intent.getStringExtra("extra_mail_no");
		}
		initView();
	}
}
