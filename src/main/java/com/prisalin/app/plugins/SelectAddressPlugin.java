/*
 * Reads place data from the local database through DBOperat and returns it to the page as JSON
 * text. Provinces, the cities of one province and the counties of one city come back as arrays of
 * name and id pairs, with p_, c_ and d_ key prefixes. The name and pinyin list and the
 * "fillparent" lookup are passed through as DBOperat returns them. Each request opens a new
 * DBOperat, sends its result and then closes it.
 */
package com.prisalin.app.plugins;

import android.content.Context;
import android.util.Log;

import com.prisalin.app.bean.City;
import com.prisalin.app.bean.County;
import com.prisalin.app.bean.Province;
import com.prisalin.app.util.DBOperat;

import java.util.List;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市县数据，从本地数据库读取省、市、县及名称拼音，返回给js界面
 */

public class SelectAddressPlugin extends CordovaPlugin{
	/**
	 * Replaced on every request, so it only ever holds the connection of the latest call.
	 */
	private DBOperat dbOperat;
	private Context context;
	@Override
	public boolean execute(String action, JSONArray args,CallbackContext callbackContext) throws JSONException {
		// The context is taken from the current activity on each call, before any helper creates
		// its DBOperat.
		context=cordova.getActivity();
		
		if("province".equals(action)){
       	 getProvinces(callbackContext);
		} else if("city".equals(action)){
			String id=args.getString(0);
			getCityByProvinceId(id,callbackContext);
			
		}else if("county".equals(action)){
			String id=args.getString(0);
			getCountyByCityId(id,callbackContext);
			
		}else if("nameandpinyin".equals(action)){
			getAdddressPinYin(callbackContext);
		} else if("fillparent".equals(action)){
			// "fillparent" takes an id and a type, which are handed unchanged to
			// DBOperat.returnParents.
			returnParents(args.getString(0),args.getString(1),callbackContext);
		}
		
		// An unmatched action gets no callback from this class. The boolean returned comes from
		// the base class.
		return super.execute(action, args, callbackContext);
	}
	
	/**
	 * Each county becomes {"d_name","d_id"}. A city with no counties yields "[]".
	 */
	private void getCountyByCityId(String id, CallbackContext callbackContext)
			throws JSONException {
		dbOperat=new DBOperat(context);
		JSONArray json=new JSONArray();
		List<County> list = dbOperat.getCountysByCityId(id);
		for(County c:list){
			JSONObject obj=new JSONObject();
			obj.put("d_name", c.getCounty_name());
			obj.put("d_id", c.getCounty_id());
			
			json.put(obj);
		}
		Log.e("xianqu",json.toString());
		callbackContext.success(json.toString());
		dbOperat.closedb();
		
	}

	/**
	 * Each city becomes {"c_name","c_id"}, in the order DBOperat returns them.
	 */
	private void getCityByProvinceId(String id, CallbackContext callbackContext)
			throws JSONException {
		dbOperat=new DBOperat(context);
		JSONArray json=new JSONArray();
		List<City> list = dbOperat.getCitysByProvinceId(id);
		for(City c:list){
			JSONObject obj=new JSONObject();
			obj.put("c_name", c.getCity_name());
			obj.put("c_id", c.getCity_id());
			
			json.put(obj);
		}
		Log.e("xianqu",json.toString());
		callbackContext.success(json.toString());
		dbOperat.closedb();
		
	}

	/**
	 * Each province becomes {"p_name","p_id"}. The list comes from getByendProvince.
	 */
	private void getProvinces(CallbackContext callbackContext) throws JSONException {
		dbOperat=new DBOperat(context);
		JSONArray json=new JSONArray();
		List<Province> list = dbOperat.getByendProvince();
		for(Province p:list){
			JSONObject obj=new JSONObject();
			obj.put("p_name", p.getProvince_name());
			obj.put("p_id", p.getProvince_id());
			
			json.put(obj);
		}
		Log.e("json",json.toString());
		callbackContext.success(json.toString());
		dbOperat.closedb();
		
	}
	
	/**
	 * The string from getNameAndPinYin reaches the page unchanged, with no JSON wrapping.
	 */
	private void getAdddressPinYin(CallbackContext callbackContext) throws JSONException {
		dbOperat=new DBOperat(context);
		String str = dbOperat.getNameAndPinYin();
		Log.e("json", str);
		callbackContext.success(str);
		dbOperat.closedb();
		
	}
	
	/**
	 * The result of returnParents is sent unchanged as success.
	 */
	private void returnParents(String id, String type,
			CallbackContext callbackContext) {
		dbOperat=new DBOperat(context);
		String result=dbOperat.returnParents(id,type);
		Log.e("Result", result);
		callbackContext.success(result);
		dbOperat.closedb();
	}

}
