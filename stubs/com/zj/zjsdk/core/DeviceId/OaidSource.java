// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.DeviceId.OaidSource.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.DeviceId;

import android.content.Context;

/** The OAID comes from the MSA SDK, which is absent, so there is none. */
public class OaidSource {
    public static String getId(Context context) {
        return "";
    }
}
