/*
 * Static Android helpers with no shared state: package and intent queries through PackageManager,
 * opening settings and app-store pages, hiding the keyboard, formatting the Wi-Fi IP, and looking
 * up the process name and user agent. launchAppDetail is the one multi-step path. It builds a
 * market details intent and asks getMarketComponent for an explicit store activity, which in turn
 * calls checkAppInstalled. It then uses isIntentAvailable to choose between starting the activity
 * and showing a toast. Every method works only on the Context, View or value it is given.
 */
package com.prisalin.app.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * @ClassName: AppUtils
 * 
 * 应用工具类
 * 
 */
public class AppUtils {

	/**
	 * 获取市场
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 */
	private static String[] getMarketComponent(Context context, String packageName) {
		// Slot 0 holds the store package and slot 1 its activity class. Each branch below matches
		// only when the requested name equals that store's package and that store is installed. A
		// name not in the list, or a store that is uninstalled, leaves both slots null.
		String[] marketComponent = new String[2];
		// 小米应用市场
		if (AppUtils.checkAppInstalled(context, "com.xiaomi.market")
				&& "com.xiaomi.market".equals(packageName)) {
			marketComponent[0] = "com.xiaomi.market";
			marketComponent[1] = "com.xiaomi.market.ui.AppDetailActivity";

			// vivo
		} else if (AppUtils.checkAppInstalled(context, "com.bbk.appstore")
				&& "com.bbk.appstore".equals(packageName)) {
			marketComponent[0] = "com.bbk.appstore";
			marketComponent[1] = "com.bbk.appstore.ui.AppStoreTabActivity";

			// OPPO应用市场
		} else if (AppUtils.checkAppInstalled(context, "com.oppo.market")
				&& "com.oppo.market".equals(packageName)) {
			marketComponent[0] = "com.oppo.market";
			marketComponent[1] = "a.a.a.aoz";

			// 华为应用市场
		} else if (AppUtils.checkAppInstalled(context, "com.huawei.appmarket")
				&& "com.huawei.appmarket".equals(packageName)) {
			marketComponent[0] = "com.huawei.appmarket";
			marketComponent[1] = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";

			// 中兴应用市场
		} else if (AppUtils.checkAppInstalled(context, "zte.com.market")
				&& "zte.com.market".equals(packageName)) {
			marketComponent[0] = "zte.com.market";
			marketComponent[1] = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";

			// 酷安应用市场
		} else if (AppUtils.checkAppInstalled(context, "com.coolapk.market")
				&& "com.coolapk.market".equals(packageName)) {
			marketComponent[0] = "com.coolapk.market";
			marketComponent[1] = "com.coolapk.market.activity.AppViewActivity";

			// 360应用市场
		} else if (AppUtils.checkAppInstalled(context, "com.qihoo.appstore")
				&& "com.qihoo.appstore".equals(packageName)) {
			marketComponent[0] = "com.qihoo.appstore";
			marketComponent[1] = "com.qihoo.appstore.distribute.SearchDistributionActivity";

			// 魅族应用市场
		} else if (AppUtils.checkAppInstalled(context, "com.meizu.mstore")
				&& "com.meizu.mstore".equals(packageName)) {
			marketComponent[0] = "com.meizu.mstore";
			marketComponent[1] = "com.meizu.flyme.appcenter.activitys.AppMainActivity";

			// 应用宝
		} else if (AppUtils.checkAppInstalled(context, "com.tencent.android.qqdownloader")
				&& "com.tencent.android.qqdownloader".equals(packageName)) {
			marketComponent[0] = "com.tencent.android.qqdownloader";
			marketComponent[1] = "com.tencent.pangu.link.LinkProxyActivity";

			// pp助手
		} else if (AppUtils.checkAppInstalled(context, "com.pp.assistant")
				&& "com.pp.assistant".equals(packageName)) {
			marketComponent[0] = "com.pp.assistant";
			marketComponent[1] = "com.pp.assistant.activity.MainActivity";

			// 豌豆荚
		} else if (AppUtils.checkAppInstalled(context, "com.wandoujia.phoenix2")
				&& "com.wandoujia.phoenix2".equals(packageName)) {
			marketComponent[0] = "com.wandoujia.phoenix2";
			marketComponent[1] = "com.pp.assistant.activity.PPMainActivity";

			// UC应用商店
		} else if (AppUtils.checkAppInstalled(context, "com.UCMobile")
				&& "com.UCMobile".equals(packageName)) {
			marketComponent[0] = "com.UCMobile";
			marketComponent[1] = "com.pp.assistant.activity.PPMainActivity";

		}
		// A null slot 0 means no branch matched, and the null return tells launchAppDetail to
		// leave its intent implicit.
		if (TextUtils.isEmpty(marketComponent[0])) {
			return null;
		}
		return marketComponent;
	}

