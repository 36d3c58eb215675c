// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.ks.KsSplashAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.ks;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjSplashAdListener;
import com.zj.zjsdk.base.SplashAdBase;

public class KsSplashAdapter extends SplashAdBase {
    public KsSplashAdapter(Activity activity, ZjSplashAdListener listener, String adId, int fetchDelay) {
        super(activity, listener, adId, fetchDelay);
    }
}
