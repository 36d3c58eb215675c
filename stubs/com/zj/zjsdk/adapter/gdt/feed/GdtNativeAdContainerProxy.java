// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class adapter.gdt.feed.GdtNativeAdContainerProxy.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.adapter.gdt.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.zj.zjsdk.base.natives.NativeAdContainerProxy;

/** Gives ZjNativeAdContainer a GDT NativeAdContainer filling it. */
public class GdtNativeAdContainerProxy implements NativeAdContainerProxy {
    private final NativeAdContainer container;

    public GdtNativeAdContainerProxy(Context context) {
        container = new NativeAdContainer(context);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public ViewGroup.LayoutParams getContainerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