	/**
	 * 当前应用的版本名
	 */
	public static String getVersionName() {
		return PackageUtils.getVersionName();
	}

	/**
	 * 检查指定应用程序是否已安装
	 * 
	 * @param context     上下文
	 * @param packagename 包名
	 * @return true：已安装，false：未安装
	 */
	public static boolean checkAppInstalled(Context context, String packagename) {
		// An empty or null name returns false before any PackageManager query is made.
		if (TextUtils.isEmpty(packagename)) {
			return false;
		}
		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws NameNotFoundException for an absent package; the exception is
			// caught and logged, so packageInfo stays null and the result is false.
			packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo != null;
	}

    /**
     * 获取本地IP
     *
     * @return
     */
	public static String getLocalIpAddress(Context context) {
		try {
			// Any exception on this path is caught, and the caller then gets a readable message
			// with the exception text instead of an address, so not every return value is an IP.
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// The address arrives as a packed int whose lowest byte is the first octet, which
			// int2ip unpacks.
			int ipAddress = wifiInfo.getIpAddress();
			return int2ip(ipAddress);
		} catch (Exception e) {
			return " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage();
		}
	}

	public static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// /proc/<pid>/cmdline holds the command line with NUL-separated arguments, and only
			// its first line is read.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// trim also drops trailing NUL characters, because String.trim removes every char
				// up to U+0020.
				processName = processName.trim();
			}
			// Null when the file is empty, since readLine then returns null.
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		// Reached only when opening or reading threw, for example when no process has this pid.
		return null;
	}

	/**
	 * 前往通知权限设置
	 *
	 * @param context 上下文
	 */
	public static void goToNotification(Context context) {
		Intent localIntent = new Intent();
		// Three paths by API level. API 26 and up use the public notification-settings action with
		// the package extra. API 21 to 25 use the same action string with the app_package and
		// app_uid extras. Older devices fall back to the app details screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// android 8.0引导
			localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// android 5.0-7.0
			localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			localIntent.putExtra("app_package", context.getPackageName());
			localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
		} else {
			localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
		}
		// NEW_TASK lets this start from a non-Activity context such as the application context.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(localIntent);
	}

	/**
	 * 隐藏键盘
	 *
	 * @param view
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Reads the int least significant byte first, masking each to 0..255 so the int's sign does
	 * not leak in; for example 0x0101A8C0 gives 192.168.1.1.
	 */
	public static String int2ip(int ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

	/**
	 * 检测指定的Intent 是否可用
	 *
	 * @param context 上下文
	 * @param intent  intent.
	 * @return
	 */
	@SuppressLint("WrongConstant")
	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list =
				packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
		// True when PackageManager resolves at least one activity for the intent, including one
		// named by an explicit component set on it.
		return list.size() > 0;
	}

	/**
	 * 跳到相应应用市场页面
	 *
	 * @param packageName 包名
	 * @param marketName  市场包名
	 */
	public static void launchAppDetail(Context context, final String packageName, String marketName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The details URI carries the target app's package name as the id parameter.
		intent.setData(Uri.parse("market://details?id=" + packageName));

		// 获取应用市场的包名和类名
		String[] component = AppUtils.getMarketComponent(context, marketName);
		// When no known store matched, the intent stays implicit and any installed handler of the
		// market scheme may take it.
		if (component != null) {
			intent.setClassName(component[0], component[1]);
		}

		// Checked before starting, so an intent with no handler ends in a toast rather than a
		// startActivity call.
		if (AppUtils.isIntentAvailable(context, intent)) {
			context.startActivity(intent);
		} else {
			UIUtils.showToastSafe("应用市场不存在");
		}
	}

	/**
	 * 读取所有APP
	 *
	 * @param context  上下文
	 * @return 手机应用列表
	 */
	public static List<ResolveInfo> loadApps(Context context) {
		// MAIN plus LAUNCHER matches the activities shown in the home launcher, so the list has
		// one entry per launcher icon, not one per installed package.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		return context.getPackageManager().queryIntentActivities(mainIntent, 0);
	}

	/**
	 * 系统 WebView 的默认 User-Agent，取不到时返回 http.agent 属性
	 */
	public static String getUserAgent(Context context) {
		try {
			// Any exception from the WebView lookup falls back to the http.agent system property,
			// which may itself be null.
			return android.webkit.WebSettings.getDefaultUserAgent(context);
		} catch (Exception e) {
			return System.getProperty("http.agent");
		}
	}
}
