// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.SdkChecker.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core;

import android.util.Log;

import com.zj.zjsdk.core.config.ZjSdkConfig;

public class SdkChecker {
    /** Warns when an ad is made before ZjSdk.init gave the config an app ID. */
    public static void check() {
        if (ZjSdkConfig.instance().appId == null) {
            Log.w("ZjSdk", "ZjSdk.init has not been called");
        }
    }
}
