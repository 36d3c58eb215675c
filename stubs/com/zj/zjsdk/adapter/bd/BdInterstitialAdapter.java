// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.bd.BdInterstitialAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.bd;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class BdInterstitialAdapter extends BaseInterstitialAd {
    public BdInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
