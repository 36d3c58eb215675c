/*
 * Forwards courier queries to the backend. execute switches on the action name, a helper builds
 * the JSON request from positional arguments and returns the raw reply, and DealResult routes that
 * reply to error or success. All helpers and the item query send with Urls.VERSION1, and each
 * helper reads the option string for getResult from its last argument index. A helper that fails
 * while building or sending returns the Timeout sentinel, so the page sees an error carrying that
 * string rather than a localized message.
 */
package com.prisalin.app.plugins;

import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快递员
 * 
 */
public class CourierPlugin extends CordovaPlugin {
	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		String tempResult;
		// An unknown action is answered with "no such function", and execute returns true for
		// every action.
		switch (action) {
		case "courierInfoQuery":
			tempResult = CourierInfo(args);
			DealResult(callbackContext, tempResult);
			break;
		case "courierRTP":
			tempResult = CourierPosition(args);
			DealResult(callbackContext, tempResult);
			break;
		case "gradeCourier":
			tempResult = GradeCourier(args);
			DealResult(callbackContext, tempResult);
			break;
		case "concernCourier":
			tempResult = AttentCourier(args);
			DealResult(callbackContext, tempResult);
			break;
		case "courierItemQuery":
			// The item query takes no arguments: it sends an empty JSON object with an empty
			// option string.
			String requestObj = "{}";
			tempResult = GetResult.getResult(Urls.COURIERITEM_ACTION,
					requestObj, Urls.VERSION1, "");
			DealResult(callbackContext, tempResult);
			break;
		case "courierScoreQuery":
			tempResult = courierScoreQuery(args);
			DealResult(callbackContext, tempResult);
			break;
		default:
			callbackContext.error("no such function");
			break;
		}
		return true;
	}

	public String CourierInfo(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Index 0 is the member id, index 1 the courier id and index 2 the option string.
			object.put("mem_id", args.getString(0));
			object.put("emp_id", args.getString(1));
			result = GetResult.getResult(Urls.COURIERINFO_ACTION,
					object.toString(), Urls.VERSION1, args.getString(2));
		} catch (Exception e) {
			e.printStackTrace();
			// Substituting the timeout sentinel means DealResult reports it as an error.
			result = Urls.Timeout;
		}
		return result;
	}

	public String CourierPosition(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Index 0 is the courier id and index 1 the option string.
			object.put("emp_id", args.getString(0));
			result = GetResult.getResult(Urls.COURIERPOSITION_ACTION,
					object.toString(), Urls.VERSION1, args.getString(1));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	public String GradeCourier(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			object.put("mem_id", args.getString(0));
			object.put("emp_id", args.getString(1));
			// The rating is sent as the string read from index 2 with no range check here, and
			// index 3 is the option string.
			object.put("valuation_value", args.getString(2));
			result = GetResult.getResult(Urls.GRADECOURIER_ACTION,
					object.toString(), Urls.VERSION1, args.getString(3));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	public String AttentCourier(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			object.put("mem_id", args.getString(0));
			object.put("emp_id", args.getString(1));
			// The attention flag at index 2 is sent as given, and index 3 is the option string.
			object.put("attention", args.getString(2));
			result = GetResult.getResult(Urls.ATTENTCOURIER_ACTION,
					object.toString(), Urls.VERSION1, args.getString(3));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}
	/**
	 * 快递员评分查询
	 * @param args
	 * @return
	 */
	public String courierScoreQuery(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Index 0 is the courier id and index 1 the option string.
			object.put("emp_id", args.getString(0));
			result = GetResult.getResult(Urls.COURIERSCORE_ACTION,
					object.toString(), Urls.VERSION1, args.getString(1));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}


	/**
	 * The io and client exception strings and the timeout sentinel fail the callback; every other
	 * reply goes to success unchanged.
	 */
	public void DealResult(CallbackContext callbackContext, String tempResult) {
		// Because equals is called on the constants, a null reply does not throw here; it matches
		// no sentinel and goes to success.
		if (Urls.IOEXCEPTION.equals(tempResult)
				|| Urls.CLIENTEXCEPTION.equals(tempResult)
				|| Urls.Timeout.equals(tempResult)) {
			callbackContext.error(tempResult);
		} else {
			callbackContext.success(tempResult);
		}
	}

}
