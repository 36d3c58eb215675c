/*
 * Bridges complaint calls from the web layer to the backend. execute matches the action string and
 * hands the positional argument array to one private handler. Each handler reads its values by
 * index, packs them into a JSONObject and sends it through GetResult.getResult with Urls.VERSION2
 * and a caller-supplied option string. The detail and complaint handlers encrypt the request body
 * and decrypt the reply, while type, validate and unlogincomplaint send plain JSON. A reply equal
 * to the Timeout, IOEXCEPTION or CLIENTEXCEPTION sentinel becomes the localized network error
 * message, and any other reply goes to success as-is.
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

public class ComplaintPlugin extends CordovaPlugin {
    /**
     * An action that matches none of the five names runs no handler, and in every case the
     * returned value comes from the base class.
     */
    @Override
    public boolean execute(String action, JSONArray args,
                           CallbackContext callbackContext) throws JSONException {
        if ("type".equals(action)) {
            getType(callbackContext, args);
        } else if ("complaint".equals(action)) {
            submitComplaint(callbackContext, args);
        } else if ("validate".equals(action)) {
            validate(callbackContext, args);
        } else if ("detail".equals(action)) {
            detail(callbackContext, args);
        } else if ("unlogincomplaint".equals(action)) {
            unloginComplaint(callbackContext, args);
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * 未登录状态下的投诉受理
     *
     * @param callbackContext
     * @param json
     * @throws JSONException
     */
    private void unloginComplaint(CallbackContext callbackContext,
                                  JSONArray json) throws JSONException {
        // Arguments are positional: index 0 is the complainant type, indices 1 to 13 are the mail
        // and party fields in the order read here, 14 is the option string passed to getResult and
        // 15 is the verification code. These reads sit outside the try, so a missing index makes
        // getString throw JSONException out of execute before any callback is sent.
        String complainantType = json.getString(0);
        String mailNo = json.getString(1);
        String complainType = json.getString(2);
        String subComplainType = json.getString(3);
        String senderName = json.getString(4);
        String senderContactWay = json.getString(5);
        String senderAddress = json.getString(6);
        String receiverName = json.getString(7);
        String receiverContactWay = json.getString(8);
        String receiverAddress = json.getString(9);
        String complainant = json.getString(10);
        String complainantPhone = json.getString(11);
        String complainContent = json.getString(12);
        String complainSource = json.getString(13);
        String option = json.getString(14);
        String validCode = json.getString(15);
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("mailNo", mailNo);
            object.put("complainType", complainType);
            object.put("subComplainType", subComplainType);
            object.put("senderName", senderName);
            object.put("senderContactWay", senderContactWay);
            object.put("senderAddress", senderAddress);
            object.put("receiverName", receiverName);
            object.put("receiverContactWay", receiverContactWay);
            object.put("receiverAddress", receiverAddress);
            object.put("complainant", complainant);
            object.put("complainantPhone", complainantPhone);
            object.put("complainContent", complainContent);
            object.put("complainSource", complainSource);
            object.put("complainantType", complainantType);
            object.put("validCode", validCode);
            // Unlike the logged-in submission, the body goes out as plain JSON text rather than
            // through GetResult.encrypt, and the reply is used without decrypt.
            result = GetResult.getResult(Urls.UNLOGIN_COMPLAIN_ACTION,
                    object.toString(), Urls.VERSION2, option);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The resultError text is resolved from the hosting activity's resources, so it
            // follows the device locale.
            result = cordova.getActivity().getString(R.string.resultError);
            callbackContext.error(result);
        }
        // The three sentinel comparisons all yield the same network_error text, so the page cannot
        // tell a timeout from an I/O or client failure.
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
            // Any reply that is not one of the three sentinels, an empty string included, counts
            // as success and is passed through untouched.
            callbackContext.success(result);
        }
    }

    /**
     * 投诉详情
     * @param callbackContext
     * @param args
     * @throws JSONException
     */
    private void detail(CallbackContext callbackContext, JSONArray args)
            throws JSONException {
        // Index 0 is the waybill number and index 1 the option string; both reads happen before
        // the try, so a missing value throws JSONException out of execute.
        String mailNo = args.getString(0);
        String option = args.getString(1);
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("mailNo", mailNo);
            // The query is encrypted before it is sent, and the reply is decrypted before it is
            // logged and classified.
            String data = GetResult.encrypt(object.toString());
            result = GetResult.getResult(Urls.COMPLAIN_MAILNO_INFO, data,
                    Urls.VERSION2, option);
            result = GetResult.decrypt(result);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = cordova.getActivity().getString(R.string.resultError);
            callbackContext.error(result);
        }
        // Logs the reply, or the resultError text after an exception, at error level under a fixed
        // tag.
        Log.e(">>>>>>>>>>>", result);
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

    /**
     * Sends the waybill number from index 0 as plain JSON to the complaint validation endpoint,
     * with index 1 as the option string, and classifies the reply with the same sentinel checks as
     * the other handlers.
     */
    private void validate(CallbackContext callbackContext, JSONArray args)
            throws JSONException {
        String mailNo = args.getString(0);
        String option = args.getString(1);
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("mailNo", mailNo);
            result = GetResult.getResult(Urls.VALIDATE_COMPLAINT_ACTION,
                    object.toString(), Urls.VERSION2, option);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = cordova.getActivity().getString(R.string.resultError);
            callbackContext.error(result);
        }
        Log.e(">>>>>>>>>>>", result);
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

    /**
     * 投诉
     *
     * @param callbackContext
     * @param json
     * @throws JSONException
     */
    private void submitComplaint(CallbackContext callbackContext,
                                 JSONArray json) throws JSONException {
        // Uses the same positional layout as the not-logged-in variant for indices 0 to 14, but
        // reads no verification code at index 15.
        String complainantType = json.getString(0);
        String mailNo = json.getString(1);
        String complainType = json.getString(2);
        String subComplainType = json.getString(3);
        String senderName = json.getString(4);
        String senderContactWay = json.getString(5);
        String senderAddress = json.getString(6);
        String receiverName = json.getString(7);
        String receiverContactWay = json.getString(8);
        String receiverAddress = json.getString(9);
        String complainant = json.getString(10);
        String complainantPhone = json.getString(11);
        String complainContent = json.getString(12);
        String complainSource = json.getString(13);
        String option = json.getString(14);
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("complainantType", complainantType);
            object.put("mailNo", mailNo);
            object.put("complainType", complainType);
            object.put("subComplainType", subComplainType);
            object.put("senderName", senderName);
            object.put("senderContactWay", senderContactWay);
            object.put("senderAddress", senderAddress);
            object.put("receiverName", receiverName);
            object.put("receiverContactWay", receiverContactWay);
            object.put("receiverAddress", receiverAddress);
            object.put("complainant", complainant);
            object.put("complainantPhone", complainantPhone);
            object.put("complainContent", complainContent);
            object.put("complainSource", complainSource);
            // The serialized body is encrypted before sending, and the reply is decrypted before
            // the sentinel checks run.
            String data = GetResult.encrypt(object.toString());
            result = GetResult.getResult(Urls.COMPLAINT_ACTION, data,
                    Urls.VERSION2, option);
            result = GetResult.decrypt(result);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = cordova.getActivity().getString(R.string.resultError);
            callbackContext.error(result);
        }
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

    /**
     * 获取投诉类型
     *
     * @param callbackContext
     * @param json
     */
    private void getType(CallbackContext callbackContext, JSONArray json) {
        String result = "";
        try {
            JSONObject object = new JSONObject();
            // Both reads happen inside the try, so a missing parentId (index 0) or option (index
            // 1) is caught here and reported with the resultError text instead of escaping as
            // JSONException.
            object.put("parentId", json.getString(0));
            String option = json.getString(1);
            result = GetResult.getResult(Urls.COMPLAINT_TYPE_ACTION,
                    object.toString(), Urls.VERSION2, option);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = cordova.getActivity().getString(R.string.resultError);
            callbackContext.error(result);
        }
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
