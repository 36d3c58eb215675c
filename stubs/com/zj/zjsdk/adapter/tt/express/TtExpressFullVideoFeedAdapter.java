// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.tt.express.TtExpressFullVideoFeedAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.tt.express;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFullVideoFeedListener;
import com.zj.zjsdk.base.express.ExpressFullVideoFeedBase;

public class TtExpressFullVideoFeedAdapter extends ExpressFullVideoFeedBase {
    public TtExpressFullVideoFeedAdapter(Activity activity, String adId, ViewGroup container, ZjSize size, ZjExpressFullVideoFeedListener listener) {
        super(activity, adId, size, listener);
    }
}
