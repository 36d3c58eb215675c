// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.feed.GdtNativeAdAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.gdt.feed;

import android.app.Activity;

import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.base.natives.NativeAdBase;

public class GdtNativeAdAdapter extends NativeAdBase {
    public GdtNativeAdAdapter(Activity activity, String adId, ZjNativeAdListener listener) {
        super(activity, adId, listener);
    }
}
