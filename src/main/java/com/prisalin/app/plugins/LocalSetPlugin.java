/*
 * Opens the system location-settings screen when called with "localset" and reports "ok" as soon
 * as that screen has been started.
 */
package com.prisalin.app.plugins;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class LocalSetPlugin extends CordovaPlugin {

	// 声明插件调用时的上下文信息对象
	private CallbackContext callbackContext;
	
	/**
	 * Because it is static, this holds the activity from the most recent execute call across all
	 * instances.
	 */
	private static Activity content = null;
	
	private static int REQUEST_CONTACT = 1;

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		this.callbackContext = callbackContext;
		// Must be assigned before toLocalSet runs, because the settings screen is started from
		// this field.
		content = cordova.getActivity();
		if ("localset".equals(action)) {// 判断插件接收到的调用方法
			this.toLocalSet(callbackContext);
		}
		return false;
	}

	private boolean toLocalSet(CallbackContext callbackContext) {
		Intent localnetset = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		content.startActivity(localnetset);
		callbackContext.success("ok");
		return true;
	} 

}
