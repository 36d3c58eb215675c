/*
 * Lets the user type or pick a stored mail number, then asks the server with a C018 request
 * whether a complaint may be filed for it. Numbers that pass InputValidator are saved through
 * HistoryDao. refreshHistory reloads that store into the shared history list on every resume and
 * after each change. queryComplain records the request id and the number in fields. OnTrigger acts
 * only on the reply with that id, and either shows the server remark in a dialog or opens
 * ComplainActivity with the saved number.
 */
package com.prisalin.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.dao.HistoryDao;
import com.prisalin.app.base.db.entity.SearchHistory;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.util.InputValidator;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.complaint.CheckMayComplainReq;
import com.prisalin.app.io.complaint.CheckMayComplainRes;
import com.prisalin.app.view.CustomRelativeLayout;
import com.prisalin.app.view.MessageDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComplaintSearchActivity extends ActivityBase {

	/**
	 * Reports size changes, which are used below to tell when the soft keyboard opens or closes.
	 */
	private CustomRelativeLayout contentLayout;

	/** 搜索框 */
	private EditText searchEdit;

	/** 查询记录 */
	private ViewGroup historyView;
	
	private ViewGroup clearView;

	/** 查询记录列表 */
	private ListView historyList;

	private AddressBeanAdapter<SearchHistory> historyAdapter;
	
	/**
	 * Id of the latest C018 call. Each new query overwrites it, so a reply to an earlier query
	 * that arrives later is ignored.
	 */
	private int requestId;
	
	/**
	 * Number sent with the latest query, kept so the reply handler can hand it to
	 * ComplainActivity.
	 */
	private String mailNo;
	
	ViewGroup bottomView;
	
	TextView cancelButton;
	
	TextView confirmButton;

	/**
	 * Backing list shared with historyAdapter. refreshHistory changes it in place so the adapter
	 * keeps seeing the same list object.
	 */
	List<SearchHistory> history = new ArrayList<SearchHistory>();

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.complaint_search);
		initViews();
	}

	private void initViews() {
		contentLayout = (CustomRelativeLayout) findViewById(R.id.content);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.requestFocus();//获取焦点
		historyView = (ViewGroup) findViewById(R.id.history_view);
		historyList = (ListView) findViewById(R.id.search_history);
		bottomView = (ViewGroup) findViewById(R.id.bottom);
		cancelButton = (TextView) findViewById(R.id.cancel_search);
		confirmButton = (TextView) findViewById(R.id.confirm_search);
		clearView = (ViewGroup) findViewById(R.id.clear);
		// A shrinking height is taken as the keyboard appearing. For example, a height change from
		// 1200 to 700 shows the confirm and cancel buttons, and 700 back to 1200 hides them.
		contentLayout.setOnSizeChangedListener(new CustomRelativeLayout.OnSizeChangedListener() {

			@Override
			public void onSizeChange(int w, int h, int oldw, int oldh) {
				//软键盘弹出
				if (h < oldh) {
					confirmButton.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);
				} else {
					confirmButton.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
				}
			}
		});
		historyAdapter = new AddressBeanAdapter<SearchHistory>(this, history,
				android.R.layout.simple_list_item_1) {
			// Rows display the shortened number, but a tap searches with the full number from
			// getMailNo.
			@Override
			protected void bindData(SearchHistory favorite, int postion,
					View view) {
				((TextView) view).setText(favorite.getShortMailNo());
			}
		};
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping a history row skips validation and saving, and queries the stored number
				// directly.
				SearchHistory h = (SearchHistory) parent
						.getItemAtPosition(position);
				if (h != null) {
					doSearch(h.getMailNo());
				}
			}
		});
		showKeyBoard(searchEdit);
	}

	@Override
	public void OnTrigger(int eventType, TriggerEvent event) {
		switch (eventType) {
		case RequestManager.TRIGGER_RESPONSE:
			ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
			// Only the reply to the latest call hides the progress dialog and is handled.
			if(requestId == wrapper.getReqID()) {
				hideDialog();
				final String transactionID = wrapper.getModule_id();
				switch (transactionID) {
				case "C018":
					if (wrapper.getParam() != null && wrapper.getParam().isSuccess()) {
						CheckMayComplainRes.CheckMayComplainResponse body = (CheckMayComplainRes.CheckMayComplainResponse) wrapper.getParam().getBody();
						// A data value of exactly "true" shows the server remark, with HTML
						// reduced to plain text, instead of opening the form. A null or any other
						// value opens ComplainActivity with the last queried number.
						if(body.getData() != null && body.getData().equals("true")) {
							new MessageDialog(this, Messages.DIALOG_TITLE, Html.fromHtml(body.getRemark()).toString());
						} else {
							openComplain(mailNo);
						}
					} else {
						showToast(Messages.REQUEST_FAILED, 1);
					}
					break;
				}
			}
			
			break;
		}
	}
	
	private void openComplain(String mailNo) {
		Intent intent = new Intent(this, ComplainActivity.class);
		intent.putExtra("mailNo", mailNo);
		startActivity(intent);
	}

	@Override
	protected void OnResume() {
		super.OnResume();
		refreshHistory();
	}

	private void refreshHistory() {
		// Cleared and refilled rather than replaced, so historyAdapter, which holds this list,
		// sees the new rows.
		history.clear();
		history.addAll(new HistoryDao(this).listHistory());
		if (history.size() > 0) {
			// Reversing puts the entry the DAO returned last at the top of the list.
			Collections.reverse(history);
			historyView.setVisibility(View.VISIBLE);
			bottomView.setVisibility(View.VISIBLE);
			clearView.setVisibility(View.VISIBLE);
		} else {
			historyView.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the bottom bar's space in the layout while there is
			// no history.
			bottomView.setVisibility(View.INVISIBLE);
			clearView.setVisibility(View.GONE);
		}
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Button handler: only numbers accepted by isPrisaLinExpressNumber are stored in history and
	 * queried; anything else just shows a toast.
	 */
	public void doSearch(View view) {
		String mailNo = searchEdit.getText().toString();
		if (InputValidator.isPrisaLinExpressNumber(mailNo)) {
			// Saved before the query is sent, so the entry appears in the list even if the request
			// later fails.
			SearchHistory search = new SearchHistory(mailNo);
			new HistoryDao(this).addHistory(search);
			refreshHistory();
			doSearch(mailNo);
		} else {
			showToast(Messages.INVALID_MAIL_NO, 1);
		}
	}

	public void clearHistory(View view) {
		hideKeyBoard();
		new HistoryDao(this).deleteAllHistory();
		refreshHistory();
	}

	private void doSearch(String mailNo) {
		hideKeyBoard();
		
		queryComplain(mailNo);
	}

	public void cancelSearch(View view) {
		hideKeyBoard();
	}

	/**
	 * The confirm button follows the same validated path as the search button.
	 */
	public void confirmSearch(View view) {
		doSearch(view);
	}
	
	private void queryComplain(String mailNo) {
		showDialog(Messages.QUERY_PROGRESS);
		CheckMayComplainReq req = new CheckMayComplainReq();
		req.setData(new CheckMayComplainReq.CheckMayComplainRequest(mailNo));
		// The number is stored before the call is sent, so the reply handler pairs it with this
		// request.
		this.mailNo = mailNo;
		requestId = RequestManager.getCaller().call("C018", req, false);
	}
}
