/*
 * Passes the keyboard state to Urls.mainHandler as a Message. "adjust" sets what to 1, and any
 * other action sets 0.
 */
package com.prisalin.app.plugins;

import android.os.Message;

import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 手机键盘弹出时主页面的处理
 * 
 *
 */
public class SoftInputPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		Message msg=new Message();
		if("adjust".equals(action)){
			msg.what=1;
		}else{
			msg.what=0;
		}
		// Urls.mainHandler must be non-null here, or sending throws before success is reported.
		Urls.mainHandler.sendMessage(msg);
		callbackContext.success("");
		return true;
	}

}
