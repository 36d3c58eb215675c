// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) interface
// InitListener. Stand-in written from the app's calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
