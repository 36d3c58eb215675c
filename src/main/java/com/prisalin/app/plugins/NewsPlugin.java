/*
 * Handles page requests about news messages, dispatched by action name in execute. NewsSwitch and
 * NewsList copy the page's arguments into a JSON body, send it through GetResult.getResult and
 * pass the reply to DealResult. NewsCon and NewsEmpty only read or reset a saved message count and
 * content in the "prisalin" shared preferences, reached through the static Urls.context. The share
 * field is looked up again on every preference action, so no state carries over between calls.
 */
package com.prisalin.app.plugins;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisalin.app.service.GetResult;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息开关插件，用来向服务器传送开关请求，接受并且将消息列表返回给js界面
 * NewsSwitch（消息开关），传递参数 accountId, type, 接口版本
 * NewsList（消息列表），传递参数 accountId, currentPage, pageSize, 接口版本
 * NewsCon（本地保存的新消息数目和内容），返回{"num":..,"con":..}
 * NewsEmpty（清空本地消息），参数 0:清空数目 1:清空内容 2:全部清空 3:清空内容且数目减一
 */
public class NewsPlugin extends CordovaPlugin {
	public SharedPreferences share;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		String result="";
		switch (action) {
		case "NewsSwitch":
			result = NewsSwitch(args);

			DealResult(callbackContext, result);
			break;
		case "NewsList":
			result = NewsList(args);
			DealResult(callbackContext, result);
			break;
		case "NewsCon":
			// Urls.context must already be non-null when this runs, or opening the preferences
			// throws.
			share=Urls.context.getSharedPreferences("prisalin", Context.MODE_PRIVATE);
			int num= share.getInt("notifyNum", 0);
			String con=share.getString("notifyCon", "");
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("num", num);
			// The saved content is parsed so the page gets a nested object, not a quoted string: a
			// stored {"a":1} gives {"num":n,"con":{"a":1}}. Empty or unparsable content gives
			// "con":"".
			if("".equals(con)){
				jsonObject.put("con",con);
			}else{
				try {
					jsonObject.put("con",new JSONObject(con));
				} catch (Exception e) {
					jsonObject.put("con","");
				}
			}
			callbackContext.success(jsonObject.toString());
			break;
		case "NewsEmpty":
			share=Urls.context.getSharedPreferences("prisalin", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed=share.edit();
			// A missing first argument throws JSONException out of execute. A type other than "0"
			// to "3" changes nothing but still reports success.
			String type=args.getString(0);
			if("0".equals(type)){
				ed.putInt("notifyNum", 0);
			}
			if("1".equals(type)){
				ed.putString("notifyCon", "");
			}
			if("2".equals(type)){
				ed.putInt("notifyNum", 0);
				ed.putString("notifyCon", "");
			}
			// Clears the content and lowers the count by one without going below zero: a saved 2
			// becomes 1, a saved 0 stays 0.
			if("3".equals(type)){
				ed.putString("notifyCon", "");
				 int nNum=share.getInt("notifyNum", 0);
				 if(nNum!=0){
				 ed.putInt("notifyNum", nNum-1);
				 }
			}
			// commit writes the changes before success is sent, so a NewsCon call made right after
			// reads the new values.
			ed.commit();
			callbackContext.success("");
			break;
		default:
			callbackContext.error("no such function");
			break;
		}
		// Returns true for every action, including an unknown one that has already been given an
		// error.
		return true;

	}

	/**
	 * Sends {accountId, currentPage, pageSize} from arguments 0 to 2, each read with getString.
	 * Argument 3 becomes the last argument of getResult.
	 */
	private String NewsList(JSONArray args) {
		JSONObject object = new JSONObject();
		String result = "";
		try {
			object.put("accountId", args.getString(0));
			object.put("currentPage", args.getString(1));
			object.put("pageSize", args.getString(2));
			result = GetResult.getResult(Urls.NEWSLIST_ACTION, object.toString(), Urls.VERSION2,
					args.getString(3));
		} catch (Exception e) {
			LogUtils.e(Urls.NEWSLIST_ACTION, e);
			// Any failure, including too few args, is mapped to Urls.Timeout, which DealResult
			// then reports as an error.
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * Same pattern as NewsList: the body is {accountId, type} from arguments 0 and 1, and argument
	 * 2 is passed last to getResult.
	 */
	public String NewsSwitch(JSONArray args) {
		JSONObject object = new JSONObject();
		String result = "";
		try {
			object.put("accountId", args.getString(0));
			object.put("type", args.getString(1));
			result = GetResult.getResult(Urls.NEWSSWITCH_ACTION, object.toString(), Urls.VERSION2,
					args.getString(2));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * 处理结果
	 * 
	 * @param callbackContext
	 * @param result
	 */
	public void DealResult(CallbackContext callbackContext, String result) {
		// Urls.IOEXCEPTION, Urls.CLIENTEXCEPTION and Urls.Timeout go to error; every other string
		// reaches the page as success.
		if (Urls.IOEXCEPTION.equals(result) || Urls.Timeout.equals(result)) {
			callbackContext.error(result);
		} else if (Urls.CLIENTEXCEPTION.equals(result)) {
			callbackContext.error(result);
		} else {
			callbackContext.success(result);
		}
	}

}
