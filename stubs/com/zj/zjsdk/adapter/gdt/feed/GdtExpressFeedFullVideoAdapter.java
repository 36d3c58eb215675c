// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.feed.GdtExpressFeedFullVideoAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.gdt.feed;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.ExpressFeedFullVideoBase;

public class GdtExpressFeedFullVideoAdapter extends ExpressFeedFullVideoBase {
    public GdtExpressFeedFullVideoAdapter(Activity activity, String adId, ZjSize size, ZjExpressFeedFullVideoListener listener) {
        super(activity, adId, size, listener);
    }
}
