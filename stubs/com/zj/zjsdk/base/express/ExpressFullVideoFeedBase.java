// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.express.ExpressFullVideoFeedBase.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base.express;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFullVideoFeedListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class ExpressFullVideoFeedBase extends AdAdapter {
    protected final String posId;
    protected final ZjSize size;
    protected final ZjExpressFullVideoFeedListener listener;

    protected ExpressFullVideoFeedBase(Activity activity, String posId, ZjSize size,
            ZjExpressFullVideoFeedListener listener) {
        super(activity);
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(1);
    }

    public void loadAd(int pageNo) {
        // Always fails through failLoad here, whatever pageNo is, unlike the SDK, which requests
        // ads.
        failLoad(posId);
    }

    /** No ads are ever loaded, so none are playing. */
    public void onResume() {
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
