// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) interface core.request.TaskHolder.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.request;

import org.json.JSONObject;

public interface TaskHolder {
    interface TaskResultListener {
        void requestTaskResult(JSONObject result, String error);
    }
}
