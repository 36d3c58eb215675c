// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.feed.GdtExpressFullVideoFeedAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.gdt.feed;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.express.ZjExpressFullVideoFeedListener;
import com.zj.zjsdk.base.express.ExpressFullVideoFeedBase;

public class GdtExpressFullVideoFeedAdapter extends ExpressFullVideoFeedBase {
    public GdtExpressFullVideoFeedAdapter(Activity activity, String adId, ZjExpressFullVideoFeedListener listener, ViewGroup container) {
        super(activity, adId, null, listener);
    }
}
