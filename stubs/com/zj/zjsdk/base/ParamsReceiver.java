// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface base.ParamsReceiver.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.base;

import org.json.JSONObject;

public interface ParamsReceiver {
    void setParams(JSONObject params);
}
