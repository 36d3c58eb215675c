// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, not served by the registry;
// the served OpenSDK has only com.tencent.mm.opensdk)
// interface openapi.IWXAPIEventHandler. Stand-in written from the app's calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
