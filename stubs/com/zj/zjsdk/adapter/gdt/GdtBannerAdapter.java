// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.GdtBannerAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.base.BaseBannerAd;

public class GdtBannerAdapter extends BaseBannerAd {
    public GdtBannerAdapter(Activity activity, String adId, ZjBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public GdtBannerAdapter(Activity activity, String adId, ZjBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener);
        setBannerContainer(container);
    }
}
