// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.bmh.BmhContentAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.bmh;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.base.BaseContentAd;

public class BmhContentAdapter extends BaseContentAd {
    public BmhContentAdapter(Activity activity, ZjContentAdListener listener, String adId) {
        super(activity, listener, adId);
    }
}
