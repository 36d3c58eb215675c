// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class base.natives.NativeAdBase.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base.natives;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.adapter.common.AdAdapter;

public abstract class NativeAdBase extends AdAdapter {
    protected final String posId;
    protected final ZjNativeAdListener listener;

    protected NativeAdBase(Activity activity, String posId, ZjNativeAdListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        // Always fails through failLoad here, unlike the SDK, which requests ads.
        failLoad(posId);
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        if (listener != null) {
            listener.onZjAdError(error);
        }
    }
}
