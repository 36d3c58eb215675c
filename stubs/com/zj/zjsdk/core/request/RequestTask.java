// Stand-in for the ZJ ad-aggregation SDK (com.zj.zjsdk, not served by the registry) class core.request.RequestTask.
// Stand-in written from its callers in src/main/java/com/zj.
package com.zj.zjsdk.core.request;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** The ad config request. There is no ad server, so it answers, on the main thread, with an error. */
public class RequestTask {
    private final String appId;
    private final TaskHolder.TaskResultListener listener;

    public RequestTask(String appId, TaskHolder.TaskResultListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void execute(Map<String, String> params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.requestTaskResult(null, "no ad server for app " + appId);
            }
        });
    }
}
