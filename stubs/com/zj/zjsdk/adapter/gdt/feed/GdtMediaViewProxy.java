// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.feed.GdtMediaViewProxy.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.adapter.gdt.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.base.natives.MediaViewProxy;

/**
 * Gives ZjMediaView a plain container filling it. GDT's media view class is absent, so no child
 * ever has its name.
 */
public class GdtMediaViewProxy implements MediaViewProxy {
    private final FrameLayout container;

    public GdtMediaViewProxy(Context context) {
        container = new FrameLayout(context);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public ViewGroup.LayoutParams getContainerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public String getMediaViewClassName() {
        return "com.qq.e.ads.nativ.MediaView";
    }
}
