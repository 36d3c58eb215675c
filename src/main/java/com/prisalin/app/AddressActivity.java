/*
 * Shows the account's saved senders and receivers as two letter-indexed, swipe-deletable lists on
 * the two pages of a ViewPager. Each resume sends an address list query ("C027") for senders, then
 * a second one for receivers once the first reply arrives. Only after the receiver reply does
 * setupPagers sort both lists, wrap each in a side-bar layout and give the pager a new adapter.
 * Both side bars share one floating letter indicator, which bindViews adds to the window and
 * onDestroyTasks removes. The "from" extra picks the title wording and the management buttons, and
 * "kind" picks the first page shown.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.AddressComparator;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.addressbook.AddressDeleteReq;
import com.prisalin.app.io.addressbook.AddressDeleteReq.AddressDeleteRequest;
import com.prisalin.app.io.addressbook.GetAddressListReq;
import com.prisalin.app.io.addressbook.GetAddressListReq.GetAddressListRequest;
import com.prisalin.app.io.addressbook.GetAddressListRes.AddressBean;
import com.prisalin.app.io.addressbook.GetAddressListRes.GetAddressListResponse;
import com.prisalin.app.db.AreaDatabase;
import com.prisalin.app.view.SideBar;
import com.prisalin.app.view.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressActivity extends ActivityBase {
	private SwipeMenuListView receiverListView;
	private SwipeMenuListView senderListView;
	private SideBar receiverSideBar;
	private SideBar senderSideBar;

	RadioButton senderRadio;
	RadioButton receiverRadio;
	AreaDatabase addressDb;
	private ViewPager pager; // viewpager
	private WindowManager windowManager; // 设置里面显示字母

	private TextView positionIndicator; // 显示当前的首字母
	private TextView titleView;
	/**
	 * Backing list shared with receiverAdapter; it is cleared and refilled in place, so the
	 * adapter keeps seeing the same object.
	 */
	List<AddressBean> receivers = new ArrayList<AddressBean>();
	List<AddressBean> senders = new ArrayList<AddressBean>();
	private AddressPagerAdapter pagerAdapter;
	private AddressBeanAdapter<AddressBean> senderAdapter;
	private AddressBeanAdapter<AddressBean> receiverAdapter;
	/**
	 * Id of the latest list query; OnTrigger drops any response with another id, including delete
	 * replies, because deleteAddress does not store its id here.
	 */
	private int requestId;
	private OnItemClickListener receiverItemClickListener = new ReceiverItemClickListener(
			this);
	private OnItemClickListener senderItemClickListener = new SenderItemClickListener(
			this);
	/**
	 * Either "sender" or "receiver" once showSend or showReceive has run; setupPagers reads it to
	 * choose the starting page.
	 */
	private String kind;
	private Button manageButton;
	private Button finishButton;
	private TextView newButton;
	private String accountId;
	/**
	 * Which list the next C027 query fetches: "S" for senders, then "R" for receivers.
	 */
	private String queryType = "S";
	/**
	 * "indi" gives the management view and plain titles; "send" gives the "choose" titles;
	 * toManagment forces it to "indi".
	 */
	String from;

	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.address);
		from = getIntent().getStringExtra("from");
		kind = this.getIntent().getStringExtra("kind");
		// Falls back to an empty string when no account id is stored.
		accountId = LocalDataStore.getInstance().getValue("accountId",
				"");
		addressDb = new AreaDatabase(AddressActivity.this);
		bindViews();
	}

	@Override
	protected void onDestroyTasks() {
		super.onDestroyTasks();
		// The indicator was added straight to the window manager rather than to the layout, so it
		// has to be removed by hand before the activity goes away.
		windowManager.removeView(positionIndicator);
		positionIndicator = null;
		windowManager = null;
		addressDb.closedb();
	}

	@Override
	protected void OnResume() {
		super.OnResume();
		// The dialog is hidden in OnTrigger when the matching reply arrives.
		showDialog(Messages.LOADING_TIP);
		loadAddresses();
	}

	private void loadAddresses() {
		GetAddressListRequest data = new GetAddressListRequest(accountId,
				queryType, 50, 1);
		GetAddressListReq query = new GetAddressListReq();
		query.setData(data);
		// The returned id is kept so OnTrigger can match the reply to this query.
		requestId = RequestManager.getCaller().call("C027", query, false);
	}

	@Override
	public void OnTrigger(int triggerId, TriggerEvent event) {
		switch (triggerId) {
		case RequestManager.TRIGGER_RESPONSE:
			ResponseWrapper res = (ResponseWrapper) event.getObjParam();
			// The loading dialog is hidden for any matching reply, whether or not it succeeded.
			if (requestId == res.getReqID()) {
				hideDialog();
				switch (res.getModule_id()) {
				case "C027":// 地址列表查询
					if (res.getParam().isSuccess()) {
						GetAddressListResponse dr = (GetAddressListResponse) res
								.getParam().getBody();
						List<AddressBean> rec2 = dr.getData().getList();
						// Trace of one resume: the "S" query returns senders, queryType flips to
						// "R" and a second query goes out; that reply fills receivers, builds the
						// pages and resets queryType to "S".
						if (queryType.equals("S")) {
							if (rec2 != null && rec2.size() >= 0) {
								senders.clear();
								senders.addAll(rec2);
								senderAdapter.notifyDataSetChanged();
							}
							queryType = "R";
							loadAddresses();
						} else if (queryType.equals("R")) {
							if (rec2 != null && rec2.size() >= 0) {
								receivers.clear();
								receivers.addAll(rec2);
								receiverAdapter.notifyDataSetChanged();
							}
							// Pages are rebuilt on every resume, so the sort order and the empty
							// placeholders follow the fresh data.
							setupPagers();
							queryType = "S";
						}
					} else {
						// A failure at either step resets the chain to senders for the next
						// resume, and the pager is not rebuilt.
						queryType = "S";
						showToast(Messages.QUERY_FAILED, 1);
					}
					break;
				}
			}
			break;
		}
	}

	@SuppressLint("InflateParams")
	private void setupPagers() {
		// A page view left null makes AddressPagerAdapter show an empty-state page for that side.
		ViewGroup senderView = null;
		ViewGroup receiverView = null;

		if (senders.size() != 0) {
			// A view can have only one parent, and on a later resume the list still sits in the
			// previous page layout, so that layout is emptied before the list moves into a freshly
			// inflated one.
			if (senderListView.getParent() != null) {
				((ViewGroup) senderListView.getParent()).removeAllViews();
			}
			senderView = (ViewGroup) getLayoutInflater().inflate(
					R.layout.address_listview, null);
			senderSideBar = (SideBar) senderView.findViewById(R.id.side_bar);
			// Sorted in place after the adapter was notified; the adapter holds this same list
			// object.
			Collections.sort(senders, new AddressComparator());
			senderSideBar.setListView(senderListView); // 侧边栏保存列表对象
			senderSideBar.setTextView(positionIndicator); // 侧边栏保存提示对象
			ImageView img = (ImageView) senderView.findViewById(R.id.image_type);
			img.getBackground().setAlpha(50); // 字母显示背景透明度
			// Index 1 puts the list second among the inflated layout's children.
			senderView.addView(senderListView, 1);
		}

		if (receivers.size() != 0) {
			if (receiverListView.getParent() != null) {
				((ViewGroup) receiverListView.getParent()).removeAllViews();
			}
			receiverView = (ViewGroup) getLayoutInflater().inflate(
					R.layout.address_listview, null);
			receiverSideBar = (SideBar) receiverView.findViewById(R.id.side_bar);

			Collections.sort(receivers, new AddressComparator());

			receiverSideBar.setListView(receiverListView); // 侧边栏保存列表对象
			receiverSideBar.setTextView(positionIndicator); // 侧边栏保存提示对象

			ImageView img = (ImageView) receiverView
					.findViewById(R.id.image_type);
			((ImageView) receiverView.findViewById(R.id.image_type))
					.setBackgroundResource(R.drawable.receiver_big);
			// Alpha 50 on the 0 to 255 scale makes the background mostly transparent.
			img.getBackground().setAlpha(50); // 字母显示背景透明度
			receiverView.addView(receiverListView, 1);
		}

		pagerAdapter = new AddressPagerAdapter(this,
				senderView, receiverView);
		pager.setAdapter(pagerAdapter);

		pager.setOnPageChangeListener(new AddressPageChangeListener(this));
		// Any value other than "sender" opens the receiver page, index 1.
		if (this.kind.equals("sender")) {
			senderRadio.setChecked(true);
			showSend(null);
		} else {
			receiverRadio.setChecked(true);
			showReceive(null);
		}
	}

	@SuppressLint("InflateParams")
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.address_title);
		newButton = (TextView) findViewById(R.id.address_new);
		manageButton = (Button) findViewById(R.id.address_manage);
		finishButton = (Button) findViewById(R.id.manage_finish);
		senderRadio = (RadioButton) findViewById(R.id.radioButtonA);
		receiverRadio = (RadioButton) findViewById(R.id.radioButtonB);
		// One indicator is shared by both side bars, since only one page's bar is in use at a
		// time.
		positionIndicator = (TextView) LayoutInflater.from(this).inflate(
				R.layout.list_position, null);
		positionIndicator.setVisibility(View.INVISIBLE); // 先不显示侧边栏的中间显示字母
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// The overlay is not touchable and not focusable, so touches and key input pass to the
		// views beneath it.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(positionIndicator, lp);
		// pager is still null here, so toManagment skips showSend; setupPagers later chooses the
		// page from kind.
		if (from.equals("indi")) {
			toManagment(null);
			titleView.setText("寄件人");
		} else if (from.equals("send")) {
			titleView.setText("选择寄件人");
		}

		pager = (ViewPager) findViewById(R.id.address_pager);

		// The lists are built in code rather than in the layout, so setupPagers can move them into
		// newly inflated page layouts.
		receiverListView = new SwipeMenuListView(this); // 初始化显示列表的视图
		senderListView = new SwipeMenuListView(this);

		receiverAdapter = new ReceiverAdapter(this, this, receivers,
				R.layout.item_address_book);
		senderAdapter = new SenderAdapter(this, this, senders,
				R.layout.item_address_book);

		receiverListView.setAdapter(receiverAdapter);
		senderListView.setAdapter(senderAdapter);

		receiverListView.setOnItemClickListener(receiverItemClickListener);
		senderListView.setOnItemClickListener(senderItemClickListener);

		// 监听滑动事件
		AddressMenuCreator creator = new AddressMenuCreator(this);

		// A single menu creator serves both lists.
		receiverListView.setMenuCreator(creator);
		senderListView.setMenuCreator(creator);
		receiverListView.setOnMenuItemClickListener(new ReceiverMenuItemClickListener(
				this));
		senderListView.setOnMenuItemClickListener(new SenderMenuItemClickListener(
				this));
	}

	/**
	 * Holds exactly two pages, senders at 0 and receivers at 1; a null page view is replaced with
	 * an inflated empty-state page carrying a message.
	 */
	private final class AddressPagerAdapter extends PagerAdapter {
		private View senderView;
		private View receiverView;

		public AddressPagerAdapter(Context context, View senderView,
				View receiverView) {
			this.receiverView = receiverView;
			this.senderView = senderView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// The default result keeps every page in place, which is why setupPagers sets a new
			// adapter instead of notifying this one.
			return super.getItemPosition(object);
		}

		@SuppressLint("InflateParams")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = null;
			switch (position) {
			case 0:
				if (senderView != null) {
					view = senderView;
				} else {
					view = AddressActivity.this.getLayoutInflater().inflate(
							R.layout.address_empty, null);
					((TextView) view.findViewById(R.id.empty_text))
							.setText(AddressActivity.this.getResources()
									.getString(R.string.no_sender));
				}
				break;
			case 1:
				if (receiverView != null) {
					view = receiverView;

				} else {
					view = AddressActivity.this.getLayoutInflater().inflate(
							R.layout.address_empty, null);
					((TextView) view.findViewById(R.id.empty_text))
							.setText(AddressActivity.this.getResources()
									.getString(R.string.no_receiver));
				}
				break;
			// getCount is 2, so the pager never asks for a position above 1.
			default:
				view = senderView;
				break;
			}
			container.addView(view);
			return view;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}
	}

	// 在viewpager2 里点击删除打开的抽屉
	protected void deleteReceiver(int position) {
		// The row is read for its id before it is removed; the list updates at once without
		// waiting for the C028 reply.
		deleteAddress(receivers.get(position).getRS_ID());
		receivers.remove(position);
		receiverAdapter.notifyDataSetChanged();
	}

	protected void deleteSender(int position) {
		deleteAddress(senders.get(position).getRS_ID());
		senders.remove(position);
		senderAdapter.notifyDataSetChanged();
	}

	/**
	 * The delete request's id is not recorded, so its reply never passes the requestId check in
	 * OnTrigger.
	 */
	void deleteAddress(String addrId) {
		AddressDeleteReq re = new AddressDeleteReq();
		AddressDeleteRequest dr = new AddressDeleteReq.AddressDeleteRequest();
		dr.setAccountId(accountId);
		dr.setId(addrId);
		re.setData(dr);
		RequestManager.getCaller().call("C028", re, false);
	}

	public void showReceive(View v) {
		kind = "receiver";
		if (from.equals("indi")) {
			titleView.setText("收件人");
		} else {
			titleView.setText("选择收件人");
		}
		pager.setCurrentItem(1);
	}

	public void showSend(View v) {
		kind = "sender";
		if (from.equals("indi")) {
			titleView.setText("寄件人");
		} else {
			titleView.setText("选择寄件人");
		}
		pager.setCurrentItem(0);
	}

	/**
	 * Switches the screen into management mode: hides Manage, shows Finish and New, and selects
	 * the sender tab.
	 */
	public void toManagment(View v) {
		manageButton.setVisibility(View.GONE);
		finishButton.setVisibility(View.VISIBLE);
		newButton.setVisibility(View.VISIBLE);
		senderRadio.setChecked(true);
		if (pager != null) {
			showSend(null);
		}
		this.from = "indi";
	}

	public void manageFinish(View v) {
		doBack(null);
	}

	public void addAddress(View v) {
		Intent i = new Intent(this, AddSenderRecrActivity.class);
		i.putExtra("from", "indi");
		i.putExtra("mode", "add");
		// The new address's kind follows whichever radio button is checked.
		i.putExtra("kind", senderRadio.isChecked() ? "sender" : "receiver");
		i.putExtra("todo", "add");
		startActivity(i);
	}
}
