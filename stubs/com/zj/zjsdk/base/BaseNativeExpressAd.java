// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.BaseNativeExpressAd.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class BaseNativeExpressAd extends AdAdapter {
    /** The ad type key of this kind in the ad config. */
    protected final String adType = "NativeExpressAD";
    protected final String placementId;
    protected final ZjNativeExpressAdListener listener;
    protected final ViewGroup container;

    protected BaseNativeExpressAd(Activity activity, String placementId, ZjNativeExpressAdListener listener,
            ViewGroup container) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
        this.container = container;
    }

    public void loadAd() {
        // Always reports a failed load through failLoad in this stub, unlike the SDK, which
        // requests an ad.
        failLoad(placementId);
    }

    /** No ad is ever shown, so there is nothing to size. */
    public void setSize(ZjSize size) {
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
