/*
 * Shows the launch screen and, when the network is connected, asks the server for place data with
 * a C020 request. In either case it schedules a DelayedHandler message 500 ms later. When the
 * matching response succeeds, its data is converted to JSON and split into province, city and
 * county name lists, which are passed to AreaDatabase's update methods. The database opened in
 * OnCreate is closed in onDestroyTasks.
 */
package com.prisalin.app;

import android.os.Bundle;

import com.google.gson.Gson;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.db.AreaDatabase;
import com.prisalin.app.io.getplace.GetPlaceInfoBean;
import com.prisalin.app.io.getplace.GetPlaceReq;
import com.prisalin.app.io.getplace.GetPlaceRes;
import com.prisalin.app.common.Messages;
import com.prisalin.app.util.NetUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页面的Activity
 */
public class LauncherActivity extends ActivityBase {

    /** 地区信息请求 */ 
    private int placeReqId;
    /** 数据库 */
    private AreaDatabase placeDb;

    @Override
    public void OnCreate(Bundle savedInstanceState) {

        super.OnCreate(savedInstanceState);
        setContentView(R.layout.launcher_layer);
        placeDb = new AreaDatabase(this);
        // 请求地区信息
        GetPlaceReq request = new GetPlaceReq();
        GetPlaceReq.GetPlaceBean data = new GetPlaceReq.GetPlaceBean();
        data.setData("{}");
        request.setData(data);
        // Without a connection no request is sent and placeReqId stays 0. The delayed message is
        // posted either way.
        if (NetUtil.isNetworkConnected(this)) {
            placeReqId = RequestManager.getCaller().call("C020", request, false);
        }
        new DelayedHandler(this).sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void onDestroyTasks() {
        super.onDestroyTasks();
        placeDb.closedb();
    }

    @Override
    public void OnTrigger(int eventType, TriggerEvent event) {
        super.OnTrigger(eventType, event);
        ResponseWrapper rs = (ResponseWrapper) event.getObjParam();
        // Responses with any other id are ignored.
        if (placeReqId == rs.getReqID()) {
            if (null != rs.getParam() && rs.getParam().isSuccess()) {
                GetPlaceInfoBean bean = ((GetPlaceRes) rs.getParam()).getBody();
                if (bean.isResult()) {
                    Object data = bean.getData();
                    try {
                        Gson gson = new Gson();
                        // Gson turns the untyped data back into JSON text so that org.json can
                        // walk its keys.
                        JSONObject json = new JSONObject(gson.toJson(data));
                        List<String> province = new ArrayList<>();
                        List<String> city = new ArrayList<>();
                        List<String> county = new ArrayList<>();
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            JSONArray array = json.getJSONArray(key);
                            // Key "0" lists provinces. Every other key is taken as a city name,
                            // and its entries go into one flat county list shared by all cities.
                            // Only the text before the first colon is kept. For example, {"0":
                            // ["P:1"], "C": ["X:2", "Y:3"]} yields provinces [P], cities [C] and
                            // counties [X, Y].
                            if (!key.equals("0")) {
                                city.add(key);
                                for (int i = 0; i < array.length(); i++) {
                                    county.add(array.getString(i).split(":")[0]);
                                }
                            }
                            else {
                                for (int i = 0; i < array.length(); i++) {
                                    province.add(array.getString(i).split(":")[0]);
                                }
                            }
                        }
                        placeDb.updateProvince(province);
                        placeDb.updateCity(city);
                        placeDb.updateCounty(county);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(bean.getRemark(), 0);
                }
            } else {
                showToast(Messages.REQUEST_FAILED, 1);
            }
        } 
    }
}
