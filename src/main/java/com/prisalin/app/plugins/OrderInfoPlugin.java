/*
 * Sends an order's details to the server for a logged-in or not-logged-in user and returns the
 * reply to the page. Each path builds the same JSON body from fixed argument positions. Positions
 * 0 to 20 are order fields, 21 to 41 go into a nested "contact" object, and 42 becomes the last
 * argument of GetResult.getResult. The logged-in path encrypts the body and decrypts the reply
 * through GetResult. The other path sends plain text and also sends a code and phone number from
 * positions 43 and 44. In both paths the three failure markers in Urls become one localized
 * network_error message, and any other reply is sent as success.
 */
package com.prisalin.app.plugins;

import android.util.Log;

import com.prisalin.app.R;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 14、未登陆订单详情 UnLoginOrderinfo参数为: （订单id,合作方订单ID,客户账户,是否代收货款,是否保价,运单号,收件开始时间,收件结束时间,重量,尺寸,价格,运费 ,保价费,其它费用,代收货款币别,代收货款金额,特殊要求,订单状态,投诉状态,订单备注,订单创建时间,联系id,订单id,发件人姓名,发件人公司,发件人省,发件人市,发件人县,发件人邮编,发件人地址,发件人手机,发件人电话,收件人姓名,收件人公司,收件人省,收件人市,收件人县,收件人邮编,收件人地址,收件人手机,收件人电话,记录更新时间戳,接口版本，验证码，手机号），
 * 返回值仅一个String错误信息标识符或者成功执行后的结果
 * 
 * 
 * 13、登录订单详情 LoginOrderinfo参数为: （订单id,合作方订单ID,客户账户,是否代收货款,是否保价,运单号,收件开始时间,收件结束时间,重量,尺寸,价格,运费 ,保价费,其它费用,代收货款币别,代收货款金额,特殊要求,订单状态,投诉状态,订单备注,订单创建时间,联系id,订单id,发件人姓名,发件人公司,发件人省,发件人市,发件人县,发件人邮编,发件人地址,发件人手机,发件人电话,收件人姓名,收件人公司,收件人省,收件人市,收件人县,收件人邮编,收件人地址,收件人手机,收件人电话,记录更新时间戳,接口版本），
 * 返回值为一个String错误信息标识符或者成功执行后的结果
 * 
 *
 */
