// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.bd.BdBannerAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.bd;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.base.BaseBannerAd;

public class BdBannerAdapter extends BaseBannerAd {
    public BdBannerAdapter(Activity activity, String adId, ZjBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public BdBannerAdapter(Activity activity, String adId, ZjBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener);
        setBannerContainer(container);
    }
}
