/*
 * Opens the courier chat screen: each call, whatever its action string, copies three positional
 * arguments into an Intent, starts ContectCourierActivity from the hosting activity and reports
 * "ok" at once without waiting for that screen.
 */
package com.prisalin.app.plugins;

import android.app.Activity;
import android.content.Intent;

import com.prisalin.app.chatuidm.ContectCourierActivity;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 联系快递员的插件 ContectCourier
 * 
 */
public class ContectCourierPlugin extends CordovaPlugin {

	private Activity context;

	/**
	 * Overwritten on every execute call, these fields carry only the current call's values into
	 * the Intent.
	 */
	private String password, headerurl, courier, name;

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {

		// Index 0 is sent both as name and as password, index 1 is the courier and index 2 the
		// header URL.
		name = args.getString(0);

		password = name;

		courier = args.getString(1);

		headerurl = args.getString(2);

		context = cordova.getActivity();

		Intent intent = new Intent(context, ContectCourierActivity.class);

		intent.putExtra("name", name);

		intent.putExtra("courier", courier);

		intent.putExtra("password", password);

		intent.putExtra("headerurl", headerurl);

		context.startActivity(intent);

		callbackContext.success("ok");

		return super.execute(action, args, callbackContext);
	}

}
