// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.BaseBannerAd.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class BaseBannerAd extends AdAdapter {
    /** The ad type key of this kind in the ad config. */
    protected final String adType = "BannerAD";
    protected final String placementId;
    protected final ZjBannerAdListener listener;
    protected ViewGroup container;

    protected BaseBannerAd(Activity activity, String placementId, ZjBannerAdListener listener) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD() {
        // Always reports a failed load through failLoad in this stub, unlike the SDK, which
        // requests a banner ad.
        failLoad(placementId);
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    /** No ad is ever shown, so there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
