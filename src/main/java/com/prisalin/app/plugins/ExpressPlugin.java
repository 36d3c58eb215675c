/*
 * Forwards waybill, followed-mail and order calls to the backend. execute switches on the action
 * name, a helper packs positional arguments into a JSON request for one endpoint and returns the
 * raw reply, and DealResult sends that reply to error or success. Each helper reads its option
 * string from the index right after its request fields and turns any exception into the Timeout
 * sentinel, which DealResult reports as an error carrying that string. NetDetail sends with
 * Urls.VERSION1, while the other helpers use Urls.VERSION2.
 */
package com.prisalin.app.plugins;

import com.prisalin.app.service.GetResult;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		String tempResult;
		// Action names must match exactly, "cancle" included; anything else gets "no such
		// function", and execute returns true for every action.
		switch (action) {
		case "waybillQuery":
			tempResult = WayBillQuery(args);
			DealResult(callbackContext, tempResult);
			break;
		case "concernedMail":
			tempResult = AttExpress(args);
			DealResult(callbackContext, tempResult);
			break;
		case "checkConcernedMail":
			tempResult = CheckAttExpress(args);
			DealResult(callbackContext, tempResult);
			break;
		case "receiveOrderList":
			tempResult = ReceiveList(args);
			DealResult(callbackContext, tempResult);
			break;
		case "sendOrderList":
			tempResult = SendList(args);
			DealResult(callbackContext, tempResult);
			break;
		case "netDetail":
			tempResult = NetDetail(args);
			DealResult(callbackContext, tempResult);
			break;
		case "orderDetail":
			tempResult = OrderDetail(args);
			DealResult(callbackContext, tempResult);
			break;
		case "cancle":
			tempResult = CancleOrder(args);
			DealResult(callbackContext, tempResult);
			break;
		default:
			callbackContext.error("no such function");
			break;
		}
		return true;
	}

	private String CancleOrder(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
            // Index 0 is the order id and index 1 the option string.
            object.put("orderId", args.getString(0));
            result = GetResult.getResult(Urls.CANCLE_ORDER, object.toString(),
                    Urls.VERSION2, args.getString(1));
        } catch (Exception e) {
            LogUtils.e(Urls.SENDLIST_ACTION, e);
            result = Urls.Timeout;
        }
        return result;
	}

	private String SendList(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
            // Indices 0 to 3 are the account id, page number, page size and signed flag, all sent
            // as strings; index 4 is the option string.
            object.put("accountId", args.getString(0));
            object.put("currentPage", args.getString(1));
            object.put("pageSize", args.getString(2));
            object.put("isSigned", args.getString(3));
            result = GetResult.getResult(Urls.SENDLIST_ACTION, object.toString(),
                    Urls.VERSION2, args.getString(4));
        } catch (Exception e) {
            // The exception is logged through LogUtils with the endpoint constant as its tag, and
            // the reply is then replaced with the Timeout sentinel.
            LogUtils.e(Urls.SENDLIST_ACTION, e);
            result = Urls.Timeout;
        }
        return result;
	}

	public String WayBillQuery(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
            // Index 0 is the waybill number and index 1 the option string.
            object.put("mailNo", args.getString(0));
            result = GetResult.getResult(Urls.WAYBILLQUERY_ACTION,
                    object.toString(), Urls.VERSION2, args.getString(1));
        } catch (Exception e) {
            LogUtils.e(Urls.WAYBILLQUERY_ACTION, e);
            result = Urls.Timeout;
        }
        return result;
	}

	public String AttExpress(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Indices 0 to 5 fill the account, waybill number, sender city, receiver city, type
			// and status, and index 6 is the option string.
			object.put("accountId", args.getString(0));
			object.put("mailNo", args.getString(1));
			object.put("senCityName", args.getString(2));
			object.put("recCityName", args.getString(3));
			object.put("type", args.getString(4));
			object.put("status", args.getString(5));
			result = GetResult.getResult(Urls.ATTEXPRESS_ACTION,
					object.toString(), Urls.VERSION2, args.getString(6));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	public String ReceiveList(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Like SendList but with the phone number first, so the paging fields and signed flag
			// move to indices 2 to 4 and the option string to index 5.
			object.put("phone", args.getString(0));
			object.put("accountId", args.getString(1));
			object.put("currentPage", args.getString(2));
			object.put("pageSize", args.getString(3));
			object.put("isSigned", args.getString(4));
			result = GetResult.getResult(Urls.RECEIVELIST_ACTION,
					object.toString(), Urls.VERSION2, args.getString(5));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	public String NetDetail(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Index 0 is the branch id and index 1 the option string.
			object.put("branchId", args.getString(0));
			result = GetResult.getResult(Urls.NETDETAIL_ACTION,
					object.toString(), Urls.VERSION1, args.getString(1));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * 通过订单号查询订单详情
	 * 
	 * @param args
	 * @return
	 */
	private String OrderDetail(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// Index 0 is the order id and index 1 the option string.
			object.put("orderId", args.getString(0));
			result = GetResult.getResult(Urls.ORDERDETAIL_BY_ORDERID_ACTION,
					object.toString(), Urls.VERSION2, args.getString(1));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	public String CheckAttExpress(JSONArray args) {
		String result = "";
		JSONObject object = new JSONObject();
		try {
			// The waybill number comes first here and the account id second, the reverse of
			// AttExpress; index 2 is the option string.
			object.put("mailNo", args.getString(0));
			object.put("accountId", args.getString(1));
			result = GetResult.getResult(Urls.CHECKCONCER_ACTION,
					object.toString(), Urls.VERSION2, args.getString(2));
		} catch (Exception e) {
			e.printStackTrace();
			result = Urls.Timeout;
		}
		return result;
	}

	/**
	 * The three sentinels fail the callback with the sentinel text itself, and any other reply, a
	 * null one included since equals is called on the constants, goes to success.
	 */
	public void DealResult(CallbackContext callbackContext, String tempResult) {
		if (Urls.IOEXCEPTION.equals(tempResult)
				|| Urls.CLIENTEXCEPTION.equals(tempResult)
				|| Urls.Timeout.equals(tempResult)) {
			callbackContext.error(tempResult);
		} else {
			callbackContext.success(tempResult);
		}
	}
}