public class OrderInfoPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray json, CallbackContext callbackContext) throws JSONException {
		// Action names are matched exactly and in lower case, so a call using the capitalised
		// names from the class comment ends up in the error branch.
		if ("loginorderinfo".equals(action)) {
			LoginOrderInfo(callbackContext, json);
		} else if ("unloginorderinfo".equals(action)) {
			UnLoginOrderInfo(callbackContext, json);
		} else {
			// An unknown action is answered with the localized resultError string.
			callbackContext.error(cordova.getActivity().getString(R.string.resultError));
		}
		// The callback has already been answered above. The boolean returned comes from the base
		// class, not from this method.
		return super.execute(action, json, callbackContext);
	}
	
	
	
	/**
	 * json.get throws JSONException for any missing position. Fewer than 43 arguments stops the
	 * method before any request and leaves the callback unanswered.
	 */
	private void LoginOrderInfo(CallbackContext callbackContext, JSONArray json) throws JSONException {
		JSONObject object = new JSONObject();
		// get keeps each value's JSON type (number, boolean or string) as the page sent it, unlike
		// the getString calls used for option.
		object.put("orderId", json.get(0));
		object.put("partnerOrderId", json.get(1));
		object.put("customerId", json.get(2));
		object.put("isCollect", json.get(3));
		object.put("isInsured", json.get(4));
		object.put("mailNo", json.get(5));
		object.put("deliveryStartTime", json.get(6));
		object.put("deliveryEndTime", json.get(7));
		object.put("weight", json.get(8));
		object.put("size", json.get(9));
		object.put("price", json.get(10));
		object.put("freight", json.get(11));
		object.put("premium", json.get(12));
		object.put("otherCharges", json.get(13));
		object.put("collectionCurrency", json.get(14));
		object.put("collectionValue", json.get(15));
		object.put("special", json.get(16));
		object.put("orderStatus", json.get(17));
		object.put("complainStatus", json.get(18));
		object.put("remark", json.get(19));
		object.put("createTm", json.get(20));

		// Contact fields come from positions 21 to 41. The orderId here is read from position 22,
		// separately from the orderId at position 0.
		JSONObject contect = new JSONObject();
		contect.put("contactId", json.get(21));
		contect.put("orderId", json.get(22));
		contect.put("senderName", json.get(23));
		contect.put("senderCompany", json.get(24));
		contect.put("senderProvince", json.get(25));
		contect.put("senderCity", json.get(26));
		contect.put("senderArea", json.get(27));
		contect.put("senderPostcode", json.get(28));
		contect.put("senderAddress", json.get(29));
		contect.put("senderMobile", json.get(30));
		contect.put("senderPhone", json.get(31));
		contect.put("receiverName", json.get(32));
		contect.put("receiverCompany", json.get(33));
		contect.put("receiverProvince", json.get(34));
		contect.put("receiverCity", json.get(35));
		contect.put("receiverArea", json.get(36));
		contect.put("receiverPostcode", json.get(37));
		contect.put("receiverAddress", json.get(38));
		contect.put("receiverMobile", json.get(39));
		contect.put("receiverPhone", json.get(40));
		contect.put("updateTm", json.get(41));
		object.put("contact", contect);
		String option=json.getString(42);

		
		String result = "";
		try {
			Log.e("Object", object.toString());
			// Encryption is inside the try, so an encryption failure leaves result at its empty
			// start value just as a request failure does.
			String data=GetResult.encrypt(object.toString());
			
			result=GetResult.getResult(Urls.LOGIN_ORDERINFO_ACTION, data,Urls.VERSION2,option);
		} catch (Exception e) {
			// After an exception, result keeps its empty start value and still goes through
			// decrypt and the checks below.
			e.printStackTrace();
			
		}
		// Decryption happens before the marker check, so the checks below compare the decrypted
		// text.
		result=GetResult.decrypt(result);
		Log.e("Result", result);
		// The three markers are merged into one message, so the page cannot tell a timeout from an
		// IO or client failure.
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION)
				|| result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = cordova.getActivity().getString(R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}
	
	/**
	 * Uses the same field layout as LoginOrderInfo but needs 45 arguments, because positions 43
	 * and 44 are also read.
	 */
	private void UnLoginOrderInfo(CallbackContext callbackContext,
			JSONArray json) throws JSONException {
		String result="";
		Log.e("JSON", json.toString());
		
		JSONObject object = new JSONObject();
		object.put("orderId", json.get(0));
		object.put("partnerOrderId", json.get(1));
		object.put("customerId", json.get(2));
		object.put("isCollect", json.get(3));
		object.put("isInsured", json.get(4));
		object.put("mailNo", json.get(5));
		object.put("deliveryStartTime", json.get(6));
		object.put("deliveryEndTime", json.get(7));
		object.put("weight", json.get(8));
		object.put("size", json.get(9));
		object.put("price", json.get(10));
		object.put("freight", json.get(11));
		object.put("premium", json.get(12));
		object.put("otherCharges", json.get(13));
		object.put("collectionCurrency", json.get(14));
		object.put("collectionValue", json.get(15));
		object.put("special", json.get(16));
		object.put("orderStatus", json.get(17));
		object.put("complainStatus", json.get(18));
		object.put("remark", json.get(19));
		object.put("createTm", json.get(20));

		JSONObject contect = new JSONObject();
		contect.put("contactId", json.get(21));
		contect.put("orderId", json.get(22));
		contect.put("senderName", json.get(23));
		contect.put("senderCompany", json.get(24));
		contect.put("senderProvince", json.get(25));
		contect.put("senderCity", json.get(26));
		contect.put("senderArea", json.get(27));
		contect.put("senderPostcode", json.get(28));
		contect.put("senderAddress", json.get(29));
		contect.put("senderMobile", json.get(30));
		contect.put("senderPhone", json.get(31));
		contect.put("receiverName", json.get(32));
		contect.put("receiverCompany", json.get(33));
		contect.put("receiverProvince", json.get(34));
		contect.put("receiverCity", json.get(35));
		contect.put("receiverArea", json.get(36));
		contect.put("receiverPostcode", json.get(37));
		contect.put("receiverAddress", json.get(38));
		contect.put("receiverMobile", json.get(39));
		contect.put("receiverPhone", json.get(40));
		contect.put("updateTm", json.get(41));
		object.put("contact", contect);
		// validCode and sendCodePhone sit at the top level of the body, next to "contact" rather
		// than inside it.
		object.put("validCode", json.getString(43));
		object.put("sendCodePhone", json.getString(44));
		
		// Option still comes from position 42, between the contact fields and the two extra
		// values.
		String option=json.getString(42);
		
		// This path has no encrypt or decrypt step, unlike LoginOrderInfo.
		try {
			result = GetResult.getResult(Urls.UNLOGIN_ORDERINFO_ACTION,
					object.toString(), Urls.VERSION2,option);
		} catch (Exception e) {
			// On failure result stays "" and is checked against the markers like any reply.
			e.printStackTrace();
			
		}
		Log.e("Result", result);
		if (result.equals(Urls.Timeout) || result.equals(Urls.IOEXCEPTION)
				|| result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = cordova.getActivity().getString(R.string.network_error);
			
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}

	}
}
