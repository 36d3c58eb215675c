// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, not served by the registry;
// the served OpenSDK has only com.tencent.mm.opensdk)
// class modelbase.BaseResp. Stand-in written from the app's calls.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
