// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.BaseFullScreenVideoAd.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class BaseFullScreenVideoAd extends AdAdapter {
    /** The ad type key of this kind in the ad config. */
    protected final String adType = "FullScreenVideoAD";
    protected final String placementId;
    protected final ZjFullScreenVideoAdListener listener;

    protected BaseFullScreenVideoAd(Activity activity, String placementId, ZjFullScreenVideoAdListener listener) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports a failed load through failLoad in this stub, unlike the SDK, which
        // requests a video ad.
        failLoad(placementId);
    }

    /** No video is ever loaded, so there is nothing to show. */
    public void showAd() {
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
