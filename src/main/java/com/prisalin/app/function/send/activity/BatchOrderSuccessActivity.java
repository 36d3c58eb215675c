/*
 * Shows the result of a batch order. It reads the succeeded and failed order lists from the
 * launching intent, shows how many of each there are, and lets the user expand a list of the
 * failed orders. While initialising, it also binds two view models and sends a real-name check for
 * the stored user. The check's observer then shows or hides a prompt layout. initView uses the
 * order lists read in init, so those extras must be read before the views are set up.
 */
package com.prisalin.app.function.send.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.send.adapter.BatchOrderResultAdapter;
import com.prisalin.app.function.send.bean.BatchOrderResult;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;
import com.prisalin.app.function.send.data.viewmodel.GetMailViewModel;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

import java.util.ArrayList;

public class BatchOrderSuccessActivity extends BaseActivity
{
	
	private GetMailViewModel mailViewModel;
	
	private ArrayList<BatchOrderResult> failOrders;
	
	private ArrayList<BatchOrderResult> successOrders;
	
	private RecyclerView recyclerView;
	
	private TextView failNumView;
	
	private ImageView arrowView;
	
	/**
	 * Whether the failed-order list is showing. It starts false, so the first tap on the arrow or
	 * the count shows the list and switches to the up arrow.
	 */
	private boolean expanded = false;
	
	private CheckRealNameViewModel checkRealNameViewModel;
	
	private ConstraintLayout realNameLayout;
	
	private View iconView;
	
	private View pickGroupView;
	
	private TextView pickCodeView;
	
	/**
	 * A null response shows a server-busy toast. A null data block leaves the prompt as it is.
	 * Otherwise the prompt is hidden for a verified account and shown for an unverified one.
	 */
	Observer<RealNameRes> realNameObserver = new Observer<RealNameRes>() {
		@Override
		public void onChanged(@Nullable RealNameRes res) {
			if (res == null)
			{
				UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
				return;
			}
			RealNameRes.DataBean data = res.getData();
			if (data == null)
			{
				return;
			}
			if (data.isIsReal())
			{
				realNameLayout.setVisibility(View.GONE);
			}
			else
			{
				realNameLayout.setVisibility(View.VISIBLE);
			}
		}
	};
	
	/**
	 * The request carries the stored user's account id, a fixed account source, the version name
	 * with a "V" in front, and the current time in milliseconds as a string. It must run after
	 * bindViewModels, because checkRealNameViewModel is only assigned there.
	 */
	private void requestRealNameCheck() {
		CommonReq res = new CommonReq();
		res.setAccountId(SPManager.getInstance().getUser().accountId);
		res.setAccountSrc("ydapp");
		res.setAppVersion("V"+ PackageUtils.getVersionName());
		res.setReqTime(String.valueOf(System.currentTimeMillis()));
		checkRealNameViewModel.checkRealName(res);
	}
	
	private void bindViewModels() {
		mailViewModel = LViewModelProviders.of(this, GetMailViewModel.class);
		checkRealNameViewModel = LViewModelProviders.of(this, CheckRealNameViewModel.class);
		// The observer is tied to this activity's lifecycle, so LiveData delivers results only
		// while the activity is active and removes the observer on destroy.
		checkRealNameViewModel.getRealNameLiveData().observe(this, realNameObserver);
	}
	
	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.activity_batch_send_success);
		Intent intent = getIntent();
		// These are unchecked casts, so each extra must be an ArrayList of BatchOrderResult.
		// initView calls size() on successOrders without a null check, so the success extra must
		// be present.
		successOrders = (ArrayList<BatchOrderResult>) intent.getSerializableExtra("extra_success_order");
		failOrders = (ArrayList<BatchOrderResult>) intent.getSerializableExtra("extra_fail_order");
		bindViewModels();
		requestRealNameCheck();
	}
	
	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeft("下单成功");
	}
	
	@SuppressLint("NonConstantResourceId")
	private final View.OnClickListener clickListener = v -> {
		switch (v.getId()){
			case R.id.view_success:
				ActivityStartManger.goToHomeActivity(this, R.id.parcelTab);
				break;
			case R.id.tv_reorder:
				ActivityStartManger.goToBatchSendActivity(this);
				break;
			case R.id.iv_arrow:
			case R.id.tv_fail_num:
				// Both the arrow and the count toggle the same flag, so tapping either one keeps
				// the icon and the list visibility in step.
				expanded = !expanded;
				if (expanded)
				{
					arrowView.setImageResource(R.mipmap.icon_arrowup);
					recyclerView.setVisibility(View.VISIBLE);
				}
				else
				{
					arrowView.setImageResource(R.mipmap.icon_arrow_rightlite_gary);
					recyclerView.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	};
	
	@Override
	protected void initView() {
		super.initView();
		recyclerView = (RecyclerView)findViewById(R.id.rv);
		TextView successNumView = findViewById(R.id.tv_success_num);
		realNameLayout = findViewById(R.id.ctl_realname);
		iconView = findViewById(R.id.iv_icon);
		pickGroupView = findViewById(R.id.group_pick);
		pickCodeView = findViewById(R.id.tv_pick_code);
		findViewById(R.id.view_success).setOnClickListener(clickListener);
		findViewById(R.id.tv_reorder).setOnClickListener(clickListener);
		arrowView = findViewById(R.id.iv_arrow);
		arrowView.setOnClickListener(clickListener);
		LinearLayout linearLayout = findViewById(R.id.lv_fail);
		// With no failures the whole section is hidden and failNumView is never looked up, so it
		// stays null in that case.
		if (failOrders == null || failOrders.size() == 0)
		{
			linearLayout.setVisibility(View.GONE);
		}
		else
		{
			failNumView = findViewById(R.id.tv_fail_num);
			failNumView.setText(String.valueOf(failOrders.size()));
			failNumView.setOnClickListener(clickListener);
		}
		// The adapter is created even when failOrders is null or empty, so the list always has an
		// adapter.
		BatchOrderResultAdapter adapter = new BatchOrderResultAdapter(this, failOrders);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		successNumView.setText(String.valueOf(successOrders.size()));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks cover the case where the view models were never bound.
		if (mailViewModel != null)
		{
			mailViewModel.dispose();
		}
		if (checkRealNameViewModel != null)
		{
			checkRealNameViewModel.dispose();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This pairs with the onResume call so the analytics library can measure time spent on the
		// page.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);    //统计时长
	}
}
