// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, not served by the registry;
// the served OpenSDK has only com.tencent.mm.opensdk)
// interface openapi.IWXAPI. Stand-in written from the app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
