/*
 * Bridges named JavaScript actions to a remote service and reports each reply through the Cordova
 * callback. Most actions copy positional array arguments into a JSON body. They pass that body to
 * GetResult.getResult with an action URL, a protocol version and the array's trailing element,
 * then hand the returned string to DealResult. Login also runs DealLogin, which stores the token
 * and public key in static Urls fields and the "prisalin" preferences, sets the push alias and
 * starts native encryption; Logout clears the same fields and keys. A JSONException while reading
 * arguments becomes Urls.Timeout, so the caller gets an error rather than a thrown exception.
 */
package com.prisalin.app.plugins;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.prisalin.app.service.AppInfoService;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.CheckUpdate;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.util.Urls;
import com.prisalin.crypt.NativeEncryption;

import java.security.NoSuchAlgorithmException;
import java.util.Set;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPlugin extends CordovaPlugin {
	/**
	 * Overwritten by every execute call, so it only ever refers to the latest callback.
	 */
	public CallbackContext context;

	/**
	 * Returns true for every action, unknown ones included, so failures reach JavaScript through
	 * callbackContext.error rather than as an invalid-action result.
	 */
	@Override
	public boolean execute(String action, JSONArray data,
						   CallbackContext callbackContext) throws JSONException {
		context = callbackContext;
		String result;
		switch (action) {
			case "updatePassword": {
				result = UpdatePassword(data);
				DealResult(callbackContext, result);
				break;
			}
			case "login": {
				result = Login(data);
				// DealLogin runs before the reply is sent, so token and encryption state are
				// already set when JavaScript sees the login succeed. It catches its own
				// exceptions, so an error reply such as Urls.Timeout simply fails to parse and
				// still reaches DealResult.
				DealLogin(result);
				DealResult(callbackContext, result);
				break;
			}
			case "logout": {
				result = Logout();
				DealResult(callbackContext, result);
				break;
			}
			case "registerNew": {
				result = Register(data);
				DealResult(callbackContext, result);
				break;
			}
			case "findPassword": {
				result = FindPassword(data);
				DealResult(callbackContext, result);
				break;
			}
			case "getCode": {
				result = GetCode(data);
				DealResult(callbackContext, result);
				break;
			}
			case "getAppInfo": {
				AppInfoService appinfo = new AppInfoService();
				appinfo.getInfo(cordova.getActivity());
				// getInfo leaves its values in the static AppInfoService.res instead of returning
				// them, so it must run first; indexes 0, 1 and 2 become versionCode, versionName
				// and packageName.
				String res[] = AppInfoService.res;
				JSONObject bodyjson = new JSONObject();
				bodyjson.put("versionCode", res[0]);
				bodyjson.put("versionName", res[1]);
				bodyjson.put("packageName", res[2]);
				callbackContext.success(bodyjson.toString());
				break;
			}
			case "getAvatar": {
				result = GetImg(data);
				DealResult(callbackContext, result);
				break;
			}
			case "suggest": {
				result = Suggest(data);
				DealResult(callbackContext, result);
				break;
			}
			case "advert":
				// Takes no arguments from JavaScript: the body is an empty JSON object and the
				// trailing argument is empty.
				result = GetResult.getResult(Urls.ADVERT_ACTION, "{}", Urls.VERSION2, "");
				DealResult(callbackContext, result);
				break;
			case "checkUpdate":
				// checkfrom is set before CheckUpdate is built; success carries no data and is
				// sent as soon as checkVersion returns.
				Urls.checkfrom = 1;
				CheckUpdate checkupdate = new CheckUpdate(Urls.activity);
				checkupdate.checkVersion();
				callbackContext.success();
				break;
			case "msgcode":
				result = MsgCode(data);
				DealResult(callbackContext, result);
				break;
			case "complaincode":
				result = ComplainCode(data);
				DealResult(callbackContext, result);
				break;
			default:
				callbackContext.error("no such function");
				break;
		}
		return true;
	}

	/**
	 * Expects [mobile, trailing argument]. d.get keeps the mobile's JSON type instead of
	 * converting it to a string; the fixed type and source fields are what set this request apart
	 * from MsgCode on the same GETCODE_ACTION1.
	 */
	private String ComplainCode(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("type", "complain_msg");
			data.put("mobile", d.get(0));
			data.put("source", "MOBI");
			result = GetResult.getResult(Urls.GETCODE_ACTION1,data.toString(), Urls.VERSION2, d.getString(1));
		} catch (JSONException e) {
			LogUtils.e("ComplainCode JSONException",e);
			// A short array, e.g. one element so that d.getString(1) throws, ends here and
			// DealResult reports Urls.Timeout as an error.
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * Clears the session both in memory and in the "prisalin" preferences, so the next start does not
	 * bring back the old token or encryption state. Always returns an empty string, which
	 * DealResult reports as success.
	 */
	public String Logout() {
		Urls.Token = "";
		Urls.PublicKey = "";
		Urls.ENCYPT = false;
		SharedPreferences share = Urls.context.getSharedPreferences("prisalin", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString("token", "");
		editor.putString("publickey", "");
		editor.putBoolean("encypt",false);
		editor.commit();
		return "";

	}

	/**
	 * Takes the raw login reply; if it is not JSON with a body object, the parse throws, the catch
	 * logs it and no state changes.
	 */
	private void DealLogin(String res) {
		SharedPreferences share = Urls.context.getSharedPreferences("prisalin", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		try {
			JSONObject json = new JSONObject(res).getJSONObject("body");
			// getString throws when a key is absent, so a reply without openid skips everything
			// below, including storing the token and the commit.
			String openid = json.getString("openid");
			if (openid != null) {
				// The same editor goes to the push callback, which adds the alias entries and
				// commits again when the push service answers, possibly after the commit below.
				setAlias(editor, openid);
			}
			String token = json.getString("token");
			if (token != null) {
				// The token is stored before the encryption call below because that call reads
				// Urls.Token.
				Urls.Token = token;
				editor.putString("token", token);
			}
			String pubicKey = json.getString("publicKey");
			if (pubicKey != null) {
				Urls.PublicKey = pubicKey;
				editor.putString("publickey", pubicKey);
				LogUtils.i("初始化加解密库","App版本：" + Urls.APP_VERSION
						+ "--公钥：" + Urls.PublicKey);
				// Stays -1 if the native call throws, so that case is logged as a failure with
				// code -1 and ENCYPT keeps its previous value.
				int nRes = -1;
				try {
					nRes = NativeEncryption.JNI_EDCodeInstance(Urls.SERVERIPDN,
							Urls.SERVERPORT, Urls.Token, Urls.APP_VERSION,
							Urls.PublicKey);
				} catch (Exception ex) {
					LogUtils.e("初始化加解密库出错",ex);
				}

				if (nRes == 0) {
					LogUtils.i("初始化加解密库成功", "");
					Urls.ENCYPT = true;
					editor.putBoolean("encypt", true);
				}
				else {
					LogUtils.e("初始化加解密库","失败 --code:" + nRes);
				}

			}
			// Persists the token, the public key and, only on a 0 result, the encrypt flag in one
			// commit.
			editor.commit();
		} catch (Exception e) {
			LogUtils.e("设置别名出错", e);
		}

	}

	/**
	 * Expects [customerId, oldPassword, newPassword, trailing argument] and uses VERSION1, like
	 * Register; the other requests use VERSION2.
	 */
	public String UpdatePassword(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("customerId", d.getString(0));
			data.put("oldPassword", d.getString(1));
			data.put("newPassword", d.getString(2));
			result = GetResult.getResult(Urls.UPDATEPASSWORD_ACTION,
					data.toString(), Urls.VERSION1, d.getString(3));
		} catch (JSONException e) {
			LogUtils.e("UpdatePassword JSONException",e);
			result = Urls.Timeout;
		}
		return result;

	}

	/**
	 * Expects [loginName, password, trailing argument]; execute feeds the reply to DealLogin as
	 * well as DealResult.
	 */
	public String Login(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("loginName", d.getString(0));
			data.put("password", d.getString(1));
			result = GetResult.getResult(Urls.LOGIN_ACTION, data.toString(),
					Urls.VERSION2, d.getString(2));
		} catch (JSONException e) {
			LogUtils.e("Login JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * Expects [cellphone, password, checkcode, trailing argument].
	 */
	public String Register(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("cellphone", d.getString(0));
			data.put("password", d.getString(1));
			data.put("checkcode", d.getString(2));
			result = GetResult.getResult(Urls.REGISTER_ACTION,
					data.toString(), Urls.VERSION1, d.getString(3));
		} catch (JSONException e) {
			LogUtils.e("Register JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	public String GetCode(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			// Only the exact string "register" selects GETCODE_ACTION1; e.g. "reset" or "Register"
			// goes to GETCODE_ACTION2. The type is also sent in the body unchanged.
			String type = d.getString(1);
			String ACTION = Urls.GETCODE_ACTION2;
			if("register".equals(type)){
				ACTION = Urls.GETCODE_ACTION1;
			}
			data.put("mobile", d.getString(0));
			data.put("type", type);
			result = GetResult.getResult(ACTION,
					data.toString(), Urls.VERSION2, d.getString(2));
		} catch (JSONException e) {
			LogUtils.e("GetCode JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * Expects [loginName, newPassword, messageCode, trailing argument].
	 */
	public String FindPassword(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("loginName", d.getString(0));
			data.put("newPassword", d.getString(1));
			data.put("messageCode", d.getString(2));
			result = GetResult.getResult(Urls.FINDPASSWORD_ACTION,
					data.toString(), Urls.VERSION2, d.getString(3));
		} catch (JSONException e) {
			LogUtils.e("FindPassword JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	public String GetImg(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("accountId", d.getString(0));
			result = GetResult.getResult(Urls.GETIMG_ACTION,
					data.toString(), Urls.VERSION2, d.getString(1));
		} catch (JSONException e) {
			LogUtils.e("GetImg JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	public String Suggest(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			data.put("accountId", d.getString(0));
			data.put("suggestDesc", d.getString(1));
			// Title and type are always sent as empty strings; only the description comes from
			// JavaScript.
			data.put("suggestTitle", "");
			data.put("suggestType", "");
			result = GetResult.getResult(Urls.SUGGEST_ACTION,
					data.toString(), Urls.VERSION2, d.getString(2));
		} catch (JSONException e) {
			LogUtils.e("Suggest JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	public String MsgCode(JSONArray d) {
		String result;
		JSONObject data = new JSONObject();
		try {
			// Same request shape as ComplainCode, but with type "createMailNo" and no source
			// field.
			data.put("type", "createMailNo");
			data.put("mobile", d.get(0));
			result = GetResult.getResult(Urls.GETCODE_ACTION1,data.toString(), Urls.VERSION2, d.getString(1));
		} catch (JSONException e) {
			LogUtils.e("MsgCode JSONException",e);
			result = Urls.Timeout;
		}
		return result;
	}

	public void setAlias(final SharedPreferences.Editor editor, String alias)
			throws NoSuchAlgorithmException {

		// The outcome arrives in the callback, which writes to the editor it was given; nothing is
		// returned here.
		JPushInterface.setAlias(Urls.context, alias, new TagAliasCallback() {
			@Override
			public void gotResult(int code, String alias, Set<String> tag) {
				switch (code) {
					// Records success and the alias the push service reports back; a timeout
					// (6002) and other codes are only logged, with no retry.
					case 0:
						editor.putBoolean("alias", true);
						editor.putString("aliasValue", alias);
						editor.commit();
						LogUtils.i("设置Alias成功","Set alias success");
						break;
					case 6002:

						LogUtils.i("设置Alias超时","Failed to set alias  due to timeout");
						break;
					default:
						LogUtils.e("设置Alias失败","Failed with errorCode = " + code);
						break;
				}
			}
		});
	}

	/**
	 * Urls.IOEXCEPTION, Urls.CLIENTEXCEPTION and Urls.Timeout are reported as errors; every other
	 * response, including an empty string, goes to success.
	 */
	public void DealResult(CallbackContext context, String res) {
		if (Urls.IOEXCEPTION.equals(res) || Urls.CLIENTEXCEPTION.equals(res) || Urls.Timeout.equals(res)) {
			context.error(res);
		} else {
			context.success(res);
		}
	}

}
