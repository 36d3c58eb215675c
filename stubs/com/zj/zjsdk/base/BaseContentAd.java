// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.BaseContentAd.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class BaseContentAd extends AdAdapter {
    protected final ZjContentAdListener listener;
    protected final String placementId;

    protected BaseContentAd(Activity activity, ZjContentAdListener listener, String placementId) {
        super(activity);
        this.listener = listener;
        this.placementId = placementId;
    }

    public void showAd(int timeout) {
        failLoad(placementId);
    }

    /** No content is ever shown, so there is nothing to hide. */
    public void hideAd() {
    }

    public void notifyAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        notifyAdError(error);
    }
}
