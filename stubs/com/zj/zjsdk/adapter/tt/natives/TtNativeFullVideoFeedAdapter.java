// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.tt.natives.TtNativeFullVideoFeedAdapter.
// Stand-in written from its callers in src/main/java/com/zj: the platform SDK is absent, so loads fail (see AdAdapter).
package com.zj.zjsdk.adapter.tt.natives;

import android.app.Activity;

import com.zj.zjsdk.ad.natives.ZjNativeFullVideoFeedListener;
import com.zj.zjsdk.base.natives.NativeFullVideoFeedBase;

public class TtNativeFullVideoFeedAdapter extends NativeFullVideoFeedBase {
    public TtNativeFullVideoFeedAdapter(Activity activity, String adId, ZjNativeFullVideoFeedListener listener) {
        super(activity, adId, listener);
    }
}
