// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) interface
// EMCallBack. Stand-in written from the app's calls.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
