/*
 * Static helpers that ask the server about one courier: each wraps the id as {"emp_id": id}, sends
 * it through GetResult.getResult with its own action URL, Urls.VERSION2 and an empty option, and
 * parses the reply text as JSON. A failed request is only printed and leaves the result empty, so
 * the method returns the request object itself; a non-empty reply that is not valid JSON raises
 * JSONException to the caller.
 */
package com.prisalin.app.chatuidm;

import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.Urls;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCourierInfo {

	/**
	 * 获取快递员基本信息
	 * @param id:快递员ID
	 * @return
	 * @throws JSONException 
	 */
	public static JSONObject getBasicInfo(String id) throws JSONException{
		JSONObject object = new JSONObject();
		String result = "";
		try {
			object.put("emp_id", id);
			String option = "";
			result = GetResult.getResult(Urls.COURIERINFO_ACTION, object.toString(), Urls.VERSION2, option);

		} catch (Exception e) {
			e.printStackTrace();

		}
		if (!"".equals(result)) {
			object = new JSONObject(result);
		}
		return object;

	}
	
	/**
	 * 获取评价
	 * @param id:快递员ID
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject getEvaluate(String id) throws JSONException{
		JSONObject object = new JSONObject();
		String result = "";
		try {
			object.put("emp_id", id);
			String option = "";
			result = GetResult.getResult(Urls.COURIERSCORE_ACTION, object.toString(), Urls.VERSION2, option);

		} catch (Exception e) {
			e.printStackTrace();

		}
		if (!"".equals(result)) {
			object = new JSONObject(result);
		}
		return object;
		
	}
}
