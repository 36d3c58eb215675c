/*
 * Cordova plugin that gives JavaScript address-book operations: add, update, list, delete, and set
 * or get the default sender and receiver. execute routes each action name to a handler. The
 * handler builds a JSON request from positional arguments and sends it with GetResult.getResult,
 * using an action URL, Urls.VERSION2 and an option string taken from the arguments. The server's
 * text is then returned through the callback context. The list and get-default replies first pass
 * through FilterArea. FilterArea looks up each six-character area code in the local DBOperat
 * database and splices province, city and district names into the JSON text.
 */
package com.prisalin.app.plugins;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.prisalin.app.R;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.DBOperat;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressPlugin extends CordovaPlugin {

	/**
	 * Set to the host activity on each execute call and used by the handlers for strings and
	 * toasts.
	 */
	private Context context;

	/**
	 * 处理业务
	 */
	@Override
	public boolean execute(String action, JSONArray json, CallbackContext callbackContext) throws JSONException {
		context = this.cordova.getActivity();
		Log.e("JSONTOSTRING", json.toString());
		// An unknown action name runs no handler. In every case the method returns whatever the
		// base class execute returns.
		switch (action) {
		case "addaddress":
			AddAddress(callbackContext, json);
			break;
		case "updateaddress": // 修改地址
			UpdateAddress(callbackContext, json);
			break;
		case "addressList":
			AddressList(callbackContext, json);
			break;
		case "deleteaddress":
			DeleteAddress(callbackContext, json);
			break;
		case "setdefault":
			setDefault(callbackContext, json);
			break;
		case "getdefault":
			getDefault(callbackContext, json);
			break;
		}
		return super.execute(action, json, callbackContext);
	}

	/**
	 * <p>
	 * getDefault:获取默认的寄件人和收件人
	 * </p>
	 * 
	 * @param callbackContext
	 * @param json
	 */
	private void getDefault(CallbackContext callbackContext, JSONArray json) {
		// Arguments by position: 0 accountId, 1 rs_type, 2 the option for GetResult. Area names
		// are added for the camel-case areaCode key.
		String result = null;
		try {
			JSONObject object = new JSONObject();
			object.put("accountId", json.getString(0));
			object.put("rs_type", json.getString(1));
			Log.e("Object", object.toString());
			result = GetResult.getResult(Urls.GET_DEFAULT_ACTION, object.toString(), Urls.VERSION2, json.getString(2));
			result=FilterArea(result,"low");//补充地区中文名
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
			callbackContext.error(result);
			return;
		}
		Log.e("Result", result);
		// The request layer reports failure by returning the sentinel strings Urls.Timeout,
		// IOEXCEPTION or CLIENTEXCEPTION. These three become the network_error message, and any
		// other text goes to JavaScript unchanged as success.
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION) || result.equals(Urls.CLIENTEXCEPTION)) {
			callbackContext.error(context.getString(R.string.network_error));
		} else {
			callbackContext.success(result);
		}
	}

	/**
	 * <p>
	 * AddAddress:addAddress添加地址
	 * </p>
	 * 
	 * @param callbackContext
	 * @param json
	 *            - 根据传输过来的参数创建json对象，调用GetResult.getResult方法获取json字符串
	 */
	private void AddAddress(CallbackContext callbackContext, JSONArray json) {
		// Arguments by position: 0 province, 1 city, 2 area code, 3 address, 4 name, 5 mobile, 6
		// phone, 7 type, 8 isDefault, 9 option, 10 accountId.
		String result = null;
		try {
			JSONObject object = new JSONObject();
			object.put("accountId", json.getString(10));
			object.put("provinceCode", json.getString(0));
			object.put("cityCode", json.getString(1));
			object.put("areaCode", json.getString(2));
			object.put("address", json.getString(3));
			object.put("customerName", json.getString(4));
			object.put("mobile", json.getString(5));
			object.put("phone", json.getString(6));
			object.put("type", json.getString(7));
			object.put("isDefault", json.getString(8));
			// friendId is always sent empty and postCode always the fixed value, whatever the
			// caller passes.
			object.put("friendId", "");
			object.put("postCode", "100010");
			String option = json.getString(9);
			result = GetResult.getResult(Urls.ADDADDRESS_ACTION, object.toString(), Urls.VERSION2, option);
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
			Toast.makeText(this.cordova.getActivity(), result, Toast.LENGTH_SHORT).show();
			callbackContext.error(result);
		}
		Log.e("Result", result);
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION) || result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = context.getString(R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}

	/**
	 * <p>
	 * DeleteAddress:删除地址
	 * </p>
	 * 
	 * @param callbackContext
	 * @param json
	 * @throws JSONException
	 */
	private void DeleteAddress(CallbackContext callbackContext, JSONArray json) throws JSONException {
		// These reads sit outside the try, so a missing argument throws JSONException out of
		// execute instead of reaching the error callback. Arguments: 0 accountId, 1 address id, 2
		// option.
		String customerId = json.getString(0);
		String contactId = json.getString(1);
		String option = json.getString(2);
		String result = null;
		try {
			JSONObject object = new JSONObject();
			object.put("accountId", customerId);
			object.put("id", contactId);
			result = GetResult.getResult(Urls.DELETE_ACTION, object.toString(), Urls.VERSION2, option);
		} catch (Exception e) {
			e.printStackTrace();
			result = context.getString(R.string.resultError);
			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
			callbackContext.error(result);
		}
		Log.e("Result", result);
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION) || result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = context.getString(R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}

	/**
	 * <p>
	 * UpdateAddress:修改地址
	 * </p>
	 * 
	 * @param callbackContext
	 * @param json
	 */
	private void UpdateAddress(CallbackContext callbackContext, JSONArray json) {
		// Arguments by position: 0 type, 1 address id, 2 province, 3 city, 4 area code, 5 address,
		// 6 name, 7 mobile, 8 option, 9 accountId.
		String result = null;
		try {
			JSONObject object = new JSONObject();
			object.put("accountId", json.getString(9));
			object.put("id", json.getString(1));
			object.put("provinceCode", json.getString(2));
			object.put("cityCode", json.getString(3));
			object.put("areaCode", json.getString(4));
			object.put("address", json.getString(5));
			object.put("customerName", json.getString(6));
			object.put("mobile", json.getString(7));
			object.put("type", json.getString(0));
			result = GetResult.getResult(Urls.UPDATE_ADDRESS_ACTION, object.toString(), Urls.VERSION2,
					json.getString(8));
		} catch (Exception e) {
			e.printStackTrace();
			// Returns right after reporting, so the sentinel check below is skipped when anything
			// in the try throws.
			callbackContext.error(result);
			return;
		}
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION) || result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = context.getString(R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}

	}

	/**
	 * <p>
	 * setDefault:设置默认的寄件人和收件人
	 * </p>
	 * 
	 * @param callbackContext
	 * @param json
	 */
	private void setDefault(CallbackContext callbackContext, JSONArray json) {
		// Arguments by position: 0 type, 1 address id, 2 option, 3 accountId.
		String result = null;
		try {
			JSONObject object = new JSONObject();
			object.put("accountId", json.getString(3));
			object.put("id", json.getString(1));
			object.put("type", json.getString(0));
			Log.e("Object", object.toString());
			result = GetResult.getResult(Urls.SET_DEFAULT_ACTION, object.toString(), Urls.VERSION2, json.getString(2));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
			callbackContext.error(result);
			return;
		}
		Log.e("Result", result);
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION) || result.equals(Urls.CLIENTEXCEPTION)) {
			callbackContext.error(context.getString(R.string.network_error));
		} else {
			callbackContext.success(result);
		}
	}

	/**
	 * <p>
	 * AddressList:地址列表
	 * </p>
	 * 
	 * @param callbackContext
	 * @param json
	 * @throws JSONException
	 */
	private void AddressList(CallbackContext callbackContext, JSONArray json) throws JSONException {
		// Read outside the try, so a missing first argument throws JSONException out of execute.
		// The other arguments are 1 pageSize, 2 currentPage, 3 option and 4 accountId.
		String type = json.getString(0);
		String result = null;
		// Only the exact text addreceiver maps to type R. Any other value maps to S.
		if ("addreceiver".equals(type)) {
			type = "R";
		} else {
			type = "S";
		}
		Log.e("AddressList", json.toString());
		try {
			JSONObject object = new JSONObject();
			object.put("accountId", json.getString(4));
			object.put("type", type);
			object.put("pageSize", json.getString(1));
			object.put("currentPage", json.getString(2));
			String option = json.getString(3);

			result = GetResult.getResult(Urls.ADDRESSLIST_ACTION, object.toString(), Urls.VERSION2, option);
			// Matches the upper-case AREA_CODE key, unlike getDefault, which matches areaCode.
			result=FilterArea(result,"up");//补充地区中文名
		} catch (Exception e) {
			callbackContext.error(Urls.Timeout);
			e.printStackTrace();
			return;
		}
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION) || result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = context.getString(R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}
	
	/**
	 * <p>FilterArea:在每个地区编码后追加p_n,c_n,d_n（省、市、区名称）</p>
	 * @param jsonStr
	 * @param cases "low"时匹配areaCode，否则匹配AREA_CODE
	 * @return
	 * @throws JSONException 
	 */
	private String FilterArea(String jsonStr,String cases) throws JSONException{

		// A new DBOperat is opened on each call and closed just before the result is returned.
		dbOperat = new DBOperat(cordova.getActivity());
		StringBuffer result=new StringBuffer();
		String dn="AREA_CODE\":\"";
		if(cases.equals("low")){
			dn="areaCode\":\"";						
		}
		// Splitting on the key plus its opening quote leaves each later piece starting with the
		// code value. The first piece is copied as is.
		String[] strs = jsonStr.split(dn);
		result.append(strs[0]);
		if(strs.length>1){
			for(int i=1;i<strs.length;i++){
				result.append(dn);
				// Assumes each code is exactly six characters. For example, the piece
				// 123456","x":1 gives areacd 123456 and uk ","x":1. A piece shorter than six
				// characters throws StringIndexOutOfBoundsException, which the calling handler
				// catches as a failure.
				String uk=strs[i].substring(6);
				String areacd=strs[i].substring(0, 6);
				String[] names=dbOperat.returnCityAndProvince(areacd);
				// Closes the code string and adds p_n, c_n and d_n from indices 0, 1 and 2 of the
				// lookup. The d_n value is left open so that the quote at the start of uk closes
				// it.
				result.append(areacd+"\",\"p_n\":\""+names[0]+"\",\"c_n\":\""+names[1]+"\",\"d_n\":\""+names[2]);
				result.append(uk);

			}
		}else{
			// No marker was found, so the input text is returned unchanged.
			result=new StringBuffer(jsonStr);
		}
		dbOperat.closedb();
		return result.toString();
	}
	private DBOperat dbOperat;
}
