// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class ZjSdk.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk;

import android.content.Context;
import android.content.Intent;

import com.zj.zjsdk.core.DeviceId.DeviceIds;
import com.zj.zjsdk.core.DeviceId.ZjDeviceId;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import org.json.JSONArray;

public class ZjSdk {
    /**
     * Loads the ad config for appId. Once it is loaded the SDK is ready and
     * "ZJSDK_Message_SdkInitComplete" is broadcast. (The stand-in ad server never answers, so with
     * no cached config that does not happen.)
     */
    public static void init(Context context, String appId) {
        final Context app = context.getApplicationContext();
        ZjSdkManager.instance().appId = appId;
        DeviceIds.getInstance().mdid = ZjDeviceId.getMdId(app);
        ZjSdkConfig.instance().load(app, appId, new ZjSdkConfig.ConfigListener() {
            @Override
            public void onConfigLoaded(JSONArray platforms) {
                ZjSdkConfig.loadedFlag = true;
                ZjSdkConfig.readyFlag = true;
                app.sendBroadcast(new Intent("ZJSDK_Message_SdkInitComplete"));
            }
        });
    }
}
