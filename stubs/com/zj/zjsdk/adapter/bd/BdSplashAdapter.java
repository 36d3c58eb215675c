// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.bd.BdSplashAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.bd;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.base.SplashAdBase;

public class BdSplashAdapter extends SplashAdBase {
    public BdSplashAdapter(Activity activity, ZjSplashAdListener listener, String adId, int fetchDelay) {
        super(activity, listener, adId, fetchDelay);
    }
}
