/*
 * Lets the user look up a parcel by number and reuse past lookups. refreshHistory reloads the list
 * from HistoryDao2 on every resume and after each deletion, and the adapter renders each entry.
 * Typed numbers must pass InputValidator, while tapped history entries search their eNumber
 * directly; both paths end in doSearch(String), which opens the order detail for a result. A swipe
 * menu deletes a single entry and the clear action removes all of them, and a result code of 1
 * from the detail screen closes this screen too.
 */
package com.prisalin.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.adapter.ViewHolder;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.dao.HistoryDao2;
import com.prisalin.app.base.db.entity.HistoryEntity;
import com.prisalin.app.util.InputValidator;
import com.prisalin.app.common.Messages;
import com.prisalin.app.view.CustomRelativeLayout;
import com.prisalin.app.view.swipemenu.SwipeMenu;
import com.prisalin.app.view.swipemenu.SwipeMenuCreator;
import com.prisalin.app.view.swipemenu.SwipeMenuItem;
import com.prisalin.app.view.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainSearchActivity extends ActivityBase {
	private CustomRelativeLayout contentLayout;
	private EditText searchEdit;
	ViewGroup bottomBar;
	/**
	 * Backing list shared with historyAdapter; it is cleared and refilled in place so the adapter
	 * keeps the same reference.
	 */
	List<HistoryEntity> historyItems = new ArrayList<HistoryEntity>();
	private SwipeMenuListView historyList;
	private AddressBeanAdapter<HistoryEntity> historyAdapter;
	private ViewGroup historyView;
	private ViewGroup clearView;
	TextView cancelButton;
	TextView confirmButton;

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.main_search);
		initViews();

	}



	private void initViews() {
		contentLayout = (CustomRelativeLayout) findViewById(R.id.content);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.requestFocus();
		historyView = (ViewGroup) findViewById(R.id.history_view);
		historyList = (SwipeMenuListView) findViewById(R.id.search_history);
		bottomBar = (ViewGroup) findViewById(R.id.bottom);
		cancelButton = (TextView) findViewById(R.id.cancel_search);
		confirmButton = (TextView) findViewById(R.id.confirm_search);
		clearView = (ViewGroup) findViewById(R.id.clear);

		// When the callback reports up, the bottom bar is hidden and the clear view is shown if
		// there is history; otherwise the bottom bar is shown again.
		contentLayout.setOnSizeChangedListener(new CustomRelativeLayout.onSizeChangedListenner() {
			@Override
			public void onSizeChange(boolean up, int hw) {
				if (!up) {
					bottomBar.setVisibility(View.VISIBLE);

				} else {
					bottomBar.setVisibility(View.GONE);
					if (historyItems.size() > 0)
						clearView.setVisibility(View.VISIBLE);
				}

			}
		});
		historyAdapter = new AddressBeanAdapter<HistoryEntity>(this, historyItems, R.layout.main_search_list_item) {

			@Override
			public void bindData(ViewHolder viewHolder, HistoryEntity thisItem, int position) {
				// Without an sNumber, eNumber is the main line and the secondary line is blanked;
				// with one, sNumber is the main line and eNumber follows in full-width
				// parentheses.
				if (thisItem.getsNumber() == null || "".equals(thisItem.getsNumber())) {
					viewHolder.setText(R.id.text_order_no, thisItem.geteNumber());
					viewHolder.setText(R.id.text_e_number, "");
				} else {
					viewHolder.setText(R.id.text_order_no, thisItem.getsNumber());
					viewHolder.setText(R.id.text_e_number, "（" + thisItem.geteNumber() + "）");
				}
			}
		};
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Tapped entries search by eNumber without going through InputValidator.
				doSearch(historyItems.get(i).geteNumber());
			}
		});
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {

				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xf9, 0x3f, 0x27)));
				// set item width
				deleteItem.setWidth(150);
				// set item title
				deleteItem.setTitle("删除");
				// set item title fontsize
				deleteItem.setTitleSize(18);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		historyList.setMenuCreator(creator);
		historyList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int i, SwipeMenu menu, int index) {
				switch (index) {
				case 0:
					deleteHistoryItem(i);
					break;
				default:
					break;
				}
			}
		});

		showKeyBoard(searchEdit);

	}

	/**
	 * Deletes by eNumber and then reloads the whole list from the DAO rather than removing the row
	 * locally.
	 */
	protected void deleteHistoryItem(int i) {
		HistoryDao2 dao = new HistoryDao2(this);
		dao.deleteHistory(historyItems.get(i).geteNumber());
		refreshHistory();
	}



	@Override
	protected void OnResume() {
		super.OnResume();
		refreshHistory();
	}

	/**
	 * Reverses the order that listHistory returns before display. With no history the bottom bar
	 * becomes INVISIBLE and keeps its layout space, while the history and clear views become GONE.
	 */
	private void refreshHistory() {
		historyItems.clear();
		HistoryDao2 dao = new HistoryDao2(this);
		historyItems.addAll(dao.listHistory());
		if (historyItems.size() > 0) {
			Collections.reverse(historyItems);
			historyView.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			clearView.setVisibility(View.VISIBLE);
		} else {
			historyView.setVisibility(View.GONE);
			bottomBar.setVisibility(View.INVISIBLE);
			clearView.setVisibility(View.GONE);
		}
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Trims the input and searches only if InputValidator accepts it; otherwise it shows the
	 * invalid-number toast.
	 */
	public void doSearch(View view) {
		String orderNumber = searchEdit.getText().toString().trim();
		if (InputValidator.isPrisaLinExpressNumber(orderNumber))
			doSearch(orderNumber);
		else
			showToast(Messages.invalidNumberMessage, Toast.LENGTH_LONG);
	}

	public void clearHistory(View view) {
		hideKeyBoard();
		HistoryDao2 dao = new HistoryDao2(this);
		dao.deleteAllHistory();
		refreshHistory();

	}

	public void cancelSearch(View view) {
		hideKeyBoard();

	}

	public void confirmSearch(View view) {
		doSearch(view);

	}

	/**
	 * Hides the keyboard before leaving and starts the detail screen with requestCode 1, the same
	 * value onActivityResult matches.
	 */
	private void doSearch(String orderNumber) {
		hideKeyBoard();
		Intent intent = new Intent();
		intent.setClass(this, OrderDetailFocusActivity.class);
		intent.putExtra("mailno", orderNumber);
		intent.putExtra("isSigned", "1");
		intent.putExtra("from", "search");
		startActivityForResult(intent, requestCode);

	}

	/**
	 * Matched by case 1 in onActivityResult, whose parameter of the same name shadows this field
	 * there.
	 */
	public final int requestCode = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// A result code of 1 from the detail screen finishes this screen as well; other codes
			// leave it open.
			if (resultCode == 1)
				finish();
			break;
		}
	}
}
