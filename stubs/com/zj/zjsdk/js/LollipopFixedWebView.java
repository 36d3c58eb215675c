// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class js.LollipopFixedWebView.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.js;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
