// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.GdtNativeExpressAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.base.BaseNativeExpressAd;

public class GdtNativeExpressAdapter extends BaseNativeExpressAd {
    public GdtNativeExpressAdapter(Activity activity, String adId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
