// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk.jar, not served by the registry;
// the served OpenSDK has only com.tencent.mm.opensdk)
// class openapi.WXAPIFactory. Stand-in written from the app's calls: WeChat cannot be reached, so
// every intent handled is answered as a payment the user cancelled (type 5, errCode -2), unless a
// test has called setTestPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final int COMMAND_PAY_BY_WX = 5;
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;
    private static boolean testPaid;

    /** Test hook: whether later payment answers say paid. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Every non-null intent is answered here as a payment response. The real SDK reads
                // the command type and result from the intent's extras, and returns false for an
                // intent that did not come from WeChat.
                if (intent == null || handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return COMMAND_PAY_BY_WX;
                    }
                };
                resp.errCode = testPaid ? ERR_OK : ERR_USER_CANCEL;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
