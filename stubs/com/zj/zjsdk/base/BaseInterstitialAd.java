// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.BaseInterstitialAd.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class BaseInterstitialAd extends AdAdapter {
    /** The ad type key of this kind in the ad config. */
    protected final String adType = "InterstitialAD";
    protected final String placementId;
    protected final ZjInterstitialAdListener listener;

    protected BaseInterstitialAd(Activity activity, String placementId, ZjInterstitialAdListener listener) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports a failed load through failLoad in this stub, unlike the SDK, which
        // requests an interstitial ad.
        failLoad(placementId);
    }

    /** No ad is ever loaded, so there is nothing to show or close. */
    public void showAd() {
    }

    public void showAd(Activity activity) {
    }

    public void showAsPopup() {
    }

    public void close() {
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
