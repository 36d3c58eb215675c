/*
 * Plain holder for the player fields the game needs, with field defaults for ext, deviceId and
 * ptype that the constructors keep unless deviceId is passed.
 */
package com.zj.zjsdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ZjUser {
    public String userId;
    public String userName;
    public String userAvatar;
    public int integral;
    public String ext = "";
    public String deviceId ="sdk_moren";
    public int ptype = 2;
    public ZjUser() {
    }

    public ZjUser(String userId, String userName, String userAvatar, int integral) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.integral = integral;
    }

    public ZjUser(String userId, String userName, String userAvatar, int integral,String deviceId) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.integral = integral;
        this.deviceId = deviceId;
    }
    /**
     * Builds a new map on each call, turning integral and ptype into text (2 becomes "2"); null
     * fields stay as null values.
     */
    public Map<String,String> getMas(){
        Map<String,String> map=new HashMap<>();
        map.put("userID",userId);
        map.put("userName",userName);
        map.put("userAvatar",userAvatar);
        map.put("userIntegral",integral+"");
        map.put("ext",ext);
        map.put("deviceid",deviceId);
        Log.d("main","deviceid="+deviceId);
        map.put("ptype",ptype+"");
        return map;
    }
}
