/*
 * Lists the logged-in account's receiver preferences and lets the user add, edit or delete one.
 * Both requests are built the same way: a fixed action name, the app id from config, the current
 * time, the user's token and a version string. Each also carries an account payload that is
 * serialised with Gson and encrypted with CryptoUtil, and the request is then passed to
 * PreferenceViewModel. Observers registered in initViewModel handle the responses. A list response
 * replaces the adapter data in reverse order. A delete response removes the rows whose id matches
 * deletingPreferId. The list loads when the view is built, on pull-to-refresh and on every new
 * intent.
 */
package com.prisalin.app.function.send.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.function.send.adapter.PreferenceAdapter;
import com.prisalin.app.function.send.bean.DeletePreferenceReq;
import com.prisalin.app.function.send.bean.DeletePreferenceRes;
import com.prisalin.app.function.send.bean.GetPreferencesReq;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.data.viewmodel.PreferenceViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 收件人偏好设置
 */
public class ReceivePreferenceActivity extends BaseLifecycleActivity {
	
	private PreferenceViewModel viewModel;
	
	private PullLoadMoreRecyclerView listView;
	
	private PreferenceAdapter adapter;
	
	private View emptyView;
	
	/**
	 * Id of the most recent delete request. It is the only record the delete observer has of which
	 * rows to remove, so only one pending delete is tracked at a time.
	 */
	private String deletingPreferId;
	
	private final PreferenceAdapter.OnPreferenceClickListener preferenceClickListener = new PreferenceAdapter.OnPreferenceClickListener() {
		@Override
		public void onDelete(int position) {
			deletePreference(adapter.getItem(position));
		}
		
		@Override
		public void onEdit(int position) {
			ActivityStartManger.goToEditReceivePreference(ReceivePreferenceActivity.this, adapter.getItem(position));
		}
	};
	
	@SuppressLint("NonConstantResourceId")
	private final View.OnClickListener clickListener = v -> {
		switch (v.getId()) {
			case R.id.left:
				finish();
				break;
			case R.id.add_preference:
				// Passing null as the preference opens the editor for a new entry rather than an
				// existing one.
				ActivityStartManger.goToEditReceivePreference(this, null);
				break;
		}
	};
	
	private final Observer<DeletePreferenceRes> deleteObserver = new Observer<DeletePreferenceRes>() {
		@Override
		public void onChanged(@Nullable DeletePreferenceRes deletePreferenceRes) {
			if (deletePreferenceRes == null) return;
			DeletePreferenceRes.BodyBean body = deletePreferenceRes.getBody();
			if (body == null) return;
			// Rows are removed only on code 200. A null response, a null body or any other code
			// leaves the list unchanged.
			if (body.getCode() != 200) return;
			for (int i = 0; i < adapter.getData().size(); i++) {
				if (TextUtils.equals(deletingPreferId, adapter.getData().get(i).getPreferId())) {
					adapter.getData().remove(i);
					adapter.notifyItemRemoved(i);
				}
			}
			// Once the last row is gone, the empty view takes the list's place.
			if (adapter.getData().isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
		}
	};
	
	private final Observer<GetPreferencesRes> preferencesObserver = new Observer<GetPreferencesRes>() {
		@Override
		public void onChanged(@Nullable GetPreferencesRes getPreferencesRes) {
			// The refresh indicator is stopped first, so every outcome, including errors, ends the
			// pull animation.
			listView.setPullLoadMoreCompleted();
			// Every failure branch shows the empty view and hides the list, but it does not clear
			// the adapter data.
			if (getPreferencesRes == null) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				return;
			}
			GetPreferencesRes.BodyBean body = getPreferencesRes.getBody();
			if (body == null) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				return;
			}
			if (body.getCode() != 200) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				return;
			}
			List<GetPreferencesRes.BodyBean.DataBean> data = body.getData();
			if (data == null || data.isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				return;
			}
			// 数据逆序
			Collections.reverse(data);
			adapter.setData(data);
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	};
	
	/**
	 * The id is stored before sending so the delete observer can match the response to its rows.
	 * Unlike the list request, the encrypted payload also carries the preference id.
	 */
	private void deletePreference(GetPreferencesRes.BodyBean.DataBean item) {
		deletingPreferId = item.getPreferId();
		DeletePreferenceReq req = new DeletePreferenceReq();
		req.setAction("ydmbaccount.ydaccount.removeMemReceivePrefer");
		req.setAppid(Config.getConfig("config_wutong_appid"));
		req.setReq_time(System.currentTimeMillis());
		req.setToken(SPManager.getInstance().getUser().token);
		req.setVersion("V2.0");
		DeletePreferenceReq.DataBean dataBean = new DeletePreferenceReq.DataBean();
		dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
		dataBean.setAccountSrc("ydapp");
		dataBean.setPreferId(item.getPreferId());
		String json = new Gson().toJson(dataBean);
		String data = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json);
		req.setData(data);
		viewModel.deletePreference(req, true);
	}
	
	/**
	 * The payload holds only the account id and source, so the whole list is requested at once,
	 * with no paging.
	 */
	private void loadPreferences() {
		GetPreferencesReq req = new GetPreferencesReq();
		req.setAction("ydmbaccount.ydaccount.memReceivePreferList");
		req.setAppid(Config.getConfig("config_wutong_appid"));
		req.setReq_time(System.currentTimeMillis());
		req.setToken(SPManager.getInstance().getUser().token);
		req.setVersion("V2.0");
		GetPreferencesReq.DataBean dataBean = new GetPreferencesReq.DataBean();
		dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
		dataBean.setAccountSrc("ydapp");
		String json = new Gson().toJson(dataBean);
		String data = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json);
		req.setData(data);
		viewModel.getPreferenceList(req, true);
	}
	
	/**
	 * Both observers are registered as soon as the view model is created, so responses to the
	 * first load are not missed.
	 */
	@Override
	protected ViewModel initViewModel() {
		viewModel = LViewModelProviders.of(this, PreferenceViewModel.class);
		viewModel.getGetPreferencesLiveData().observe(this, preferencesObserver);
		viewModel.getDeletePreferenceLiveData().observe(this, deleteObserver);
		return viewModel;
	}
	
	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.activity_receive_preference);
	}
	
	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeft(getString(R.string.preference));
	}
	
	@Override
	protected void initView() {
		super.initView();
		leftView.setOnClickListener(clickListener);
		findViewById(R.id.add_preference).setOnClickListener(clickListener);
		emptyView = findViewById(R.id.tv_empty);
		listView = (PullLoadMoreRecyclerView) findViewById(R.id.rv_preference);
		// Loading more is switched off, which is why onLoadMore below does nothing and only
		// pull-to-refresh reloads.
		listView.setIsLoadMore(false);
		listView.setHasMore(false);
		// The adapter starts with no data. The list observer fills it after the first response.
		adapter = new PreferenceAdapter(getApplicationContext(), null);
		listView.setLinearLayout();
		listView.setColorSchemeResources(R.color.yellow_ffbf00);
		listView.setAdapter(adapter);
		adapter.setOnPreferenceClickListener(preferenceClickListener);
		listView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			@Override
			public void onRefresh() {
				loadPreferences();
			}
			
			@Override
			public void onLoadMore() {
			
			}
		});
		loadPreferences();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The list is reloaded whenever this existing activity receives a new intent, so changes
		// made elsewhere appear without a manual refresh.
		loadPreferences();
	}
}
