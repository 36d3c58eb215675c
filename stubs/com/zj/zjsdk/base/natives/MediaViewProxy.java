// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface base.natives.MediaViewProxy.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base.natives;

import android.view.ViewGroup;

public interface MediaViewProxy {
    ViewGroup getContainer();

    ViewGroup.LayoutParams getContainerParams();

    String getMediaViewClassName();
}
