/*
 * Answers the "freight" action by sending the start city, end city and weight, with a fixed type
 * of "1", to the freight endpoint and turning the reply into one callback.
 */
package com.prisalin.app.plugins;

import com.prisalin.app.R;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreightQueryPlugin extends CordovaPlugin {
	
	@Override
	public boolean execute(String action, JSONArray json,
			CallbackContext callbackContext) throws JSONException {
		if ("freight".equals(action)) {
			excQuery(json, callbackContext);
		}
		return super.execute(action, json, callbackContext);
	}
	
	private void excQuery(JSONArray json, CallbackContext callbackContext) throws JSONException {
		// Indices 0 to 3 are read before the try, so a short argument array throws JSONException
		// out of execute with no callback sent.
		String start = json.getString(0);
		String end = json.getString(1);
		String weight = json.getString(2);
		String option = json.getString(3);
		String result = "";
		try {
			JSONObject object = new JSONObject();
			object.put("startCity", start);
			object.put("endCity", end);
			object.put("weight", weight);
			object.put("type", "1");
			result = GetResult.getResult(Urls.FREIGHT_ACTION,
					object.toString(), Urls.VERSION2, option);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = cordova.getActivity().getString(R.string.resultError);
			callbackContext.error(result);
			// Returning here keeps the sentinel checks below from running, so a failed request
			// yields exactly one error callback carrying the resultError text.
			return;
		}
		// Timeout, I/O and client sentinels all become the localized network_error message, and
		// anything else goes to success unchanged.
		if (result.equals(Urls.Timeout)) {
			String msg = cordova.getActivity().getString(R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.IOEXCEPTION)) {
			String msg = cordova.getActivity().getString(R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = cordova.getActivity().getString(R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}	
	}
}
