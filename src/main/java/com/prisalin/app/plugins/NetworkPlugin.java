/*
 * Looks up service branches for the web layer by address, by latitude and longitude, or by branch
 * id for one branch's details. Each handler builds a JSON request from positional arguments and
 * calls GetResult.getResult with Urls.VERSION1 and the option string from its last argument index.
 * It maps the Timeout, IOEXCEPTION and CLIENTEXCEPTION sentinels to the localized network_error
 * message. No handler catches exceptions, so a missing argument leaves through execute as
 * JSONException.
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

public class NetworkPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		if ("querybyaddress".equals(action)) {
			queryByAddress(callbackContext, args);

		} else if ("querybylatlng".equals(action)) {
			queryByLatLng(callbackContext, args);
		} else if ("detail".equals(action)) {
			netDetail(callbackContext, args);
		}
		return super.execute(action, args, callbackContext);
	}

	private void netDetail(CallbackContext callbackContext, JSONArray json)
			throws JSONException {
		JSONObject object = new JSONObject();
		// Index 0 is the branch id and index 1 the option string; ExpressPlugin.NetDetail calls
		// the same endpoint and version but reports failures with the raw sentinel instead.
		object.put("branchId", json.getString(0));
		String option = json.getString(1);
		String result = GetResult.getResult(Urls.NETDETAIL_ACTION,
				object.toString(), Urls.VERSION1, option);
		if (result.equals(Urls.Timeout)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.IOEXCEPTION)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}

	/**
	 * 通过经纬度查询周围网点的信息
	 * 
	 * @param callbackContext
	 * @param json
	 * @throws JSONException
	 */
	private void queryByLatLng(CallbackContext callbackContext, JSONArray json)
			throws JSONException {
		JSONObject object = new JSONObject();
		// The coordinates are forwarded as the strings given at indices 0 and 1, with no parsing
		// or range check; index 2 is the option string.
		object.put("lat", json.getString(0));
		object.put("lon", json.getString(1));
		String option = json.getString(2);
		String result = GetResult.getResult(Urls.NETWORK_BY_LATLNG,
				object.toString(), Urls.VERSION1, option);
		if (result.equals(Urls.Timeout)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.IOEXCEPTION)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}

	private void queryByAddress(CallbackContext callbackContext, JSONArray json)
			throws JSONException {
		JSONObject object = new JSONObject();
		// Indices 0 to 3 fill pn, cn, dn and address in that order, and index 4 is the option
		// string.
		object.put("pn", json.getString(0));
		object.put("cn", json.getString(1));
		object.put("dn", json.getString(2));
		object.put("address", json.getString(3));
		String option = json.getString(4);
		String result = GetResult.getResult(Urls.NETWORK_BY_ADDRESS,
				object.toString(), Urls.VERSION1, option);
		// Only exact sentinel matches fail the callback; every other reply returns to the page
		// unchanged.
		if (result.equals(Urls.Timeout)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.IOEXCEPTION)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else if (result.equals(Urls.CLIENTEXCEPTION)) {
			String msg = cordova.getActivity().getString(
					R.string.network_error);
			callbackContext.error(msg);
		} else {
			callbackContext.success(result);
		}
	}

}
