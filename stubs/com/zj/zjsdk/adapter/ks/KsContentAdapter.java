// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.ks.KsContentAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.ks;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.base.BaseContentAd;

public class KsContentAdapter extends BaseContentAd {
    public KsContentAdapter(Activity activity, ZjContentAdListener listener, String adId) {
        super(activity, listener, adId);
    }
}
