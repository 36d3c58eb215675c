// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.ks.KsExpressFeedFullVideoAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.ks;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.ExpressFeedFullVideoBase;

public class KsExpressFeedFullVideoAdapter extends ExpressFeedFullVideoBase {
    public KsExpressFeedFullVideoAdapter(Activity activity, String adId, ZjSize size, ZjExpressFeedFullVideoListener listener) {
        super(activity, adId, size, listener);
    }
}
