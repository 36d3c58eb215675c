/*
 * On each broadcast, fetches region maintenance data and rewrites the stored province, city and
 * district id lists. onReceive stores a DBOperat built from the broadcast's context in a field,
 * then starts a plain thread. That thread's DBopert task runs ProvinceService, which reads the
 * field, so the field must be set before the thread starts.
 */
package com.prisalin.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.DBOperat;
import com.prisalin.app.util.Urls;

import java.util.Iterator;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {


    private static String TAG = "AlarmTask----------》";
    private DBOperat dboperat;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG,"收到广播。。。time" + System.currentTimeMillis());
        dboperat = new DBOperat(context);
        // onReceive returns right after start, without waiting for the request or the database
        // writes.
        Thread thread = new Thread(new DBopert());
        thread.start();

    }

    /**
     * Writes to the database and closes it only when both success and body.result are true;
     * otherwise, and on a parse or JSON error, nothing is stored. Always returns true.
     */
    private boolean ProvinceService() {
        try {
            String result = GetResult.getResult(Urls.WEIHU, "{}", Urls.VERSION2,
                    "");
            JSONObject res = new JSONObject(result);
            if (res.getBoolean("success")) {
                JSONObject body = (JSONObject) res.get("body");
                if (body.getBoolean("result")) {
                    JSONObject data = body.getJSONObject("data");
                    // Each list is colon-joined with a trailing colon and keeps only the text
                    // before the first colon of each entry, e.g.
                    // {"0":["11:A","12:B"],"110":["1101:C"]} gives pids "11:12:", cids "110:" and
                    // dids "1101:".
                    StringBuffer pids = new StringBuffer();
                    StringBuffer cids = new StringBuffer();
                    StringBuffer dids = new StringBuffer();

                    // key "0" lists province ids; any other key is a city id listing its districts
                    for (Iterator iterator = data.keys(); iterator.hasNext();) {
                        String id = (String) iterator.next();
                        JSONArray ids = data.getJSONArray(id);
                        if (!id.equals("0")) {
                            // cids and dids follow the keys' iteration order, which JSONObject
                            // does not guarantee.
                            cids.append(id + ":");
                            for (int i = 0; i < ids.length(); i++) {
                                String temp = ids.getString(i);
                                dids.append(temp.split(":")[0] + ":");
                            }
                        } else {
                            for (int i = 0; i < ids.length(); i++) {
                                String temp = ids.getString(i);
                                pids.append(temp.split(":")[0] + ":");
                            }
                        }
                    }
                    Log.i(TAG+"省", "pids:" + pids.toString());
                    Log.i(TAG+"市", "cids:" + cids.toString());
                    Log.i(TAG+"区", "dids:" + dids.toString());

                    dboperat.updateProvince(pids.toString());
                    dboperat.updateCity(cids.toString());
                    dboperat.updateCounty(dids.toString());
                    dboperat.closedb();

                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }





    /**
     * A non-static inner class, so run can call the enclosing receiver's ProvinceService, which
     * uses its dboperat.
     */
    class DBopert implements Runnable {


        @Override
        public void run() {
            ProvinceService();
        }

    }

}
