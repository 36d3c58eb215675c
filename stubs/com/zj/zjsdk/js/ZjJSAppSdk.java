// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class js.ZjJSAppSdk.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.js;

import android.app.Activity;
import android.webkit.WebView;

import com.zj.zjsdk.ZjUser;

/** Object the game page is given as "ZjJSAppSdk"; the page's calls into it are not known here. */
public class ZjJSAppSdk {
    private Activity activity;
    private WebView webView;
    private ZjUser user;

    public ZjJSAppSdk setJSSDKCallBack(Activity activity, WebView webView, ZjUser user) {
        this.activity = activity;
        this.webView = webView;
        this.user = user;
        return this;
    }
}
