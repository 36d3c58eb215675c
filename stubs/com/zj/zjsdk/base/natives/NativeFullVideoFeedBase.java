// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.natives.NativeFullVideoFeedBase.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base.natives;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeFullVideoFeedListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class NativeFullVideoFeedBase extends AdAdapter {
    /** The ad type key of this kind in the ad config. */
    protected final String adType = "NativeFullVideoFeed";
    protected final String posId;
    protected final ZjNativeFullVideoFeedListener listener;

    protected NativeFullVideoFeedBase(Activity activity, String posId, ZjNativeFullVideoFeedListener listener) {
        super(activity);
        this.posId = posId;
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

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
