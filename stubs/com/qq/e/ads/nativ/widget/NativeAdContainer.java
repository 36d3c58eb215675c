// Stand-in for Tencent GDT / Youlianghui ads SDK (com.qq.e, not served by the registry) class
// NativeAdContainer. Stand-in written from the callers: a plain FrameLayout that holds the ad's
// views; no ads are loaded or tracked.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
