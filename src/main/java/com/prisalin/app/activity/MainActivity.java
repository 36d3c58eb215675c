/*
 * Starts the app as a Cordova DroidGap host that shows a splash and loads the bundled index.html,
 * then prepares shared app state. It publishes the handler, context, activity and version data as
 * statics in Urls. It restores the saved encryption token, initialises the native encryption
 * library and registers push tags once. It also initialises the sharing SDK, uploads crash
 * reports, checks for updates and schedules a daily 9:50 alarm. initContent must come before
 * initToken and initJPush, since it creates the preferences and editor they use. An exception
 * anywhere in onCreate is logged and the remaining steps are skipped.
 */
package com.prisalin.app.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;

import com.prisalin.app.R;
import com.prisalin.app.receiver.AlarmReceiver;
import com.prisalin.app.service.AppInfoService;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.util.BugUtil;
import com.prisalin.app.util.CheckUpdate;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.util.Urls;
import com.prisalin.crypt.NativeEncryption;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.apache.cordova.DroidGap;

public class MainActivity extends DroidGap
{
	/**
	 * One editor shared by initJPush, its tag callback and the encryption thread. A put is written
	 * only by a later commit on it.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences share;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{   
			// Set before super.onCreate; the value is 1,000,000,000 ms, about 11.6 days.
			super.setIntegerProperty("loadUrlTimeoutValue", 1000000000);
			super.onCreate(savedInstanceState);
			super.setIntegerProperty("splashscreen", R.drawable.welcome);
			// The second argument is the time in milliseconds that the splash screen is kept.
			super.loadUrl("file:///android_asset/www/index.html", 5000);
			initContent();
			initToken();
			initJPush();
			// 初始化ShareSDK
			ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
			// 崩溃信息上传
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					BugUtil.BugUpload();
				}
			}).start();
			// 检测新版本
			CheckUpdate();
			// 设置闹钟
			setAlarm();
		}
		catch (Exception e)
		{
			LogUtils.e("程序崩溃", e);
		}
	}

	@SuppressLint("CommitPrefEdits")
	private void initContent()
	{
		// Other code reaches the main handler, context and activity through these statics. The
		// version values are read from AppInfoService.res after getInfo has filled it.
		Urls.mainHandler = handler;
		Urls.context = getApplicationContext();
		Urls.activity = this;
		new AppInfoService().getInfo(this);
		Urls.versionCode = AppInfoService.res[0];
		Urls.APP_VERSION = AppInfoService.res[1];
		// 初始化SharedPreferences
		share = getApplicationContext().getSharedPreferences("prisalin", MODE_PRIVATE);
		editor = share.edit();
		AppUtils.getUserAgent(getApplicationContext());
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		// Other code posts 0 to make the window resize for the soft keyboard and 1 to pan it;
		// other codes are ignored.
		public void handleMessage(Message msg)
		{
			if (msg.what == 0)
			{
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
			else if(msg.what == 1)
			{
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			}
		}
	};

	private void initToken()
	{
		// 加解密库token信息
		String token = share.getString("token", "");
		String pulickey = share.getString("publickey", "");
		Boolean encypt = share.getBoolean("encypt", false);
		Urls.Token = token;
		Urls.PublicKey = pulickey;
		Urls.ENCYPT = encypt;

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Starts at -1, so an exception from the native call is logged as failure code -1.
				int nRes = -1;
				if (!"".equals(Urls.Token) && !"".equals(Urls.PublicKey))
				{
					try
					{
						LogUtils.i("初始化加解密库", "公钥："
								+ Urls.PublicKey);
						nRes = NativeEncryption.JNI_EDCodeInstance(
								Urls.SERVERIPDN, Urls.SERVERPORT, Urls.Token,
								Urls.APP_VERSION, Urls.PublicKey);
					}
					catch (Exception e)
					{
						LogUtils.e("初始化加解密库出错", e.toString());
					}
					// Only 0 counts as success. Persisting encypt true lets later launches set
					// Urls.ENCYPT before the native init finishes.
					if (nRes == 0)
					{
						LogUtils.i("初始化加解密库", "成功");
						Urls.ENCYPT = true;
						editor.putBoolean("encypt", true);
						editor.commit();
					}
					else
					{
						LogUtils.e("初始化加解密库失败", "code:" + nRes);
					}
				}
			}
		}).start();

	}

	private void CheckUpdate()
	{
		CheckUpdate checkUpdate = new CheckUpdate(this);
		checkUpdate.checkVersion();
	}

	private void initJPush()
	{
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		Urls.registrationID = JPushInterface.getRegistrationID(this);
		editor.putString("registrationID", Urls.registrationID);
		boolean tagSta = share.getBoolean("tag", false);
		// Once a success has stored "tag" true, registration is skipped. A timeout (6002) or other
		// error leaves it false, so the next launch tries again.
		if (!tagSta)
		{
			final Set<String> tags = new HashSet<String>();
			tags.add(Urls.tag);
			JPushInterface.setTags(MainActivity.this, tags,
					new TagAliasCallback()
					{
						@Override
						public void gotResult(int code, String alias,
								Set<String> tags)
						{
							switch (code)
							{
							case 0:
								editor.putBoolean("tag", true);
								editor.putStringSet("tagValue", tags);
								editor.commit();
								LogUtils.i("设置Tag成功", "Set tag success");
								break;
							case 6002:
								LogUtils.i("设置Tag超时", "Failed to set tags due to timeout");
								break;
							default:
								LogUtils.e("设置Tag失败", "Failed with errorCode = " + code);
							}
						}
					});
		}
	}

	private void setAlarm()
	{
		Calendar calendar = Calendar.getInstance();
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		calendar.setTimeInMillis(System.currentTimeMillis());

		int hour = 9;
		int minute = 50;
		// 设置在几点几分提醒
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 00);
		calendar.set(Calendar.MILLISECOND, 0);
		// If 9:50 today has already passed or is now, for example at 14:00, the first trigger
		// moves to 9:50 tomorrow.
		if (calendar.getTimeInMillis() <= System.currentTimeMillis())
		{
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		// 广播 设置闹钟
		Intent intent = new Intent(this, AlarmReceiver.class);
		// Request code 0 and the same intent give the same PendingIntent, so each launch replaces
		// the earlier alarm rather than adding another.
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		// Repeats every 86,400,000 ms (24 h), starting from the next 9:50:00.000.
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, sender);
		Log.d(">>>>>>>>>>>>>>", "set the time to " + hour + ":" + minute);
	}

	/**
	 * The body is empty, so this class does nothing when a page fails to load.
	 */
	@Override
	public void onReceivedError(int errorCode, String description,
			String failingUrl)
	{

	}

}
