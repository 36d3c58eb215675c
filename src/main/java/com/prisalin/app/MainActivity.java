/*
 * Drives the home screen. A connectivity receiver registered in OnCreate requests advertisements
 * and runs an update check whenever a mobile or Wi-Fi connection is up. OnTrigger turns the
 * matching response into a ViewPager banner with dot indicators. A Timer thread advances the
 * banner by posting page indexes to slideHandler, while manual swipes write back into the shared
 * currentPage counter. On resume the send button is refreshed from a per-account or anonymous
 * draft store, and that draft is cleared when it is not marked saved. Buttons open other screens,
 * some behind a login check, and the back key must be pressed twice within two seconds to finish.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.io.adv.AdvGetReq;
import com.prisalin.app.io.adv.AdvGetRes;
import com.prisalin.app.common.Messages;
import com.prisalin.app.util.NetUtil;
import com.prisalin.app.util.PrefsUtil;
import com.prisalin.app.util.CheckUpdate;
import com.prisalin.app.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends ActivityBase {

	/**
	 * Parallel lists filled from the same advertisement entries, so index i of each describes one
	 * banner page; the adapter holds these same list objects.
	 */
	private List<String> imageUrls = new ArrayList<String>();
	private List<String> linkUrls = new ArrayList<String>();
	ImageView[] indicators;
	/**
	 * Page index shared between the timer thread, which reads and advances it, and the UI thread,
	 * which overwrites it when a page is selected; atomic so each side sees the other's writes.
	 */
	AtomicInteger currentPage = new AtomicInteger(0);
	ViewPager adPager;
	ImagePagerAdapter adapter;
	/**
	 * Gate checked by the timer task; while false the task neither posts a page nor advances the
	 * counter.
	 */
	boolean autoScroll = true;
	private ImageView sendImage;
	private Context context;
	private TextView networkTip;
	private ConnectionChangeReceiver connectionReceiver;
	/**
	 * Id returned by the latest advertisement call; OnTrigger ignores any response whose id
	 * differs.
	 */
	private int advRequestId;

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.main);
		context=this;
		bindViews();
		// The tip stays visible only if no connection is detected at startup; the receiver updates
		// it afterwards.
		if (NetUtil.isNetworkConnected(context))
			networkTip.setVisibility(View.GONE);
		registerNetworkReceiver();
	}

	@Override
	protected void OnResume() {
		// Runs on every return to this screen, so a draft saved or discarded elsewhere is
		// reflected in the send icon.
		refreshSendButton();
		super.OnResume();
	}

	/**
	 * 根据草稿状态更新寄件按钮，无草稿时清空草稿数据
	 */
	private void refreshSendButton() {
		// A logged-out user has an empty accountId and uses the fixed SendDraft store; a logged-in
		// user's draft is stored under the account id.
		String userId = LocalDataStore.getInstance().getValue("accountId", "");
		if (userId .equals( "")) {
			// The null check must come first because equals is called on the stored value; only
			// the exact string Y counts as a saved draft.
			if (PrefsUtil.readShaPre("SendDraft", "isSave", context) !=null&& PrefsUtil.readShaPre("SendDraft",
					"isSave", context).equals("Y")) {
				sendImage.setImageResource(R.drawable.sendc);
			} else {
				sendImage.setImageResource(R.drawable.send);
				// Without the saved flag the draft fields are reset, not just the icon.
				clearDraft("SendDraft");
			}
		} else {
			if (PrefsUtil.readShaPre(userId, "isSave", context)!=null&&PrefsUtil.readShaPre(userId, "isSave",
					context).equals("Y")) {
				sendImage.setImageResource(R.drawable.sendc);
			} else {
				sendImage.setImageResource(R.drawable.send);
				clearDraft(userId);
			}
		}

	}

	/**
	 * Blanks every sender, receiver, parcel and time field under the given store key; fee alone is
	 * set to 0 instead of an empty string.
	 */
	private void clearDraft(String key) {
		PrefsUtil.writeShaPre(key, "senderName", "", context);
		PrefsUtil.writeShaPre(key, "senderPhone", "", context);
		PrefsUtil.writeShaPre(key, "senderProvince", "", context);
		PrefsUtil.writeShaPre(key, "senderCity", "", context);
		PrefsUtil.writeShaPre(key, "senderArea", "", context);
		PrefsUtil.writeShaPre(key, "senderAddress", "", context);

		PrefsUtil.writeShaPre(key, "receiverName", "", context);
		PrefsUtil.writeShaPre(key, "receiverPhone", "", context);
		PrefsUtil.writeShaPre(key, "receiverProvince", "", context);
		PrefsUtil.writeShaPre(key, "receiverCity", "", context);
		PrefsUtil.writeShaPre(key, "receiverArea", "", context);
		PrefsUtil.writeShaPre(key, "receiverAddress", "", context);

		PrefsUtil.writeShaPre(key, "weight", "", context);
		PrefsUtil.writeShaPre(key, "protectFee", "", context);
		PrefsUtil.writeShaPre(key, "arrivedPay", "", context);

		PrefsUtil.writeShaPre(key, "kind", "", context);
		PrefsUtil.writeShaPre(key, "startTime", "", context);
		PrefsUtil.writeShaPre(key, "endTime", "", context);
		PrefsUtil.writeShaPre(key, "fee", "0", context);

	}

	// 绑定控件
	private void bindViews() {
		adPager = (ViewPager) findViewById(R.id.adv_pager);
		sendImage = (ImageView) findViewById(R.id.send_img);
		networkTip = (TextView) findViewById(R.id.tv_networkSetting);
	}

	/**
	 * Creates one 20x20 dot per image URL, with the first shown focused to match page 0.
	 * onPageSelected indexes this array and nextPage wraps against its length, so it must be
	 * rebuilt whenever imageUrls changes.
	 */
	private void buildIndicators() {
		ViewGroup group = (ViewGroup) findViewById(R.id.viewgroup);
		indicators = new ImageView[imageUrls.size()];
		// Removing the old dots first keeps a repeated advertisement response from adding a second
		// row.
		group.removeAllViews();
		for (int i = 0; i < indicators.length; i++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			imageView.setBackgroundResource(R.drawable.page_indicator_unfocused);
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.page_indicator_focused);
			}
			indicators[i] = imageView;
			group.addView(indicators[i]);
		}

	}

	public void toMessage(View view) {
		startActivity(new Intent(this, MessageActivity.class));
	}

	public void toMainSearch(View view) {
		startActivity(new Intent(this, MainSearchActivity.class));
	}

	public void toScan(View view) {
		Intent intent = new Intent(this, ScanActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0x11 is matched in onActivityResult, which opens the scanned number's
		// detail.
		startActivityForResult(intent, 0x11);
	}

	public void toSend(View view) {
		startActivity(new Intent(this, SendActivity.class));
	}

	public void toSearch(View view) {
		startActivity(new Intent(this, SearchActivity.class));
	}

	public void showForbid(View view) {
		new MessageDialog(this, "提示", Html.fromHtml(Messages.forbidMessage).toString());
	}

	public void toFreight(View view) {
		startActivity(new Intent(this, QueryFeeActivity.class).putExtra("from", "main"));
	}

	public void toLocation(View view) {
		startActivity(new Intent(this, LocationActivity.class));
	}

	/**
	 * Without a stored accountId the user is sent to LoginActivity with the target screen's class
	 * name in the to extra; otherwise SendMeActivity opens directly.
	 */
	public void toSendMe(View view) {
		Intent intent;
		String user = LocalDataStore.getInstance().getValue("accountId", "");
		if ("".equals(user)) {
			showToast(Messages.loginRequiredMessage, Toast.LENGTH_LONG);
			intent = new Intent(this, LoginActivity.class);
			intent.putExtra("to", "com.prisalin.app.SendMeActivity");
		} else {
			intent = new Intent(this, SendMeActivity.class);
		}
		startActivity(intent);
	}

	/**
	 * Same login gate as toSendMe, targeting ISentActivity.
	 */
	public void toSendTo(View view) {
		Intent intent;
		String user = LocalDataStore.getInstance().getValue("accountId", "");
		if ("".equals(user)) {
			showToast(Messages.loginRequiredMessage, Toast.LENGTH_LONG);
			intent = new Intent(this, LoginActivity.class);
			intent.putExtra("to", "com.prisalin.app.ISentActivity");
		} else {
			intent = new Intent(this, ISentActivity.class);
		}
		startActivity(intent);
	}

	public void toIndividual(View view) {
		Intent intent = new Intent();
		intent.setClass(this, IndividualActivity.class);
		startActivity(intent);
	}

	public void toService(View view) {
		Intent intent = new Intent();
		intent.setClass(this, CustomerServiceActivity.class);
		startActivity(intent);
	}

	public void networkSetting(View view) {
		startActivity(new Intent(Settings.ACTION_SETTINGS));
	}

	// 打开单号详情
	private void openOrderDetail(String mailNo) {
		Intent intent = new Intent();
		intent.setClass(this, OrderDetailFocusActivity.class);
		intent.putExtra("mailno", mailNo);
		intent.putExtra("isSigned", "1");
		intent.putExtra("from", "search");
		startActivity(intent);
	}

	// 获得广告信息
	private void requestAdvertisements() {

		AdvGetReq advGetReq = new AdvGetReq();
		advGetReq.setData("");
		// The returned id is kept so OnTrigger can recognise this response; a new call overwrites
		// it, so any earlier pending response is then ignored.
		advRequestId = RequestManager.getCaller().call("C002", advGetReq, false);
	}

	@Override
	public void OnTrigger(int triggerId, TriggerEvent event) {
		switch (triggerId) {
		case RequestManager.TRIGGER_RESPONSE:
			ResponseWrapper reWrapper = (ResponseWrapper) event.getObjParam();
			if (advRequestId == reWrapper.getReqID()) {
				if (reWrapper.getParam() != null && reWrapper.getParam().isSuccess()) {
					AdvGetRes res = (AdvGetRes) reWrapper.getParam();
					// Both lists are cleared before refilling so a second response replaces the
					// pages rather than appending to them.
					imageUrls.clear();
					linkUrls.clear();
					for (AdvGetRes.AdvInfoBean adv : res.getBody()) {
						imageUrls.add(adv.getSrc());
						linkUrls.add(adv.getLink());
					}
					// Indicators are built before the listener is attached because onPageSelected
					// indexes into the indicators array.
					buildIndicators();
					adapter = new ImagePagerAdapter(this, imageUrls, linkUrls);
					adPager.setAdapter(adapter);
					adPager.setOnPageChangeListener(new OnPageChangeListener() {

						@Override
						public void onPageSelected(int index) {
							// Resets every dot, focuses the selected one and records the index, so
							// auto-scroll continues from a manually chosen page.
							for (ImageView iv : indicators)
								iv.setBackgroundResource(R.drawable.page_indicator_unfocused);
							indicators[index].setBackgroundResource(R.drawable.page_indicator_focused);
							currentPage.getAndSet(index);
						}

						@Override
						public void onPageScrolled(int arg0, float arg1, int arg2) {

						}

						@Override
						public void onPageScrollStateChanged(int arg0) {

						}
					});
					// Auto-scroll starts only with two or more pages; with one page the wrap in
					// nextPage would keep returning to 0.
					if (imageUrls.size() > 1)
						startAutoScroll();
				} else {
					showToast(Messages.requestFailedMessage, Toast.LENGTH_LONG);
				}
			}
			break;
		}
	}

	private Timer autoScrollTimer;

	/**
	 * Each run posts the current index to slideHandler, because the ViewPager must be changed on
	 * the UI thread, then advances the counter on the timer thread. The 3000 ms sleep inside
	 * nextPage holds the single timer thread, so the 1000 ms period only sets a lower bound and
	 * pages change at most about every three seconds. The first run has no delay and shows page 0.
	 */
	private void startAutoScroll() {
		autoScrollTimer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				if (autoScroll) {
					slideHandler.sendEmptyMessage(currentPage.get());
					nextPage();
				}
			}
		};
		autoScrollTimer.schedule(task, 0, 1000);
	}

	/**
	 * Receives page indexes in msg.what from the timer task and applies them on the thread the
	 * handler was created on.
	 */
	@SuppressLint("HandlerLeak")
	Handler slideHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			adPager.setCurrentItem(msg.what);
		}

	};

	// 在计时器线程中调用：切换到下一页并等待
	final void nextPage() {
		currentPage.incrementAndGet();
		if (currentPage.get() > indicators.length - 1) {
			currentPage.getAndAdd(-indicators.length);
		}
		try {
			// The sleep paces the timer loop; an interrupt simply ends the wait early.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Supplies one ImageView per banner URL; position indexes both imageUrls and linkUrls, so the
	 * two lists must stay the same length.
	 */
	final class ImagePagerAdapter extends PagerAdapter {

		private Context context;
		List<String> imageUrls;
		List<String> linkUrls;
		/**
		 * Shows placeholder while loading and error on failure, caches in memory and on disk, and
		 * decodes as RGB_565, which uses two bytes per pixel and has no alpha.
		 */
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.placeholder)
				.showImageOnFail(R.drawable.error).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		public ImagePagerAdapter(Context context, List<String> imageUrls, List<String> linkUrls) {
			this.context = context;
			this.imageUrls = imageUrls;
			this.linkUrls = linkUrls;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			ImageView imageView = new ImageView(context);
			// 缩放填充屏幕
			imageView.setScaleType(ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, displayOptions, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}

			});
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					Uri uri = (linkUrls.get(position).startsWith("http://") || linkUrls.get(position).startsWith("https://"))
							? Uri.parse(linkUrls.get(position)) : Uri.parse("http://"
							+ linkUrls.get(position));
					intent.setData(uri);
					startActivity(intent);

				}
			});
			view.addView(imageView);
			return imageView;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself as the page key, so an identity comparison
			// is enough.
			return arg0 == arg1;
		}
	}

	/**
	 * Static, so the flag is not tied to one instance; the first back press sets it and
	 * exitHandler clears it two seconds later.
	 */
	static boolean exitPressed = false;
	@SuppressLint("HandlerLeak")
	private Handler exitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			MainActivity.exitPressed = false;
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Bundle bd;
		switch (requestCode) {

		case 0x11:
			// Result code 22 is accepted as a successful scan alongside RESULT_OK; the number is
			// read from the result extra and ignored when absent.
			if (resultCode == Activity.RESULT_OK || resultCode == 22) {
				bd = data.getExtras();
				String mailNo = bd.getString("result");
				if (mailNo != null) {
					openOrderDetail(mailNo);
				}

			} else {
				showToast(Messages.wrongResultMessage, Toast.LENGTH_LONG);
			}
			break;
		}
	}

	@Override
	protected boolean onKeyHandled(int keyCode, KeyEvent event) {
		// 判断是否是返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		// Returns true for every key code, not only for back.
		return true;
	}

	/**
	 * The first press shows the exit hint and schedules a reset after 2000 ms; a second press
	 * before that reset finishes the activity.
	 */
	private void handleBackPress() {
		if (!exitPressed) {
			exitPressed = true;
			Toast.makeText(getApplicationContext(), Messages.exitHint, Toast.LENGTH_SHORT).show();
			exitHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroyTasks() {
		// Handlers are dropped and the timer is cancelled so it schedules no further runs; the
		// receiver registered in OnCreate is released here.
		if (slideHandler != null)
			slideHandler = null;
		if (exitHandler != null)
			exitHandler = null;
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer = null;
		}
		unregisterNetworkReceiver();
		super.onDestroyTasks();
	}

	private void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		connectionReceiver = new ConnectionChangeReceiver();
		registerReceiver(connectionReceiver, filter);
	}

	private void unregisterNetworkReceiver() {
		unregisterReceiver(connectionReceiver);
	}

	/**
	 * On each connectivity change, a connected mobile or Wi-Fi network hides the tip, cancels the
	 * previous auto-scroll timer and requests fresh advertisements plus an update check; otherwise
	 * the tip is shown.
	 */
	public class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileNetWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			if ((mobileNetWorkInfo != null && mobileNetWorkInfo.isConnected())
					|| (wifiNetWorkInfo != null && wifiNetWorkInfo.isConnected())) {
				networkTip.setVisibility(View.GONE);
				// Cancelling first keeps the new response from starting a second timer while the
				// old one is still running.
				if (autoScrollTimer != null) {
					autoScrollTimer.cancel();
					autoScrollTimer = null;
				}

				// 获得广告信息
				requestAdvertisements();
				// 检查新版本
				CheckUpdate updateChecker = new CheckUpdate(MainActivity.this, false);
				updateChecker.checkVersion();

			} else {
				networkTip.setVisibility(View.VISIBLE);
			}
		}
	}
}
